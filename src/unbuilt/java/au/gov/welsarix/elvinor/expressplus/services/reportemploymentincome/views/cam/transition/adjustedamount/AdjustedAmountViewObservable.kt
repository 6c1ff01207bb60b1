/*
 * Turns the values observed under TRANSITION_ADJUSTED_AMOUNT into the ordered rows of a recycler
 * list. The rows are an intro message, the employer name, optional sections of adjusted back pays
 * and adjusted pays, a coloured box showing the total adjustment, and a next button. Each observer
 * call rebuilds the inherited items list from scratch and hands it to the inherited adapter. The
 * init block registers delegates on that adapter for the two payment row types.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.transition.adjustedamount

import android.content.Context
import android.text.SpannableString
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.resolveColor
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewobservables.AbstractRecyclerViewObservable
import au.gov.welsarix.centrelinkexpressplus.R
import app.adapter.AdjustedAmountDelegate
import app.adapter.NormalPayDelegate
import app.models.LabelTileModel
import app.models.MessageBoxViewItem
import app.models.MessageModel
import app.mapping.asMapList
import app.messages.PaymentDetail
import app.messages.PaymentRow

class AdjustedAmountViewObservable(val viewModel: MiraVikIncomeViewModel, val context: Context) :
        AbstractRecyclerViewObservable(viewModel, context) {
    /**
     * Values that are missing or have the wrong type become blank text or skip their section. The
     * screen still gets the intro, the employer tile, the box and the button.
     */
    override fun getObservableIds(): List<String?> {
        return listOf(
                observeMap(hashMapOf(
                        "adjustmentAmount" to "TRANSITION_ADJUSTED_AMOUNT.adjustmentAmount",
                        "employerName" to "TRANSITION_ADJUSTED_AMOUNT.employerName",
                        "adjustedBackpays" to "TRANSITION_ADJUSTED_AMOUNT.adjustedBackpays",
                        "adjustedPays" to "TRANSITION_ADJUSTED_AMOUNT.adjustedPays"
                )) {
                    val adjustmentAmount = it?.get("adjustmentAmount") as? String ?: ""
                    val employerName = it?.get("employerName") as? String ?: ""
                    // Clearing first makes each emission replace the rows from the previous one
                    // instead of appending to them.
                    items.clear()
                    items.add(
                            MessageModel(
                                    message = getString(R.string.T310),
                                    margin = MarginPaddingData(
                                            top = 16,
                                    )
                            ),
                    )
                    items.add(
                            LabelTileModel(
                                    label = employerName,
                                    margin = MarginPaddingData(
                                            top = 16,
                                    )
                            ),
                    )
                    val adjustedBackpays = it?.get("adjustedBackpays")?.asMapList()
                    adjustedBackpays?.let { map ->
                        DhsLogger.tag(TAG).log("adjustedBackpays:" + map)
                        // Back pays get a heading only when the list has entries, so a null or
                        // empty list adds nothing.
                        if (map.isNotEmpty()) {
                            items.add(
                                    LabelTileModel(
                                            label = getString(R.string.T82),
                                            margin = MarginPaddingData(
                                                    top = 16,
                                            )
                                    ),
                            )
                            map.forEach {
                                val date = it["datePaid"] as? String ?: ""
                                val label = formatDate(date)
                                // Every back-pay row shows the same period, from the view model's
                                // start date to its end date, beside that row's own paid date and
                                // adjusted amount.
                                val text = formatDateRange(viewModel.startDate, viewModel.endDate)
                                val amount = it["adjustedAmount"] as? String ?: ""
                                items.add(PaymentDetail(
                                        label,
                                        text,
                                        amount,
                                        margin = MarginPaddingData(
                                                top = 16,
                                        )
                                ))
                            }
                        }
                    }
                    val adjustedPays = it?.get("adjustedPays")?.asMapList()
                    adjustedPays?.let { map ->
                        DhsLogger.tag(TAG).log("adjustedPaysMap:" + map)
                        // Unlike the back-pay heading, this heading is added whenever the list is
                        // present, even when the list is empty.
                        items.add(
                                LabelTileModel(
                                        label = getString(R.string.T476),
                                        margin = MarginPaddingData(
                                                top = 16,
                                        )
                                ),
                        )
                        adjustedPays.forEach {

                            val date = it["datePaid"] as? String ?: ""
                            val label = formatDate(date)
                            val amount = it["adjustedAmount"] as? String ?: ""
                            items.add(PaymentRow(
                                    label,
                                    amount,
                                    margin = MarginPaddingData(
                                            top = 16,
                                    )
                            ))
                        }
                    }
                    // Example of the final order with two back pays and one pay: intro, employer,
                    // back-pay heading, two details, pay heading, one row, this box and the
                    // button, which makes nine items in all.
                    items.add(
                            MessageBoxViewItem(
                                    color = resolveColor(context, R.color.bt_elvinor_blue),
                                    title = SpannableString(formatLabelWithArgs(R.string.T311, adjustmentAmount)),
                                    margin = MarginPaddingData(
                                            top = 16,
                                            bottom = 16
                                    )
                            ))
                    // The button is always the last item. Its second argument is the action name
                    // handed to createButton.
                    items.add(
                            createButton(
                                    getString(R.string.T5),
                                    "didSelectNext"
                            )
                    )
                    // The adapter receives the rebuilt list once, after every row has been added.
                    adapter.setItems(items)

                }
        )
    }

    /**
     * Maps the PaymentDetail and PaymentRow item types to AdjustedAmountDelegate and
     * NormalPayDelegate on the inherited adapter, so the payment rows added in the observer are
     * drawn by those delegates.
     */
    init {
        adapter.addDelegate(PaymentDetail.paymentDetail(), AdjustedAmountDelegate())
        adapter.addDelegate(PaymentRow.paymentRow(), NormalPayDelegate())
    }
}
