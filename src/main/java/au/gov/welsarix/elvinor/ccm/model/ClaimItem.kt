/*
 * Turns one claim into an action tile model made of a status pill and two detail rows, the first
 * showing type and id, the second status and date. A non-blank onTapped becomes a click that
 * dispatches that action to CcmViewModel, while a blank or null one leads to hide instead. The
 * pill style is picked by matching the status text regardless of case.
 */
package au.gov.welsarix.elvinor.ccm.model

import androidx.lifecycle.LifecycleOwner
import au.gov.welsarix.elvinor.ccm.CcmViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel
import core.app.shared.feature.ccm.IconIds
import core.app.shared.feature.ccm.TintIds
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import core.app.shared.ui.observables.tiles.TileAction
import core.app.shared.ui.observables.tiles.TileBuilder
import core.app.shared.ui.pills.CardStrings
import java.util.Locale

class ClaimItem(val claimId: String,
                val status: String,
                val type: String,
                private val statusDate: String,
                val onTapped: String?) {

    fun getDhsActionTileModel(lifecycleOwner: LifecycleOwner, viewModel: CcmViewModel): DhsActionTileViewModel {
        val model = DhsActionTileViewModel(lifecycleOwner)

        model.addViews(
                buildPillBasedOnStatus(status),
                TileBuilder.Builder().apply {
                    // For type "Age" and claimId "42" the title reads "Age 42".
                    setTitle("$type $claimId")
                    setIcon(IconIds.DETAIL)
                    setTint(fgTint = TintIds.SECONDARY)
                }.build(),
                TileBuilder.Builder().apply {
                    setTitle("$status : $statusDate")
                    setIcon(IconIds.DETAIL)
                    setTint(fgTint = TintIds.SECONDARY)
                }.build()
        )
        model.notifyViewsChanged()
        if (onTapped.isNullOrBlank()) {
            model.hide()
        } else {
            model.setClickListener { viewModel.dispatchAction(onTapped) }
        }
        return model
    }

    private fun buildPillBasedOnStatus(status: String): TileAction {
        Logger.forTag(TAG).debug("buildPillBasedOnStatus: $status")
        // Locale.ENGLISH keeps the lowercase match the same under any device locale, so "On Hold"
        // becomes "on hold" and gets the in-progress pill, yet the original casing is what the
        // pill shows. Empty or unmatched text gets the default pill.
        return when (status.toLowerCase(Locale.ENGLISH)) {
            "approved" -> TileAction(CardStrings.pillApproved(status))
            "submitted" -> TileAction(CardStrings.pillSubmitted(status))
            "on hold" -> TileAction(CardStrings.pillInProgress(status))
            "incomplete" -> TileAction(CardStrings.pillInProgress(status))
            else -> TileAction(CardStrings.pillDefault(status))
        }
    }

    private val TAG = ClaimItem::class.java.simpleName

    companion object {
        /**
         * Missing or non-String values become empty strings, except onTapped, which stays null so
         * getDhsActionTileModel calls hide.
         */
        fun fromMap(claimItem: Map<*, *>) =
                ClaimItem(
                        claimItem["claimId"] as? String ?: "",
                        claimItem["status"] as? String ?: "",
                        claimItem["type"] as? String ?: "",
                        claimItem["statusDate"] as? String ?: "",
                        claimItem["onTapped"] as? String
                )
    }
}
