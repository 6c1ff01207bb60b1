package generated.app.base.lib.childcare.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsActionTile;
import kotlinx.coroutines.Dispatchers;

/** Binding of ccs_add_child_view_claim_dashboard_data: a child's tile (the root) shows its tile model. */
public class CcsViewClaimDashboardDataBinding extends AddChildRowBinding {

    public CcsViewClaimDashboardDataBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1, common.app.core.lib.childcare.BindingIds.model);
    }

    @Override
    protected void bind(@Nullable Object variable) {
        DhsActionTile tile = (DhsActionTile) views[0];
        tile.mainDispatcher = Dispatchers.getMain();
        tile.setContent((DhsActionTileViewModel) variable);
    }
}
