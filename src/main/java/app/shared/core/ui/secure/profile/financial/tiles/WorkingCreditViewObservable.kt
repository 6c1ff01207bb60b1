package app.shared.core.ui.secure.profile.financial.tiles

import androidx.lifecycle.LifecycleOwner
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.finances.Credits
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel

/**
 * The working credits tile of the financial details: the income bank (its type, then the balance)
 * and the work bonus balance, each shown when available.
 */
class WorkingCreditViewObservable(lifecycleOwner: LifecycleOwner, private val credits: Credits) : BaseTileObservable() {

    val actionTileViewModel = DhsActionTileViewModel(lifecycleOwner).apply {
        if (credits.isBankBalanceAvailable) {
            addViews(headerItem(credits.incomeBankType, 0), valueTile(credits.incomeBankBalance))
        }
        if (credits.isWorkBonusBalanceAvailable) {
            addViews(labelTile(R.string.bm_profile_work_bonus_balance), valueTile(credits.workBonusBalance))
        }
        notifyViewsChanged()
    }
}
