/*
 * Binds a presentation-model KeyValue to a list layout. Its item layout id, its LiveData of model
 * KeyValue items and its selection listener are passed to ListBindingAdapter.bindKeyValues for
 * firstList. The KeyValue object itself is not observed: setKeyValue sets bit 0x2 and requests a
 * rebind. The LiveData in keyValue.liveKeyValues is observed through slot 0, which executeBindings
 * registers, so each new value sets bit 0x1. Any of the three bits, including 0x4 from
 * invalidateAll, re-runs the single adapter call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.binders.ListBindingAdapter;
import au.gov.welsarix.elvinor.expressplus.libs.common.model.KeyValue;
import au.gov.welsarix.centrelinkexpressplus.R;

import java.util.List;

public class KeyValueListBindingImpl extends KeyValueListBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // side_index is found by id at index 3, which the constructor hands to the superclass as
        // the second ListView.
        sViewsWithIds.put(R.id.side_index, 3);
    }
    @Nullable
    public final ActionBarBinding includedLayout1;
    // bit flags marking which bindings have to be re-run
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public KeyValueListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public KeyValueListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ListView) bindings[1]
            , (ListView) bindings[3]
            );
        this.firstList.setTag(null);
        // The included action bar sits at index 2; when the layout has no view there,
        // includedLayout1 stays null.
        this.includedLayout1 = (bindings[2] != null) ? ActionBarBinding.bind((android.view.View) bindings[2]) : null;
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x7 mask, so this forces the first pass to bind the list.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            // Only id 307 is accepted, the same id setKeyValue reports through
            // notifyPropertyChanged; other ids return false.
            setKeyValue((au.gov.welsarix.elvinor.expressplus.libs.common.presentationmodel.KeyValue) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setKeyValue(@Nullable au.gov.welsarix.elvinor.expressplus.libs.common.presentationmodel.KeyValue KeyValue) {
        // No updateRegistration here, so changes inside the KeyValue object are not watched; only
        // its liveKeyValues LiveData is.
        this.keyValue = KeyValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Slot 0 only ever holds the LiveData, since executeBindings is the single place that
            // registers it.
            return onChangeKeyValueLiveKeyValues((LiveData<List<KeyValue>>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeKeyValueLiveKeyValues(LiveData<List<KeyValue>> KeyValueLiveKeyValues, int fieldId) {
        // fieldId 0 sets bit 0x1, and the next pass rebinds the list against the LiveData.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<List<KeyValue>> keyValueLiveKeyValues = null;
        au.gov.welsarix.elvinor.expressplus.libs.common.presentationmodel.KeyValue keyValue = this.keyValue;
        List<KeyValue> keyValueLiveKeyValuesGetValue = null;
        int keyValueKeyItemLayoutId = 0;
        AdapterView.OnItemClickListener keyValueSelectionListener = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null keyValue, the layout id stays 0 and the listener and LiveData stay
                // null; these are still passed to bindKeyValues.
                if (keyValue != null) {
                    // read keyValue.keyItemLayoutId
                    keyValueKeyItemLayoutId = keyValue.keyItemLayoutId;
                    // read keyValue.selectionListener
                    keyValueSelectionListener = keyValue.getSelectionListener();
                    // read keyValue.liveKeyValues
                    keyValueLiveKeyValues = keyValue.liveKeyValues;
                }
                // Re-pointing slot 0 on every pass keeps observation on the current keyValue's
                // LiveData, so replacing the KeyValue or its liveKeyValues moves the listener with
                // it.
                updateLiveDataRegistration(0, keyValueLiveKeyValues);


                if (keyValueLiveKeyValues != null) {
                    // read keyValue.liveKeyValues.getValue()
                    keyValueLiveKeyValuesGetValue = keyValueLiveKeyValues.getValue();
                }
        }
        // Layout id, LiveData and listener are always bound together, whichever of the bits in 0x7
        // was set.
        if ((dirtyFlags & 0x7L) != 0) {

            ListBindingAdapter.bindKeyValues(this.firstList, keyValueKeyItemLayoutId, keyValueLiveKeyValues, keyValueSelectionListener);
        }
    }
}
