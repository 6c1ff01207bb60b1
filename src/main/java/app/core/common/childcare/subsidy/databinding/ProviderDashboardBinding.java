package app.core.common.childcare.subsidy.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.lib.sellanor.addchild.providerdashboard.ProviderDashboardViewObservable;

/**
 * Binding of ccs_add_child_fragment_provider_dashboard: the screen's progress (binding_1) follows its view observable's progress; the
 * list is found by id.
 */
public class ProviderDashboardBinding extends ViewDataBinding {

    public final ProgressBar progressBar;
    @Nullable
    private ProviderDashboardViewObservable mViewObservable;
    private boolean mDirty;

    public ProviderDashboardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ProviderDashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.progressBar = (ProgressBar) bindings[1];
        ((View) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public ProviderDashboardViewObservable getViewObservable() {
        return mViewObservable;
    }

    public void setViewObservable(@Nullable ProviderDashboardViewObservable viewObservable) {
        mViewObservable = viewObservable;
        invalidateAll();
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        mDirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        LiveData<Integer> progress = mViewObservable == null ? null : mViewObservable.getProgress();
        updateLiveDataRegistration(0, progress);
        Integer value = progress == null ? null : progress.getValue();
        progressBar.setProgress(value == null ? 0 : value);
    }
}
