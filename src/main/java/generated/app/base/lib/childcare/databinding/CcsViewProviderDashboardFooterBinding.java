package generated.app.base.lib.childcare.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.lib.sellanor.addchild.providerdashboard.ProviderDashboardViewObservable;

/** Binding of ccs_add_child_view_provider_dashboard_footer: next (binding_1) and cancel (binding_2). */
public class CcsViewProviderDashboardFooterBinding extends AddChildRowBinding {

    public CcsViewProviderDashboardFooterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3, app.core.common.childcare.subsidy.BindingIds.viewModel);
    }

    @Override
    protected void bind(@Nullable Object variable) {
        ProviderDashboardViewObservable viewModel = (ProviderDashboardViewObservable) variable;
        if (viewModel == null) {
            return;
        }
        click(1, v -> viewModel.next());
        click(2, v -> viewModel.cancel());
    }
}
