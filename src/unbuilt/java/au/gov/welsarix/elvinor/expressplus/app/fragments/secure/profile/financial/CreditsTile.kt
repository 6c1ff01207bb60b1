/*
 * Builds the action-tile view model that lists a person's credits, drawing heading and body labels
 * from the TileLabelFactory helpers. Each block is a heading plus a value, added only when its
 * flag in Credits is set.
 */
package au.gov.welsarix.elvinor.expressplus.app.fragments.secure.profile.financial

import androidx.lifecycle.LifecycleOwner
import au.gov.welsarix.elvinor.expressplus.libs.model.json.finances.Credits
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.actiontile.DhsTextViewWrapper
import au.gov.welsarix.centrelinkexpressplus.R

class CreditsTile(lifecycleOwner: LifecycleOwner, val credits: Credits) : TileLabelFactory() {

    val viewModel: DhsActionTileViewModel

    init {
        // The label views are added before refresh is called, so they are already in place when
        // the tile refreshes.
        viewModel = DhsActionTileViewModel(lifecycleOwner).apply {
            // The spread operator passes the array's elements as separate arguments. An empty
            // array passes none.
            addTextViews(*buildWrappers())
            configureLayout()
            configureAction()
            refresh()
        }
    }

    private fun buildWrappers(): Array<DhsTextViewWrapper> {
        val labels = ArrayList<DhsTextViewWrapper>()

        // Show income bank details
        if (credits.isBankBalanceAvailable) {
            // A top margin of 0 skips setMarginTop, so this first heading has no top margin.
            labels.add(buildLabelForCard(credits.incomeBankType, 0))
            labels.add(buildBodyLabel(credits.incomeBankBalance))
        }

        // Show work bonus balance
        if (credits.isWorkBonusBalanceAvailable) {
            // This uses the default bt_spacing_tiny margin, so it gets a top margin even when the
            // bank block is absent.
            labels.add(buildLabelForCard(R.string.bm_profile_work_bonus_balance))
            labels.add(buildBodyLabel(credits.workBonusBalance))
        }

        return labels.toTypedArray()
    }
}
