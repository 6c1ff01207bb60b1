/*
 * Builds the card list for a historical reconciliation detail screen from values the JS view model
 * publishes. One observation of eight paths drives a callback that clears itemViews. Each init
 * method then appends at most one item, in a fixed order: date title, balanced-on, assessment
 * text, outcome, income periods, balance data and close button. The income periods title is stored
 * in a field first because the income-periods item reads it. Only initCloseButton hands the list
 * to the adapter, so it must stay the last call.
 */
package au.gov.welsarix.lib.sellanor.reconcilliation.view.historicaldetail

import androidx.databinding.Bindable

import au.gov.welsarix.jscore.AbstractBaseObservable
import au.gov.welsarix.jscore.JsEngineViewModel
import au.gov.welsarix.widget.adapters.DhsRecyclerViewAdapter

import common.app.base.library.childcare.reconciliation.binders.BalanceDataBinder
import common.app.base.library.childcare.reconciliation.binders.BalancedOnBinder
import common.app.base.library.childcare.reconciliation.binders.IncomePeriodsBinder
import common.app.base.library.childcare.reconciliation.binders.OutcomeBinder
import app.core.common.widget.viewadapters.CardViewAdapter2 as CardItemBinder
import common.app.base.library.childcare.reconciliation.items.BalanceDataItem
import common.app.base.library.childcare.reconciliation.items.BalancedOnItem
import common.app.base.library.childcare.reconciliation.items.IncomePeriodsItem
import common.app.base.library.childcare.reconciliation.items.OutcomeItem
import common.app.base.ui.conversion.asMap
import app.mapping.asString
import app.base.common.ui.components.ActionHandler
import shared.app.common.ui.layout.ItemSpacing
import app.core.common.widget.items.CardItem2
import app.core.common.widget.items.CardListElement
import common.app.base.ui.items.CloseButtonItem
import app.core.common.widget.items.TitleItem as DateTitleItem

