package au.gov.welsarix.lib.sellanor.addchild.providerdashboard

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import au.gov.welsarix.widget.models.DhsActionTileViewModel
import app.core.common.childcare.subsidy.LayoutIds
import app.core.common.childcare.subsidy.StringIds
import app.core.common.childcare.subsidy.StyleIds
import app.core.common.childcare.subsidy.ui.provider.ProviderCard
import app.core.common.widget.tile.content.TileBuilder

/**
 * Builds one provider tile with two rows: the provider name in the provider-name style, then a
 * status row whose label and icon both follow provider.status.
 */
class ProviderActionTileViewModel(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    viewObservable: ProviderDashboardViewObservable,
    private val provider: ProviderCard
) {
    val tile = DhsActionTileViewModel(lifecycleOwner)

    init {
        // A true status gives the OK label and icon. A false status gives review required.
        val clickType = context.getString(
            if (provider.status)
                StringIds.provider_dashboard_status_ok
            else
                StringIds.provider_dashboard_review_required)

        val clickIcon = if (provider.status)
            LayoutIds.ic_status_ok
        else
            LayoutIds.ic_review_required

        val tileContent1 = TileBuilder.Builder().run {
            label(provider.name)
            style(StyleIds.provider_name)
            content()
        }
        val tileContent2 = TileBuilder.Builder().run {
            label(clickType)
            icon(clickIcon)
            content()
        }

        tile.addViews(tileContent1, tileContent2)

        // A tap sends this provider's own onTapped string to the view model as the action.
        tile.clickListener = {
            viewObservable.dispatchTap(provider.onTapped)
        }

        tile.notifyViewsChanged()
    }
}
