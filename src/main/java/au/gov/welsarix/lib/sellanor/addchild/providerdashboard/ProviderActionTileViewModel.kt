/*
 * Builds the dashboard tile for one provider card: a name line in the provider-name style and a
 * status line whose text and icon both follow the card's status flag. All work happens at
 * construction: both contents are built, added in that order, the tap listener is wired to the
 * dashboard observable, and the tile is then told its views changed.
 */
package au.gov.welsarix.lib.sellanor.addchild.providerdashboard

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel
import app.core.common.childcare.subsidy.LayoutIds
import app.core.common.childcare.subsidy.StringIds
import app.core.common.childcare.subsidy.StyleIds
import app.core.common.childcare.subsidy.ui.provider.ProviderCard
import shared.app.core.ui.tile.content.TileBuilder
import core.app.shared.ui.observables.tiles.TileBuilder as IconTileBuilder

class ProviderActionTileViewModel(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    viewObservable: ProviderDashboardViewObservable,
    private val provider: ProviderCard
) {
    val tile = DhsActionTileViewModel(lifecycleOwner)

    init {
        // A true status picks the OK text and false the review-required text.
        val clickType = context.getString(
            if (provider.status)
                StringIds.provider_dashboard_status_ok
            else
                StringIds.provider_dashboard_review_required)

        // Keyed on the same flag as the text, so the icon and wording always agree.
        val clickIcon = if (provider.status)
            LayoutIds.ic_status_ok
        else
            LayoutIds.ic_review_required

        val tileContent1 = TileBuilder.Builder().run {
            setText(provider.name)
            setTextStyle(StyleIds.provider_name)
            build()
        }
        val tileContent2 = IconTileBuilder.Builder().run {
            setTitle(clickType)
            setIcon(clickIcon)
            build()
        }

        tile.addViews(tileContent1, tileContent2)

        tile.setClickListener {
            // The card's onTapped string goes through unchanged as the action name.
            viewObservable.dispatchTap(provider.onTapped)
        }

        // Runs last, after both contents and the listener are in place.
        tile.notifyViewsChanged()
    }
}
