package au.gov.welsarix.elvinor.reportemploymentincome.views.previousreport

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.shared.core.modules.employmentincome.ColorIds
import app.shared.core.modules.employmentincome.StringIds
import app.shared.core.modules.employmentincome.TextStyles
import app.shared.core.modules.employmentincome.binders.ItemBinder
import app.shared.core.modules.employmentincome.viewtypes.ItemTypes
import app.shared.core.ui.items.CardItem
import app.core.common.widget.items.CardItem2
import app.core.common.utils.json.toMapList
import shared.app.common.ui.layout.ItemSpacing
import shared.app.core.ui.tile.content.TileBuilder
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractRecyclerViewObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * View observable class that observes list of previous reports
 */
class PreviousReportViewObservable(private val viewModel: MiraVikIncomeViewModel, context: Context, private val lifecycleOwner: LifecycleOwner) : AbstractRecyclerViewObservable(viewModel, context) {

    /**
     * The binder must be registered before any items reach the adapter, or ItemTypes.type cards
     * cannot be bound.
     */
    init {
        adapter.registerAdapter(ItemTypes.type, ItemBinder())
        viewItems += CardItem2(getStringResource(StringIds.previousReportsTitle), ItemSpacing(top = 16))

        // show the header in the list
        refreshData()
    }

    /**
     * build item tile of previous report
     * @param item report entry map
     * @return CardItem, or null if the entry lacks reporting dates
     */
    private fun buildReportItem(item: Map<String, Any?>): CardItem? {
        // An entry is shown only when all three keys are present; otherwise null is returned and
        // addEntries skips it.
        if (item.containsKey("reportingDate") && item.containsKey("reportingPeriodStartDate") && item.containsKey("reportingPeriodEndDate")) {
            // A missing or non-string value becomes an empty string before formatting.
            val reportingY = formatDate(item["reportingPeriodStartDate"] as? String ?: "")
            val reportingD = formatDateAlternate(item["reportingPeriodEndDate"] as? String ?: "")
            // Start and end use different formatters, so the two halves of "start - end" can
            // differ in style.
            val reportingDate = "$reportingY - $reportingD"

            val card = DhsActionTileViewModel(lifecycleOwner).also {
                it.addViews(
                    TileBuilder.Builder().apply {
                        text(getStringResource(StringIds.reportingPeriod))
                        textColor(ColorIds.label)
                        bodyTextStyle(style = TextStyles.emphasis)
                    }.build(),
                    TileBuilder.Builder().apply {
                        text(reportingDate)
                    }.build()
                )

                it.setClickListener {
                    // if onTapped exists then dispatch action class
                    // else do nothing
                    val onTapped: String? = item["onTapped"] as? String
                    // A non-string onTapped is treated as absent and the tap does nothing.
                    if (onTapped != null) viewModel.dispatchAction(onTapped)
                }

                it.notifyViewsChanged()
            }

            return CardItem(card, ItemSpacing(top = 16))
        }

        return null
    }

    /**
     * Refresh data in recyclerview
     */
    private fun refreshData() {
        // Run on main thread
        GlobalScope.launch(Dispatchers.Main) {
            // Adapter updates must happen on the main thread; launching lets callers on any thread
            // return immediately.
            adapter.setData(viewItems)
        }
    }

    /**
     * add entries in recyclerview if not empty from valueList
     * @param valueList
     */
    private fun addEntries(valueList: List<Map<String, Any?>>?) {
        // if previous reports found then show them in the list

        if (valueList?.isNotEmpty() == true) {
            // Cards keep the order of the entries list, after any items already in viewItems.
            valueList.forEach { item ->
                val carItem = buildReportItem(item)
                if (carItem != null)
                    viewItems.add(carItem)
            }
            refreshData()
        }
    }

    override fun getObservableIds(): List<String> = listOf(
            // Watch list of reports if exists
            observeMap(hashMapOf("entries" to "PREVIOUS_REPORTS.entries")) { props ->
                viewItems.clear()
                viewItems += CardItem2(getStringResource(StringIds.previousReportsTitle), ItemSpacing(top = 16))
                val entries = props?.get("entries")
                // Null props or a missing entries value give a null list, which addEntries
                // ignores.
                val list = props?.let { entries?.toMapList() }
                addEntries(list)
            })
}
