/*
 * Turns the previous report detail data into recycler items and hands them to the adapter. The
 * items are an optional reporting period heading, one tile each for customer and partner details,
 * and an update button. A single map observation drives this, and its callback rebuilds the whole
 * item list on every emission. The adapter gets a message delegate when the object is built.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.previousreportdetails

import app.adapter.MessageWithBorderAdapter
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.actiontile.DhsTextViewWrapper
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewobservables.AbstractRecyclerViewObservable
import au.gov.welsarix.centrelinkexpressplus.R
import app.mapping.SafeCasts
import app.models.ActionTileHolder
import app.models.HeadingViewItem
import kotlinx.coroutines.launch
import app.messages.MessageModel

class PreviousReportDetailsViewObservable(
    val viewModel: MiraVikIncomeViewModel,
    context: Context,
    val lifecycleOwner: LifecycleOwner
): AbstractRecyclerViewObservable(viewModel, context) {

    init {
        getAdapter().addDelegate(MessageModel.viewType(), MessageWithBorderAdapter())
    }

    /**
     * Registers a single observation, and the left-hand names here are the keys the callback reads
     * from data.
     */
    override fun getObservableIds(): List<String> {
        return listOf(
            observeMap(
                hashMapOf(
                    "reportingPeriodStartDate" to "PREVIOUS_REPORT_DETAIL.reportingPeriodStartDate",
                    "reportingPeriodEndDate" to "PREVIOUS_REPORT_DETAIL.reportingPeriodEndDate",
                    "customerDetails" to "PREVIOUS_REPORT_DETAIL.customerDetails",
                    "partnerDetails" to "PREVIOUS_REPORT_DETAIL.partnerDetails",
                    "updateEmploymentIncomeButton" to "PREVIOUS_REPORT_DETAIL.updateEmploymentIncomeButton"
                )
            ) { data ->
                // Detail Tiles
                val startDate = data?.get("reportingPeriodStartDate") as? String ?: ""
                val endDate = data?.get("reportingPeriodEndDate") as? String ?: ""
                // Clearing first means a repeated emission replaces the list rather than appending
                // a second copy of every tile.
                getItems().clear()
                // A missing or non-String date becomes "" and suppresses the heading, so a start
                // date with no end date shows no period at all.
                if(startDate.isNotEmpty() && endDate.isNotEmpty()) {
                    getItems().add(HeadingViewItem(formatReportingPeriod(startDate, endDate)))
                }

                // Customer goes before partner, which sets their order on screen, and a null map
                // result skips that tile.
                data?.get("customerDetails")?.let { SafeCasts.asMutableMap(it) }?.let(::addDetails)
                data?.get("partnerDetails")?.let { SafeCasts.asMutableMap(it) }?.let(::addDetails)

                // Update Employment Income Button
                data?.get("updateEmploymentIncomeButton")?.let { SafeCasts.asMutableMap(it) }?.let {
                    // A missing or non-String onTapped still adds the button, but it passes "" as
                    // the action.
                    addButton(it["onTapped"] as? String ?: "")
                }

                refreshData()
            }
        )
    }

    /**
     * Builds one tile with the name in bold, then the T571 sub-heading and earned value, then the
     * T140 sub-heading and hours. The sub-headings always appear, while each value appears only
     * when it is non-blank. A missing, non-String or empty name drops the whole tile.
     */
    private fun addDetails(details: Map<String, Any?>) {
        if((details["name"] as? String).isNullOrEmpty()) return

        getItems().add(
            ActionTileHolder(
                DhsActionTileViewModel(lifecycleOwner).apply {
                    val name = details["name"] as? String
                    // The early return already rules out null and empty names, so this check only
                    // drops whitespace-only names. It also guarantees the non-null value that the
                    // !! below relies on.
                    if(name.isNullOrBlank().not()) {
                        addTextView(
                            DhsTextViewWrapper.TextViewWrapperBuilder()
                                .setText(name!!)
                                .setStyleRes(R.style.bt_body_bold)
                                .setMarginBottom(marginBottomRes = R.dimen.bt_spacing_tiny).build()
                        )
                    }

                    addTextView(
                        DhsTextViewWrapper.TextViewWrapperBuilder()
                            .setText(getString(R.string.T571))
                            .setStyleRes(R.style.bt_sub_heading)
                            .build()
                    )

                    val earned = details["earned"] as? String
                    if(earned.isNullOrBlank().not()) {
                        addTextView(
                            DhsTextViewWrapper.TextViewWrapperBuilder()
                                .setText(earned!!)
                                .setStyleRes(R.style.bt_body)
                                .setMarginBottom(marginBottomRes = R.dimen.bt_spacing_small)
                                .build()
                        )
                    }

                    addTextView(
                        DhsTextViewWrapper.TextViewWrapperBuilder()
                            .setText(getString(R.string.T140))
                            .setStyleRes(R.style.bt_sub_heading)
                            .build()
                    )

                    val hours = details["hours"] as? String
                    if(hours.isNullOrBlank().not()) {
                        addTextView(
                            DhsTextViewWrapper.TextViewWrapperBuilder()
                                .setText(hours!!)
                                .setStyleRes(R.style.bt_body)
                                .setMarginBottom(marginBottomRes = R.dimen.bt_spacing_small)
                                .build()
                        )
                    }

                    // These calls run only once all the text views have been added.
                    finishContent()
                    refresh()
                }))
    }

    private fun addButton(onTapped: String) {
        getItems().add(createButtonItem(getString(R.string.T404), onTapped))
    }

    /**
     * The adapter receives whatever getItems holds when the launched coroutine runs on the view
     * model's scope.
     */
    private fun refreshData() {
        viewModel.viewModelScope.launch {
            getAdapter().setItems(getItems())
        }
    }
}
