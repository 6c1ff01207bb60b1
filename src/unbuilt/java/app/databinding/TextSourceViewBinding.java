/*
 * Binds a single text view to the LiveData text exposed by a DhsTextSource. executeBindings
 * fetches the LiveData from the source, observes it through the binding's lifecycle owner and
 * writes its current value to the view. Each later value change sets bit 0x1 and triggers a pass
 * that reads the value again. Replacing the source swaps the observed LiveData for the new one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.actiontile.DhsTextSource;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;

public class TextSourceViewBinding extends ActionTileTextBinding2  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public TextSourceViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot: the text view in slot 0, which is passed to the superclass constructor
        // and afterwards read as mboundView0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public TextSourceViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (DhsTextView) bindings[0]
            );
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in the single mask 0x7, so the first pass after this reads and shows
                // the text.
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
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setTextSource((DhsTextSource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTextSource(@Nullable DhsTextSource TextSource) {
        this.mTextSource = TextSource;
        synchronized(this) {
            // Bit 0x2 also falls in mask 0x7, so swapping the source re-fetches the LiveData,
            // moves the observation and sets the text again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDataChanged((LiveData<CharSequence>) object, fieldId);
        }
        return false;
    }
    public final boolean onDataChanged(LiveData<CharSequence> Data, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only field id 0 dirties the binding; other ids return false.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        DhsTextSource textSource = mTextSource;
        CharSequence dataGetValue = null;
        LiveData<CharSequence> dataGetLiveText = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (textSource != null) {
                    // read textSource.data
                    dataGetLiveText = textSource.getLiveText();
                }
                // Observes the LiveData under local field 0 and releases any previous one. With a
                // null source it receives null and only drops the old observation.
                updateLiveDataRegistration(0, dataGetLiveText);


                // LiveData holding no value yet returns null, so the view's text is set to null
                // until a first value arrives.
                if (dataGetLiveText != null) {
                    // read textSource.data.value
                    dataGetValue = dataGetLiveText.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView0, dataGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textSource.data
        flag 1 (0x2L): textSource
        flag 2 (0x4L): null
    flag mapping end*/
}