class HistoricalDetailViewObservable(jsEngineViewModel: JsEngineViewModel) :
    AbstractBaseObservable(jsEngineViewModel) {

    /**
     * Written by initHistoricalPeriodsIncomeTitle and read by initHistoricalIncomePeriods in the
     * same callback, so it is reset to the newest value, possibly null, before it is used.
     */
    private var historicalDetailPeriodsTitle: String? = null
    /**
     * Rebuilt from empty on every callback and then passed to the adapter, so items from an
     * earlier update never pile up.
     */
    private val itemViews = ArrayList<CardListElement>()
    val adapter = DhsRecyclerViewAdapter()

    @Bindable
    val closeButton = ActionHandler()

    /**
     * Each item type the callback can produce gets its binder here; without a registration the
     * adapter would have no binder for that view type.
     */
    init {
        adapter.registerAdapter(IncomePeriodsItem.VIEW_TYPE.viewType(), IncomePeriodsBinder())
        adapter.registerAdapter(OutcomeItem.VIEW_TYPE.viewType(), OutcomeBinder())
        adapter.registerAdapter(BalanceDataItem.VIEW_TYPE.viewType(), BalanceDataBinder(true))
        adapter.registerAdapter(BalancedOnItem.VIEW_TYPE.viewType(), BalancedOnBinder())
        adapter.registerAdapter(CardItem2.TYPE.viewType(), CardItemBinder())
    }

    /**
     * Yields a single id covering all eight paths. Keys on the left are the names read in the
     * callback, and values on the right are JS view model paths.
     */
    override fun getObservableIds(): List<String> = listOf(
        viewModel.observeItemsInMap(hashMapOf(
            "historicalDateTitle" to "currentViewModel.historicalDateTitle",
            "historicalBalancedOn" to "currentViewModel.historicalBalancedOn",
            "historicalAssessmentText" to "currentViewModel.historicalAssessmentText",
            "historicalOutcomeData" to "currentViewModel.historicalOutcomeData",
            "historicalFamilyIncomePeriodsTitle" to "currentViewModel.historicalFamilyIncomePeriodsTitle",
            "historicalFamilyIncomePeriods" to "currentViewModel.historicalFamilyIncomePeriods",
            "historicalBalanceData" to "currentViewModel.historicalBalanceData",
            "historicalCloseButton" to "currentViewModel.historicalCloseButton"
        ), callback = {
            it?.let { values ->
                itemViews.clear()
                initDateTitle(values["historicalDateTitle"]?.asString())
                initHistoricalBalancedOn(values["historicalBalancedOn"]?.asMap())
                initHistoricalAssessmentText(values["historicalAssessmentText"]?.asMap())
                initHistoricalOutcomeData(values["historicalOutcomeData"]?.asMap())
                initHistoricalPeriodsIncomeTitle(values["historicalFamilyIncomePeriodsTitle"]?.asString())
                // The safe cast gives null for a non-list value, so no periods item is added;
                // element types are not checked here.
                initHistoricalIncomePeriods(values["historicalFamilyIncomePeriods"] as? List<Map<String, String>>)
                initHistoricalBalanceData(values["historicalBalanceData"]?.asMap())
                // The close button is added last and hands the collected items to the adapter
                initCloseButton(values["historicalCloseButton"]?.asMap())
            }
        })
    )

    /**
     * Runs on every callback even when the value is null, so a close button is always appended.
     * Pressing it dispatches the item's argument under the reconciliation context name.
     */
    private fun initCloseButton(value: Map<String, Any?>?) {
        itemViews.add(
            CloseButtonItem(
                value, ItemSpacing(top = 16, bottom = 16)
            ) { viewModel.jsEngine.dispatchAction("dhs-child-care-subsidy-reconciliation", it) }
        )
        adapter.setData(itemViews)
    }

    /**
     * A null title adds nothing, and the rest of the list is built as usual.
     */
    private fun initDateTitle(value: String?) = let {
        if (value != null)
            itemViews.add(
                DateTitleItem(
                    value, ItemSpacing(top = 16)
                )
            )
    }

    /**
     * When the map is present, "hidden" must be a Boolean and "label" a String, or the cast fails;
     * a hidden map adds no card.
     */
    private fun initHistoricalAssessmentText(value: Map<String, Any?>?) = let {
        if (value != null) {
            val hidden = value["hidden"] as Boolean
            if (!hidden)
                itemViews.add(
                    CardItem2(
                        value["label"] as String,
                        ItemSpacing(top = 8)
                    )
                )
        }
    }

    /**
     * The whole map goes to BalanceDataItem, whose binder was registered with true in init.
     */
    private fun initHistoricalBalanceData(value: Map<String, Any?>?) =
        value?.let {
            itemViews.add(BalanceDataItem(it))
        }

    /**
     * Both "value" and "label" must be Strings whenever the map is present.
     */
    private fun initHistoricalBalancedOn(value: Map<String, Any?>?) = let {
        if (value != null)
            itemViews.add(BalancedOnItem(value["value"] as String, value["label"] as String))
    }

    /**
     * The item depends on the "dueDate" key. If it is absent, OutcomeItem gets true and no due
     * date. If it holds a map with a "value", OutcomeItem gets false plus that date. If it holds
     * an empty map, nothing is added.
     */
    private fun initHistoricalOutcomeData(value: Map<String, Any?>?) = let {
        if (value != null) {
            val hidden = value["hidden"] as Boolean
            if (!hidden) {
                // "outcomeAmount" must be a map holding String "value" and "type" entries; both go
                // to the item in either branch.
                val outcomeAmountMap = value["outcomeAmount"] as Map<String, Any?>
                val outcomeAmount = outcomeAmountMap["value"] as String

                if (value.containsKey("dueDate")) {
                    val dueDateMap = value["dueDate"] as Map<String, Any?>
                    if (dueDateMap.isNotEmpty()) {
                        itemViews.add(
                            OutcomeItem(
                                false,
                                value["outcomeTitle"] as String,
                                value["outcomeText"] as String,
                                outcomeAmountMap["type"] as String,
                                outcomeAmount,
                                dueDateMap["value"] as String
                            )
                        )
                    }
                } else {
                    itemViews.add(
                        OutcomeItem(
                            true,
                            value["outcomeTitle"] as String,
                            value["outcomeText"] as String,
                            outcomeAmountMap["type"] as String,
                            outcomeAmount
                        )
                    )
                }
            }
        }
    }

    private fun initHistoricalPeriodsIncomeTitle(value: String?) =
        let {
            historicalDetailPeriodsTitle = value
        }

    /**
     * A null or empty list adds no item. The title passed in may be null if none was published.
     */
    private fun initHistoricalIncomePeriods(value: List<Map<String, String>>?) = let {
        if (!value.isNullOrEmpty()) {
            itemViews.add(IncomePeriodsItem(historicalDetailPeriodsTitle, value))
        }
    }
}
