package generated.app.base.lib.childcare.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;


/** Binding of ccs_add_child_view_claim_dashboard_header: a heading only. */
public class CcsViewClaimDashboardHeaderBinding extends AddChildRowBinding {

    public CcsViewClaimDashboardHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1, common.app.core.lib.childcare.BindingIds.model);
    }

    @Override
    protected void bind(@Nullable Object variable) {

    }
}
