/*
 * Binds a summary screen's view model and presenter to a single RecyclerView. Each setter ORs a
 * bit into mDirtyFlags and requests a rebind. executeBindings later takes a snapshot of the mask,
 * clears it under the lock, and passes both current values to the list binder whenever any bit is
 * set. The view model is observed in slot 0, so a whole-object change notification (field id 0)
 * marks it dirty again; the presenter is not observed.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.model3.RecyclerViewBindings;

public class SummaryBindingImpl extends SummaryViewBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SummaryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 2 slots: index 0 is the root constraint layout and index 1 is the
        // RecyclerView handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public SummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed slots, matching the single slot 0 that setViewModel
        // registers.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Invalidating last gives the first executeBindings the invalidate-all bit, so the list
        // binder runs even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x4 alone already passes the 0x7 test in
                // executeBindings.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 307 or 379 returns false and changes no state.
        if (307 == variableId) {
            setViewModel((au.gov.welsarix.elvinor.prao.viewmodel.SummaryViewModel) variable);
        }
        else if (379 == variableId) {
            setPresenter((au.gov.welsarix.elvinor.expressplus.services.prao.views.summary.SummaryContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(au.gov.welsarix.elvinor.prao.viewmodel.SummaryViewModel ViewModel) {
        // Registering before storing moves slot 0 to the new object, so change events from a
        // previously set view model no longer reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setPresenter(au.gov.welsarix.elvinor.expressplus.services.prao.views.summary.SummaryContract.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((au.gov.welsarix.elvinor.prao.viewmodel.SummaryViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(au.gov.welsarix.elvinor.prao.viewmodel.SummaryViewModel ViewModel, int fieldId) {
        // Only field id 0 counts here; any other property id returns false and schedules no
        // rebind.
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
            // The mask is copied and zeroed inside the lock, so bits set by another thread after
            // this point are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.prao.viewmodel.SummaryViewModel viewModel = this.mViewModel;
        au.gov.welsarix.elvinor.expressplus.services.prao.views.summary.SummaryContract.Presenter presenter = this.mPresenter;

        // 0x7 covers view model, presenter and invalidate-all, so any one of them reruns the list
        // binder with both current values, either of which may be null.
        if ((dirtyFlags & 0x7L) != 0) {
            RecyclerViewBindings.bindSummaryItems(this.recyclerView, viewModel, presenter);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): presenter
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
