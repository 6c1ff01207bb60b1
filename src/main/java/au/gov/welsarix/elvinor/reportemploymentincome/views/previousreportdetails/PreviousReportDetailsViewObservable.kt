/*
 * Turns the PREVIOUS_REPORT_DETAIL properties into the rows of the report-details list. Each time
 * the observed map changes, the callback clears viewItems and rebuilds it in a fixed order: the
 * reporting period text, a details card for the customer, a details card for the partner, then an
 * update button, skipping any part whose entry is absent. It then hands the list to the adapter on
 * the main thread. viewItems is shared state: addDetailsItem and addActionButton only append to
 * it, so they depend on the callback having cleared it first.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.previousreportdetails

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.shared.core.modules.employmentincome.ColorIds
import app.shared.core.modules.employmentincome.StringIds
import app.shared.core.modules.employmentincome.TextStyles
import app.shared.core.modules.employmentincome.binders.ItemBinder
import app.shared.core.modules.employmentincome.viewtypes.ItemTypes
import app.shared.core.ui.items.CardItem
import app.shared.core.ui.items.TextElement
import shared.app.core.widget.util.toMapString
import shared.app.core.ui.tile.content.TileBuilder
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractRecyclerViewObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * View observable class that observes list of previous reports details
 */
class PreviousReportDetailsViewObservable(viewModel: MiraVikIncomeViewModel, context: Context, private val lifecycleOwner: LifecycleOwner) : AbstractRecyclerViewObservable(viewModel, context) {

    init {
        // Add recycler view bindings
        adapter.registerAdapter(ItemTypes.type, ItemBinder())
    }

    /**
     * add action button
     * @param onTapped String : Action Key for action binding
     */
    private fun addActionButton(onTapped: String) {
        // The button is added even when onTapped is empty, because the callback turns a missing
        // key into an empty string.
        viewItems += addPrimaryButtonViewItem(getStringResource(StringIds.updateEmploymentIncome), onTapped)
    }

    /**
     * add employment and income detials tile as card item
     * @param details details map
     */
    private fun addDetailsItem(details: Map<String, Any?>) {
        // Rows go top to bottom as name heading, earned label, earned value, hours label, hours
        // value. Name and values are skipped when missing or blank, but both labels always appear.
        // For example, a map holding only earned "500" gives three rows: earned label, "500",
        // hours label.
        viewItems += CardItem(DhsActionTileViewModel(lifecycleOwner).also {
            // check label is not blank
            (details["name"] as? String)?.takeIf { it.isNotBlank() }?.let { label ->
                it.addViews(TileBuilder.Builder().apply {
                    text(label)
                    textColor(ColorIds.heading)
                    bodySmallTextStyle(style = TextStyles.heading)
                }.build())
            }
            it.addViews(TileBuilder.Builder().apply {
                text(getStringResource(StringIds.earned))
                textColor(ColorIds.label)
            }.build())
            (details["earned"] as? String)?.takeIf { !it.isBlank() }?.let { income ->
                it.addViews(TileBuilder.Builder().apply {
                    text(income.toString())
                    textColor(ColorIds.value)
                    bodySmallTextStyle(style = TextStyles.emphasis)
                }.build())
            }
            it.addViews(TileBuilder.Builder().apply {
                text(getStringResource(StringIds.hours))
                textColor(ColorIds.label)
            }.build())
            (details["hours"] as? String)?.takeIf { !it.isBlank() }?.let { hours ->
                it.addViews(TileBuilder.Builder().apply {
                    text(hours)
                    textColor(ColorIds.value)
                    bodySmallTextStyle(style = TextStyles.emphasis)
                }.build())
            }
            it.hideDivider()
            it.notifyViewsChanged()
        }
        )
    }

    /**
     * Refresh data in recyclerview
     */
    private fun refreshData() {
        // Run on main thread
        GlobalScope.launch(Dispatchers.Main) {
            // launch on Dispatchers.Main posts the update to the main thread, so setData runs
            // after the observing callback has finished.
            adapter.setData(viewItems)
        }
    }

    /**
     * Observable properties
     */
    override fun getObservableIds(): List<String> = listOf(
            observeMap(hashMapOf(
                "reportingPeriodStartDate" to "PREVIOUS_REPORT_DETAIL.reportingPeriodStartDate",
                "reportingPeriodEndDate" to "PREVIOUS_REPORT_DETAIL.reportingPeriodEndDate",
                "customerDetails" to "PREVIOUS_REPORT_DETAIL.customerDetails",
                "partnerDetails" to "PREVIOUS_REPORT_DETAIL.partnerDetails",
                "updateEmploymentIncomeButton" to "PREVIOUS_REPORT_DETAIL.updateEmploymentIncomeButton"
            )
            ) { props ->
                val reportingPeriodStartDate = props?.get("reportingPeriodStartDate") as? String ?: ""
                // A missing or non-string date falls back to an empty string, so the period line
                // is still built.
                val reportingPeriodEndDate = props?.get("reportingPeriodEndDate") as? String ?: ""

                // clear all items before adding the updated data
                viewItems.clear()

                // The period line is always the first row, even when props is null.
                viewItems += TextElement(formatMixedDateRange(reportingPeriodStartDate, reportingPeriodEndDate))

                // add employment and income details customer
                props?.get("customerDetails")?.let {
                    // If toMapString yields null, no card is added for that party. The customer
                    // card always comes before the partner card.
                    it.toMapString()?.let { toMap ->
                        addDetailsItem(toMap)
                    }
                }

                // add employment and income details spouse or partner details
                props?.get("partnerDetails")?.let {
                    it.toMapString()?.let { toMap ->
                        addDetailsItem(toMap)
                    }
                }

                // add update employment and income button if exists
                props?.get("updateEmploymentIncomeButton")?.let {
                    it.toMapString()?.let { toMap ->
                        val onTapped = (toMap["onTapped"] as? String) ?: ""
                        addActionButton(onTapped)
                    }
                }

                // Refresh all added data
                refreshData()
            })
}
