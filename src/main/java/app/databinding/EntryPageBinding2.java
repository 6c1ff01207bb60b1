/*
 * Binds one observed integer from EntryPageViewModel to the visibility of frameLayout. Setting the
 * view model or a change in the observed LiveData sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the lock, re-registers the LiveData it
 * gets from the view model and applies its value to the view. The two-argument constructor maps
 * the two views and hands them to the three-argument one, which stores them and starts with a full
 * invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import common.app.core.feature.entry.page.model.EntryPageViewModel;

public class EntryPageBinding2 extends EntryPageBinding {

    /**
     * Both tables are null because the layout has no included layouts and no extra views looked up
     * by id, so mapBindings fills its two slots from binding tags alone.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final FrameLayout rootLayout;

    public EntryPageBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public EntryPageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, matching the single case 0 in onFieldChange, which is the
        // LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[1]
            );
        this.frameLayout.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough here because 0x4 lies inside the 0x7 mask of
                // executeBindings, so the next pass recomputes everything whatever else was
                // pending.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 307 is accepted; any other id changes nothing and returns false, so the
        // caller can tell the variable was not handled.
        if (307 == variableId) {
            setViewModel((EntryPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(EntryPageViewModel ViewModel) {
        // Bit 0x2 makes the next pass call getProgressVisibility() on this new model and move the
        // LiveData registration to its result.
        this.mViewModel = ViewModel;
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
                return onChangeData((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(LiveData<Integer> Data, int fieldId) {
        // Only field id 0 sets bit 0x1; returning true tells the base class a rebind is needed.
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
            // Because the flags are read and zeroed under the lock, a change that arrives during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Integer> data = null;
        EntryPageViewModel mViewModel = this.mViewModel;
        Integer dataValue = null;
        int dataValueUnboxed = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                if (mViewModel != null) {
                    // With a null view model, data stays null and safeUnbox turns the missing
                    // value into 0, so the view ends up View.VISIBLE.
                    data = mViewModel.getProgressVisibility();
                }
                updateLiveDataRegistration(0, data);

                if (data != null) {
                    dataValue = data.getValue();
                }

                dataValueUnboxed = ViewDataBinding.safeUnbox(dataValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The unboxed Integer goes straight to setVisibility, so the LiveData must carry
            // View.VISIBLE, INVISIBLE or GONE values.
            this.frameLayout.setVisibility(dataValueUnboxed);
        }
    }
    // pending rebind flags, one bit per observed value
    public long mDirtyFlags = 0xffffffffffffffffL;
}
