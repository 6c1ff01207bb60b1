/*
 * Turns back pay summary state into a list of recycler view items. One observer watches two state
 * paths. On every emission it clears the item list and adds a heading, one card per back pay entry
 * or an empty-state card, and then the add, next and cancel buttons. Only after that does it call
 * setAdapter. Each card's tap action sends that entry's own "onTapped" action name through the
 * view model.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.backpaydetails

import android.content.Context
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractRecyclerViewObservable
import au.gov.welsarix.elvinor.reportemploymentincome.res.StringIds
import common.mobile.core.features.income.cards.CardModel2
import common.mobile.core.features.income.holders.BackPayCardViewHolder
import app.core.common.widget.items.CardItem2
import common.mobile.core.ui.json.toOption
import common.mobile.core.ui.json.toOptions
import shared.app.common.ui.layout.ItemSpacing

class BackPayDetailsViewObservable(
    val reportViewModel: MiraVikIncomeViewModel,
    context: Context
): AbstractRecyclerViewObservable(reportViewModel, context) {

    init{
        // Without this registration the adapter could not render the CardModel2 items that
        // setBackPayCards adds.
        adapter.registerAdapter(CardModel2.viewType, BackPayCardViewHolder())
    }

    /**
     * A range is formatted only when both dates are present. For example, a start date with an
     * empty end date returns "" and never reaches formatMixedDateRange.
     */
    private fun formatPeriod(startDateValue: String, endDateValue: String): String =
        if (startDateValue.isNotEmpty() && endDateValue.isNotEmpty() ) {
            formatMixedDateRange(startDateValue,endDateValue)
        } else ""


    /**
     * A null list or a null entry adds nothing. A missing or non-string field becomes "", so a
     * card may show a blank amount or period.
     */
    private fun setBackPayCards(value: List<Map<String, Any>?>?) {
        value?.forEach { option ->
            option?.run {
                val startDate: String = this["periodStartDate"] as? String ?: ""
                val endDate: String = this["periodEndDate"] as? String ?: ""
                val paidAmount: String = this["paidAmount"] as? String ?: ""

                // The click lambda captures the entry map and reads "onTapped" only when the card
                // is tapped, not when it is built.
                viewItems.add(CardModel2(
                    headingText = paidAmount,
                    valueText = formatPeriod(startDate,endDate),
                    itemSpacing = ItemSpacing(bottom = 16),
                    clickAction = { reportViewModel.dispatchAction(this["onTapped"] as String) }
                ))
            }
        }
    }


    /**
     * The map keys are the local names this block reads, and the values are the full state paths
     * they are observed from.
     */
    override fun getObservableIds(): List<String> = listOf(

        observeMap(hashMapOf("backPayCards" to "BACK_PAY_SUMMARY.backPayCards", "addBackPayButton" to "BACK_PAY_SUMMARY.addBackPayButton")) {
            // Clearing first means each emission replaces the list instead of appending duplicates
            // of earlier cards.
            viewItems.clear()
            it?.run {
                // If the cards key is absent or cannot be turned into options, neither the heading
                // nor the empty-state card is added.
                this["backPayCards"]?.toOptions()?.let { backPayCards ->
                    if (backPayCards.isNotEmpty()) {
                        viewItems.add(
                            CardItem2(
                                getStringResource(StringIds.back_pay_details_heading),
                                ItemSpacing(bottom = 16)
                            )
                        )
                        setBackPayCards(backPayCards)
                    } else {
                        viewItems.add(CardItem2(getStringResource(StringIds.no_back_pay_entries)))
                    }
                }
                // The buttons appear only when addBackPayButton is present. The label from state
                // is replaced by the local string, and Next and Cancel dispatch fixed action
                // names.
                this["addBackPayButton"]?.toOption()?.let { option ->
                    option["label"] = getStringResource(StringIds.add_back_pay)
                    viewItems.add(initButtonSecondaryWithMarginViewItem(option, ItemSpacing(top = 16)))
                    viewItems.add(
                        addPrimaryButtonViewItem(
                            getStringResource(StringIds.next),
                            "didSelectNext"
                        )
                    )
                    viewItems.add(
                        addTertiaryButtonViewItem(
                            getStringResource(StringIds.cancel),
                            "didSelectCancel"
                        )
                    )
                }
            }
            // Runs after the whole list is built, so the adapter sees the finished list for this
            // emission.
            setAdapter()
        }
    )


}
