package generated.app.base.lib.childcare.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.lib.sellanor.addchild.providerdashboard.ProviderDashboardViewObservable;

/** Binding of ccs_add_child_view_provider_dashboard_header: the heading with the child's name (binding_1). */
public class CcsViewProviderDashboardHeaderBinding extends AddChildRowBinding {

    public CcsViewProviderDashboardHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2, app.core.common.childcare.subsidy.BindingIds.viewModel);
    }

    @Override
    protected void bind(@Nullable Object variable) {
        ProviderDashboardViewObservable viewModel = (ProviderDashboardViewObservable) variable;
        text(1, viewModel == null ? null : viewModel.getTitle().getValue());
    }
}
