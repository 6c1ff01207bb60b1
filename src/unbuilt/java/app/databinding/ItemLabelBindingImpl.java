/*
 * Binds a single text view, which is the whole layout, to an activity model. Its visibility
 * follows the model's showEventHeader value: VISIBLE when true and GONE otherwise. Assigning the
 * model, or a change notice from it, sets bits in mDirtyFlags and schedules a rebind, and
 * executeBindings applies them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemLabelBindingImpl extends ViewModelBinding4  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.TextView mboundView0;

    public ItemLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot, holding the root text view itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 marks the initial pass. It lies within mask 0x7, so the visibility is set
            // once on creation.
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
        // Variable id 307 selects setViewModel. Other ids are reported as not set.
        if (307 == variableId) {
            setViewModel((models.ActivityModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored in mObservable and registered in slot 0, so its property notices arrive
     * at onFieldChange.
     */
    public void setViewModel(@Nullable models.ActivityModel Observable) {
        updateRegistration(0, Observable);
        this.mObservable = Observable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((models.ActivityModel) object, fieldId);
        }
        return false;
    }
    /**
     * Id 0 (all properties) and id 454 (showEventHeader, per the flag mapping) both lead to a
     * rebind. Any other id returns false.
     */
    public final boolean onViewModelChanged(models.ActivityModel Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 454) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change made during the pass
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean observableShowEventHeader = false;
        int observableShowEventHeaderViewVISIBLEViewGONE = 0;
        models.ActivityModel observable = mObservable;

        // Mask 0x7 covers all three input bits, so any change re-reads the value. For example,
        // setting the model to null yields false, so the text view becomes GONE.
        if ((dirtyFlags & 0x7L) != 0) {

                if (observable != null) {
                    // read observable.showEventHeader
                    observableShowEventHeader = observable.getShowEventHeader();
                }
            if ((dirtyFlags & 0x7L) != 0) {
                if(observableShowEventHeader) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read observableShowEventHeader ? View.VISIBLE : View.GONE
            observableShowEventHeaderViewVISIBLEViewGONE = ((observableShowEventHeader) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView0.setVisibility(observableShowEventHeaderViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): observable
        flag 1 (0x2L): observable.showEventHeader
        flag 2 (0x4L): null
        flag 3 (0x8L): observable.showEventHeader ? View.VISIBLE : View.GONE
        flag 4 (0x10L): observable.showEventHeader ? View.VISIBLE : View.GONE
    flag mapping end*/
}
