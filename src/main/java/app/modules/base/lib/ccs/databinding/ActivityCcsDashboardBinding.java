package app.modules.base.lib.ccs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.common.core.childcare.subsidy.BR;
import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.lib.sellanor.dashboard.viewobservables.CcsDashboardViewObservable;
import au.gov.welsarix.lib.sellanor.dashboard.viewobservables.ToolbarViewObservable;

/**
 * Binding of activity_ccs_dashboard: the toolbar, the screen container and the progress overlay
 * (binding_1) shown while the dashboard observable says so.
 */
public class ActivityCcsDashboardBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.cdb_container, 3);
    }

    public final View progressOverlay;
    public final Toolbar toolbar;
    public final FrameLayout container;
    @Nullable
    private CcsDashboardViewObservable mViewModel;
    @Nullable
    private ToolbarViewObservable mToolbarModel;
    private boolean mDirty;

    public ActivityCcsDashboardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityCcsDashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.progressOverlay = (View) bindings[1];
        this.toolbar = (Toolbar) bindings[2];
        this.container = (FrameLayout) bindings[3];
        ((View) bindings[0]).setTag(null);
        progressOverlay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable CcsDashboardViewObservable viewModel) {
        mViewModel = viewModel;
        mDirty = true;
        requestRebind();
    }

    @Nullable
    public ToolbarViewObservable getToolbarModel() {
        return mToolbarModel;
    }

    public void setToolbarModel(@Nullable ToolbarViewObservable toolbarModel) {
        mToolbarModel = toolbarModel;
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
        if (BR.viewModel == variableId) {
            setViewModel((CcsDashboardViewObservable) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            mDirty = true;
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        LiveData<Boolean> progressVisible = mViewModel != null ? mViewModel.getProgressVisible() : null;
        updateLiveDataRegistration(0, progressVisible);
        Boolean visible = progressVisible != null ? progressVisible.getValue() : null;
        progressOverlay.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
    }
}
