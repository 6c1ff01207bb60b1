package generated.app.base.lib.childcare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.core.childcare.subsidy.BR;
import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.lib.sellanor.reconcilliation.view.CcsStateViewModel;

/**
 * Binding of activity_ccs_income_review: the toolbar, and the loading overlay (binding_1) shown
 * while the state view model reports loading.
 */
public class ActivityCcsIncomeReviewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    public final Toolbar toolbar;
    public final View loadingOverlay;
    @Nullable
    private CcsStateViewModel mStateViewModel;
    private boolean mDirty;

    public ActivityCcsIncomeReviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityCcsIncomeReviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.loadingOverlay = (View) bindings[1];
        this.toolbar = (Toolbar) bindings[2];
        ((View) bindings[0]).setTag(null);
        this.loadingOverlay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setStateViewModel(@Nullable CcsStateViewModel stateViewModel) {
        updateRegistration(0, stateViewModel);
        mStateViewModel = stateViewModel;
        mDirty = true;
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.stateViewModel == variableId) {
            setStateViewModel((CcsStateViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && (fieldId == BR._all || fieldId == BR.loading)) {
            mDirty = true;
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        boolean loading = mStateViewModel != null && mStateViewModel.getLoading();
        loadingOverlay.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
