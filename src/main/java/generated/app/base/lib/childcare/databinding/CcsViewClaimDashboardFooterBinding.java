package generated.app.base.lib.childcare.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.lib.sellanor.addchild.claimdashboard.ClaimDashboardViewObservable;

/** Binding of ccs_add_child_view_claim_dashboard_footer: review and confirm (binding_1), return to the dashboard (binding_2) and cancel the claim (binding_3). */
public class CcsViewClaimDashboardFooterBinding extends AddChildRowBinding {

    public CcsViewClaimDashboardFooterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 4, common.app.core.lib.childcare.BindingIds.model);
    }

    @Override
    protected void bind(@Nullable Object variable) {
        ClaimDashboardViewObservable model = (ClaimDashboardViewObservable) variable;
        if (model == null) {
            return;
        }
        click(1, v -> model.onStartClaimTapped());
        click(2, v -> model.onReturnToDashboardTapped());
        click(3, model::onCancelClick);
    }
}
