/*
 * Shows or hides a list according to a SummaryViewModel: executeBindings reads hasChildren and
 * sets the list to VISIBLE when true and GONE otherwise. The view model is registered as an
 * observed field in slot 0, so its change notifications for field 0 or field 209 mark the binding
 * dirty. Those notifications schedule a rebind, as setViewModel and invalidateAll also do.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SummaryItemBinding3 extends SummaryBinding13 {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Uses no includes and no id lookups; the root layout and the list are found as binding
        // slots 0 and 1.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public SummaryItemBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public SummaryItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the single slot the view model is registered in.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.list.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside mask 0x7, so the first pass reads hasChildren and sets the
                // list's visibility.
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
        // Only variable id 307 is accepted and routed to setViewModel; other ids return false.
        if (307 == variableId) {
            setViewModel((au.gov.welsarix.elvinor.expressplus.services.childschoolingdetails.viewmodels.SummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable au.gov.welsarix.elvinor.expressplus.services.childschoolingdetails.viewmodels.SummaryViewModel ViewModel) {
        // Registering before storing makes this binding stop listening to the previous view model
        // and start listening to the new one.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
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
                // Slot 0 is the only registered field, so every other slot returns false.
                return onViewModelChanged((au.gov.welsarix.elvinor.expressplus.services.childschoolingdetails.viewmodels.SummaryViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onViewModelChanged(au.gov.welsarix.elvinor.expressplus.services.childschoolingdetails.viewmodels.SummaryViewModel ViewModel, int fieldId) {
        // fieldId 0 sets bit 0x1 and fieldId 209 sets bit 0x2. Both bits lie in mask 0x7, so
        // either change re-reads hasChildren, while any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 209) {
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
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared under the lock, so changes that arrive during this pass
            // trigger another one.
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.services.childschoolingdetails.viewmodels.SummaryViewModel viewModel = this.viewModel;
        int viewModelGetHasChildrenViewVISIBLEViewGONE = 0;
        boolean viewModelGetHasChildren = false;

        if ((dirtyFlags & 0x7L) != 0) {

        // A null view model leaves hasChildren false, so the list is hidden.
        if (viewModel != null) {
            // read viewModel.hasChildren
            viewModelGetHasChildren = viewModel.getHasChildren();
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelGetHasChildren) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


        // For example, hasChildren true gives View.VISIBLE, while false gives View.GONE, which
        // also removes the list from layout.
        viewModelGetHasChildrenViewVISIBLEViewGONE = ((viewModelGetHasChildren) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Visibility is set only when a bit in 0x7 is present; with flags of 0, the list keeps
            // its current state.
            this.list.setVisibility(viewModelGetHasChildrenViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
