/*
 * Builds an action tile model for one task from a title row and a secondary-tinted detail row,
 * showing null title or subtitle as empty strings.
 */
package au.gov.welsarix.elvinor.ccm.model

import androidx.lifecycle.LifecycleOwner
import au.gov.welsarix.elvinor.ccm.CcmViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel
import core.app.shared.feature.ccm.IconIds
import core.app.shared.feature.ccm.TintIds
import core.app.shared.ui.observables.tiles.TileBuilder

class TaskItem(
        val title: String?,
        val subtitle: String?,
        val onTapped: String?
) {

    fun getModel(viewLifecycleOwner: LifecycleOwner, viewModel: CcmViewModel): DhsActionTileViewModel {
        val model = DhsActionTileViewModel(viewLifecycleOwner)

        model.addViews(
                TileBuilder.Builder().apply {
                    setTitle(title ?: "")
                    setIcon(IconIds.TITLE)
                }.build(),
                TileBuilder.Builder().apply {
                    setTitle(subtitle ?: "")
                    setIcon(IconIds.DETAIL)
                    setTint(fgTint = TintIds.SECONDARY)
                }.build()
        )
        model.notifyViewsChanged()
        // A null onTapped skips let and reaches hide; a blank but non-null value still gets a
        // click listener that dispatches it, unlike ClaimItem.
        onTapped?.let {
            model.setClickListener { viewModel.dispatchAction(it) }
        } ?: model.hide()
        return model
    }

}
