/*
 * Binds one TextView, headerText, to the statusText LiveData of a StartClaimViewObservable.
 * Setting the observable sets bit 0x2, and a change in the LiveData sets bit 0x1; either one asks
 * for a rebind. executeBindings then takes and clears the bits, re-reads the LiveData,
 * re-registers it in slot 0 and writes its value to the header. invalidateAll, run by the
 * constructor, sets 0x4 so the first pass does all of this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.startclaim.StartClaimViewObservable;

public class StartClaimBindingImpl extends StartClaimBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no id-only views; the bindings array holds just the root at 0 and the bound header
     * at 1.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout rootLayout;

    public StartClaimBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public StartClaimBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One locally observed field: the statusText LiveData in slot 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the 'null' flag; it lies inside the 0x7 mask used for both reading and
                // writing, so it forces a full refresh.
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
        // Only variable id 307 is accepted; other ids return false.
        if (307 == variableId) {
            setViewObservable((StartClaimViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewObservable(@Nullable StartClaimViewObservable ViewObservable) {
        this.mViewObservable = ViewObservable;
        // Bit 0x2 on its own reruns the whole read-and-set path, because the only mask used is
        // 0x7.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeStatusTextData((LiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeStatusTextData(LiveData<String> StatusTextData, int fieldId) {
        // Only field id 0, a change of the LiveData's value, marks the text dirty; other ids
        // return false and trigger nothing.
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
            // Snapshot and reset under the lock, so a change landing mid-pass is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StartClaimViewObservable viewObservable = mViewObservable;
        LiveData<String> statusTextData = null;
        String statusTextDataGet = null;

        // 0x7 = 0x1 | 0x2 | 0x4, so any of the three causes re-reads the source.
        if ((dirtyFlags & 0x7L) != 0) {


                    if (viewObservable != null) {
                        // read viewObservable.statusText
                        statusTextData = viewObservable.getStatusText();
                    }
                // Called even with a null source, so slot 0 always tracks the current observable's
                // LiveData or nothing.
                updateLiveDataRegistration(0, statusTextData);


                if (statusTextData != null) {
                    // read viewObservable.statusText.getValue()
                    statusTextDataGet = statusTextData.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A missing observable or an unset LiveData value leaves statusTextDataGet null, and
            // null is passed to the TextView.
            TextViewBindingAdapter.setText(this.headerText, statusTextDataGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewObservable.statusText
        flag 1 (0x2L): viewObservable
        flag 2 (0x4L): null
    flag mapping end*/
}
