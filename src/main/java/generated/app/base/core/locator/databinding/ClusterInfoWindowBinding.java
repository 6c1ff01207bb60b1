package generated.app.base.core.locator.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.locator.BR;
import au.gov.welsarix.elvinor.locator.viewobservables.LocatorViewObservable;

/**
 * Binding of the cluster window (cluster_info_window): it takes the locator as viewModel; its
 * list is filled by the cluster markers adapter.
 */
public class ClusterInfoWindowBinding extends ViewDataBinding {
    private LocatorViewObservable mViewModel;

    public ClusterInfoWindowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            mViewModel = (LocatorViewObservable) variable;
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
