package generated.app.base.lib.childcare.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsActionTile;
import kotlinx.coroutines.Dispatchers;
import au.gov.welsarix.lib.sellanor.addchild.providerdashboard.ProviderActionTileViewModel;

/** Binding of ccs_add_child_view_provider_dashboard_data: a provider's tile (the root) shows its tile model. */
public class CcsViewProviderDashboardDataBinding extends AddChildRowBinding {

    public CcsViewProviderDashboardDataBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1, app.core.common.childcare.subsidy.BindingIds.viewModel);
    }

    @Override
    protected void bind(@Nullable Object variable) {
        ProviderActionTileViewModel viewModel = (ProviderActionTileViewModel) variable;
        DhsActionTile tile = (DhsActionTile) views[0];
        tile.mainDispatcher = Dispatchers.getMain();
        tile.setContent(viewModel == null ? null : viewModel.getTile());
    }
}
