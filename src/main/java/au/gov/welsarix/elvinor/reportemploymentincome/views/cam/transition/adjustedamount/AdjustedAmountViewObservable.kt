/*
 * Turns the TRANSITION_ADJUSTED_AMOUNT state read through the view model into recycler rows.
 * Construction registers renderers for the two custom row types. getObservableIds then watches
 * four keys, and on every update it rebuilds viewItems from scratch. The rebuilt list holds the
 * titles, optional backpay rows, optional pay rows, a date-picker prompt and a Next button, and
 * the whole list is then handed to the adapter.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.transition.adjustedamount

import android.content.Context
import android.text.SpannableString
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.reportemploymentincome.items.BackpayItem
import au.gov.welsarix.elvinor.reportemploymentincome.items.PayItem
import au.gov.welsarix.elvinor.reportemploymentincome.renderers.BackpayItemRenderer
import au.gov.welsarix.elvinor.reportemploymentincome.renderers.PayItemRenderer
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractRecyclerViewObservable
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.core.common.widget.items.DatePickerModel
import app.core.common.widget.items.TitleItem
import app.core.common.widget.items.TitleItem as TitleItem2
import app.shared.base.util.json.JsonUtils
import shared.app.common.ui.layout.ItemSpacing
import app.shared.core.ui.utils.ContextUtils

class AdjustedAmountViewObservable (
                                            val viewModel: MiraVikIncomeViewModel,
                                            context: Context) : AbstractRecyclerViewObservable(viewModel, context) {

    /**
     * The row types are registered at construction, so they are already known when the first
     * setData call arrives.
     */
    init {
        adapter.registerAdapter(BackpayItem.type, BackpayItemRenderer())
        adapter.registerAdapter(PayItem.type, PayItemRenderer())
    }


    // Maps local keys to their paths in the JS engine state
    override fun getObservableIds() = listOf(
            observeMap(hashMapOf(
                    "adjustmentAmount" to "TRANSITION_ADJUSTED_AMOUNT.adjustmentAmount",
                    "employerName" to "TRANSITION_ADJUSTED_AMOUNT.employerName",
                    "adjustedBackpays" to "TRANSITION_ADJUSTED_AMOUNT.adjustedBackpays",
                    "adjustedPays" to "TRANSITION_ADJUSTED_AMOUNT.adjustedPays")) {

                // A missing key or a value that is not a String becomes "", so a numeric
                // adjustmentAmount of 120 would appear as an empty string.
                val adjustmentAmount = it?.get("adjustmentAmount") as? String ?: ""
                val employerName = it?.get("employerName") as? String ?: ""

                // Clearing first means each update replaces the list instead of appending a second
                // copy of every row.
                viewItems.clear()
                viewItems.add(TitleItem2(getStringResource(R.string.view_trans_adjusted_amt_title), ItemSpacing(top = 16)))
                viewItems.add(TitleItem(employerName, ItemSpacing(top = 16)))

                // If the key is absent or JsonUtils.toList yields null, the whole backpay section
                // is skipped.
                it?.get("adjustedBackpays")?.let { adjustedBackpays ->
                    JsonUtils.toList(adjustedBackpays)?.let { adjustedBackpaysMap ->
                        Logger.tag(TAG).debug("adjustedBackpays:" + adjustedBackpaysMap.toString())
                        // The backpay header is shown only when at least one entry exists.
                        if (adjustedBackpaysMap.isNotEmpty()) {
                            viewItems.add(TitleItem(getStringResource(R.string.view_trans_adjusted_amt_backpay_section), ItemSpacing(top = 16)))
                            for (it in adjustedBackpaysMap){
                                // datePaid and adjustedAmount use the same empty-string fallback.
                                // The middle argument is computed from the view model's jsSource
                                // and contextName, not from the entry, so every row gets the same
                                // range.
                                viewItems.add(BackpayItem(formatDateAlternate(it?.get("datePaid") as? String ?: ""),
                                        formatMixedDateRange(viewModel.jsSource, viewModel.contextName),
                                        it?.get("adjustedAmount") as? String ?: "",
                                        margin = ItemSpacing(top = 16)))
                            }
                        }
                    }
                }
                it?.get("adjustedPays")?.let { adjustedPays ->
                    JsonUtils.toList(adjustedPays)?.let { adjustedPaysMap ->
                        Logger.tag(TAG).debug("adjustedPaysMap:" + adjustedPaysMap.toString())
                        // Unlike backpays, the payment header is added even for an empty list, as
                        // long as the value parsed.
                        viewItems.add(TitleItem(getStringResource(R.string.view_trans_adjusted_amt_payment_section), ItemSpacing(top = 16)))
                            for (it in adjustedPaysMap){
                                viewItems.add(PayItem(formatDateAlternate(it?.get("datePaid") as? String ?: ""),
                                        it?.get("adjustedAmount") as? String ?: "",
                                        ItemSpacing(top = 16)))
                            }

                    }
                }
                // adjustmentAmount is inserted into the prompt text and is "" when absent or not a
                // String.
                viewItems.add(
                        DatePickerModel(
                                message = SpannableString(formatString(R.string.view_trans_adjusted_amt_date_picker_text, adjustmentAmount)
                        ),
                                spacing = ItemSpacing(top = 16, bottom = 16)
                        ))
                // The button is tied to the "didSelectNext" action name. setData then pushes the
                // fully rebuilt list in one call.
                viewItems.add(addPrimaryButtonViewItem(getStringResource(R.string.next), "didSelectNext"))
                adapter.setData(viewItems)
            }
    )

}
