/*
 * Turns income-management balances into label and value rows for an action tile. Building
 * actionTileViewModel during construction calls buildBalanceItems, then sets the tile's colour,
 * loading state and click handler (which runs onTapped), and finally notifies the tile that its
 * views changed. The rows shown depend on which balance strings are not blank and on whether the
 * basics card is active.
 */
package au.gov.welsarix.centrelinkexpressplus.fragments.secure.profile.financial

import androidx.lifecycle.LifecycleOwner
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.finances.IncomeManagement
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel
import app.shared.core.ui.secure.profile.financial.tiles.BaseTileObservable
import shared.app.core.ui.tile.content.TileBuilder

/**
 * Income Management Banking UI Element Mappings.
 */
class IncomeManagementViewObservable(
    lifecycleOwner: LifecycleOwner,
    incomeManagementDetails: IncomeManagement,
    onTapped: () -> Unit
) : BaseTileObservable() {

    /**
     * Declared before actionTileViewModel on purpose: Kotlin runs property initialisers in order,
     * and that initialiser calls buildBalanceItems, which reads this field.
     */
    private val incomeManagement = incomeManagementDetails

    val actionTileViewModel = DhsActionTileViewModel(lifecycleOwner).apply {
        addViews(*buildBalanceItems())
        setCount(R.color.bt_light_grey)
        showLoading()
        setClickListener {
            onTapped()
        }
        notifyViewsChanged()
    }

    private fun buildBalanceItems(): Array<TileBuilder> {

        val builder = mutableListOf<TileBuilder>()

        /*
         Build Only Standard Balances
          */
        if (!incomeManagement.currentBalance.isBlank()) {

            with(builder) {

                add(labelTile(R.string.bm_profile_income_management_account, 0))
                add(valueTile(incomeManagement.currentBalance))
            }
        }
        /*
         Build Only Basics Card Balances
          */
        if (incomeManagement.isBasicsCardActive()) {

            with(builder) {

                if (!incomeManagement.basicsCardCurrentBalance.isBlank()) {

                    add(labelTile(R.string.bm_profile_basic_card_amount, 0))
                    add(valueTile(incomeManagement.basicsCardCurrentBalance))
                }
                if (!incomeManagement.basicsCardRemainingBalance.isBlank()) {

                    add(labelTile(R.string.bm_profile_basic_card_limi_remaining, 0))
                    add(valueTile(incomeManagement.basicsCardRemainingBalance))
                }
            }

        } else if (!incomeManagement.availableBalance.isBlank()) {
            /*
               Build Only Available Balance
                */
            with(builder) {

                add(labelTile(R.string.bm_profile_income_management_available_balance, 0))
                add(valueTile(incomeManagement.availableBalance))

            }
        }

        // Added last as a single text row with tiny vertical spacing, after all the balance pairs.
        if (incomeManagement.basicsCardHasPendingTransactions) {

            TileBuilder.Builder()
                .apply {
                    setStringRes(R.string.bm_profile_income_management_update_pending)
                    setTextStyle(R.style.bt_body)
                    setSpacing(vSpace = R.dimen.bt_spacing_tiny)
                }
                .build().let {
                    builder.add(it)
                }
        }

        // Gives an empty array when every balance is blank and nothing is pending, so addViews
        // gets no rows.
        return builder.toTypedArray()
    }
}
