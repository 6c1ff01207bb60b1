/*
 * Turns a reconciliation balance view model held by a JS engine into a list of recycler items.
 * getObservableIds subscribes to eleven paths under currentViewModel. On each update the callback
 * parses every value into a cached field through the init functions, then setItemViews rebuilds
 * the adapter's data from those fields. Fields persist between updates, so most values that arrive
 * null leave the earlier item in place. The init block registers view holders on the adapter, and
 * the lifecycle methods stop observation on pause and restart it on resume.
 */
package au.gov.welsarix.lib.sellanor.reconcilliation.view.balancedetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import au.gov.welsarix.jscore.AbstractBaseObservable
import au.gov.welsarix.jscore.JsEngineViewModel
import au.gov.welsarix.widget.adapters.DhsRecyclerViewAdapter
import common.app.base.library.childcare.reconciliation.binders.BalancedOnBinder as BalancedOnViewHolder
import common.app.base.library.childcare.reconciliation.binders.IncomePeriodsBinder as FamilyIncomePeriodsViewHolder
import common.app.base.library.childcare.reconciliation.binders.OutcomeBinder as OutcomeAmountViewHolder
import common.app.base.library.childcare.reconciliation.binders.BalanceDataBinder as TableViewHolder
import common.app.base.library.childcare.reconciliation.items.BalancedOnItem
import common.app.base.library.childcare.reconciliation.items.IncomePeriodsItem as FamilyIncomePeriodsViewItem
import common.app.base.library.childcare.reconciliation.items.OutcomeItem as OutcomeAmountItem
import common.app.base.library.childcare.reconciliation.items.RelatedServicesViewModel
import common.app.base.library.childcare.reconciliation.items.BalanceDataItem as TableViewItem
import app.core.common.widget.viewadapters.CardViewAdapter as CardItemViewHolder
import app.shared.core.ui.util.asMap
import app.mapping.asString
import shared.app.common.ui.layout.ItemSpacing
import app.core.common.widget.items.ButtonItem
import app.core.common.widget.items.CardItem
import app.core.common.widget.items.TextItem as CardTextItem
import app.core.common.widget.items.CardListElement
import app.core.common.widget.items.ButtonItem as DateButtonItem
import app.core.common.widget.items.TitleItem as DateTitleItem

class BalanceDetailViewObservable(
    jsViewModel: JsEngineViewModel
) : AbstractBaseObservable(jsViewModel) {

    /**
     * Reused list handed to the adapter; it is cleared and refilled in setItemViews on each
     * update.
     */
    private val itemViews: MutableList<CardListElement> = mutableListOf()

    /**
     * Starts true so the what's next panel stays out of the list until whatsNextData says
     * otherwise.
     */
    private var whatsNextHidden = true
    /**
     * Empty until a dateTitle arrives; the date title item is still added to the list when it is
     * empty.
     */
    private var dateTitle: String = ""

    private var tableViewItem: TableViewItem? = null
    private var whatsNextTitle: CardItem? = null
    private var whatsNextMessage: CardTextItem? = null
    var closeButton: ButtonItem? = null
    private var balancedOnViewItem: BalancedOnItem? = null
    private var outcomeAmountItemView: OutcomeAmountItem? = null
    private var familyIncomePeriodsTitle: String? = null
    private var familyIncomePeriodsViewItem: FamilyIncomePeriodsViewItem? = null
    var paymentHistoryButton: ButtonItem? = null
    private var relatedServicesViewModel: RelatedServicesViewModel? = null
    /**
     * Set by onPause so that onResume restarts observation only after a pause.
     */
    private var observationPaused: Boolean = false

    /**
     * Returns one id for a single observation covering all keys; each local key in the map is
     * bound to a path in the JS view model, and the callback reads values back by those local
     * keys.
     */
    override fun getObservableIds(): List<String> = listOf(
        viewModel.observeItemsInMap(
            hashMapOf(
                "dateTitle" to "currentViewModel.dateTitle",
                "balancedOn" to "currentViewModel.balancedOn",
                "outcomeData" to "currentViewModel.outcomeData",
                "familyIncomePeriodsTitle" to "currentViewModel.familyIncomePeriodsTitle",
                "familyIncomePeriods" to "currentViewModel.familyIncomePeriods",
                "balanceData" to "currentViewModel.balanceData",
                "whatsNextData" to "currentViewModel.whatsNextData",
                "insufficientInfoData" to "currentViewModel.insufficientInfoData",
                "relatedServices" to "currentViewModel.relatedServices",
                "paymentHistoryButton" to "currentViewModel.paymentHistoryButton",
                "closeButton" to "currentViewModel.closeButton"
            )
        ) { items ->
            items?.let {
                // A null items map skips the whole update, so the adapter keeps its last list.
                initDateTitle(it["dateTitle"]?.asString())
                initBalancedOn(it["balancedOn"]?.asMap())
                initOutComeData(it["outcomeData"]?.asMap())
                // The title must be stored before initFamilyIncomePeriods runs, because that item
                // captures familyIncomePeriodsTitle when it is built.
                initFamilyPeriodsIncomeTitle(it["familyIncomePeriodsTitle"]?.asString())
                // A value that is not a List casts to null and keeps the previous periods item.
                initFamilyIncomePeriods(it["familyIncomePeriods"] as? List<Map<String, String>>)
                initBalanceData(it["balanceData"]?.asMap())
                initWhatsNextData(it["whatsNextData"]?.asMap())
                initInsufficientData(it["insufficientInfoData"]?.asMap())
                initRelatedServices(it["relatedServices"]?.asMap())
                initPaymentHistoryButtonDate(it["paymentHistoryButton"]?.asMap())
                initCloseButtonDate(it["closeButton"]?.asMap())
                // Runs last so the list reflects every field parsed in this update.
                setItemViews()
            }
        }
    )

    /**
     * Declared before the init block because Kotlin runs property initializers and init blocks in
     * textual order, and the init block registers holders on this adapter.
     */
    val adapter = DhsRecyclerViewAdapter()

    // The values are read but not used
    private fun initInsufficientData(data: Map<String, Any>?) {
        data?.let {
            val hidden = it[HIDDEN] as Boolean
            val text = it[TEXT] as String
            val title = it[HEADING] as String
        }
    }

    private fun initDateTitle(data: String?) {
        data?.let {
            dateTitle = it
        }
    }

    private fun initBalancedOn(data: Map<String, Any>?) {
        data?.let {
            // Both value and label must be present strings; a missing one makes the cast fail with
            // an exception.
            balancedOnViewItem = BalancedOnItem(it[VALUE] as String, it[LABEL] as String)
        }
    }

    private fun initOutComeData(data: Map<String, Any>?) {
        data?.let {
            val hidden = it[HIDDEN] as Boolean

            // When the outcome is hidden nothing is built and the earlier item is cleared.
            if(!hidden) {
                // outcomeAmount must be a map holding string value and type entries, or the casts
                // throw.
                val outcomeAmount = it[OUTCOME_AMOUNT] as Map<String, Any>
                val value = outcomeAmount[VALUE] as String

                // The presence of the dueDate key picks the variant: with it the item is not
                // balanced and takes the due date's value as its label; without it the item is
                // balanced and has no label.
                if (it.containsKey(DUE_DATE)) {
                    val map = it[DUE_DATE] as Map<String, Any>
                    // A dueDate map that is empty builds nothing, so the item from an earlier
                    // update stays.
                    if (!map.isNullOrEmpty()) {
                        outcomeAmountItemView =
                                OutcomeAmountItem(
                                        isBalanced = false,
                                        outcomeTitle = it[OUTCOME_TITLE] as String,
                                        outcomeText = it[OUTCOME_TEXT] as String,
                                        type = outcomeAmount[TYPE] as String,
                                        value = value,
                                        label = map[VALUE] as String
                                )
                    }
                } else {
                    outcomeAmountItemView =
                            OutcomeAmountItem(
                                    isBalanced = true,
                                    outcomeTitle = it[OUTCOME_TITLE] as String,
                                    outcomeText = it[OUTCOME_TEXT] as String,
                                    type = outcomeAmount[TYPE] as String,
                                    value = value
                            )
                }
            } else {
                outcomeAmountItemView = null
            }
        }
    }

    private fun initFamilyIncomePeriods(data: List<Map<String, String>>?) {
        data?.let {
            // An empty list leaves any earlier periods item unchanged.
            if (it.isNotEmpty()) {
                familyIncomePeriodsViewItem =
                        FamilyIncomePeriodsViewItem(familyIncomePeriodsTitle, it)
            }
        }
    }

    private fun initFamilyPeriodsIncomeTitle(data: String?) {
        // Unlike the other fields, this one is overwritten with null when the value is absent.
        familyIncomePeriodsTitle = data
    }

    private fun initBalanceData(data: Map<String, Any>?) {
        data?.let {
            // The whole balanceData map is passed to the item, which reads its own entries.
            tableViewItem = TableViewItem(it)
        }
    }

    // "hidden": if true, the what's next panel is not displayed
    private fun initWhatsNextData(data: Map<String, Any>?) {
        data?.let {
            // hidden, heading and text are all required; a missing entry makes its cast throw.
            whatsNextHidden = it[HIDDEN] as Boolean
            whatsNextTitle = CardItem(
                it[HEADING] as String,
                spacing = ItemSpacing(top = 16)
            )
            whatsNextMessage = CardTextItem(
                it[TEXT] as String,
                spacing = ItemSpacing(top = 16)
            )
        }
    }

    private fun initRelatedServices(data: Map<String, Any>?) {
        data?.let {
            // The heading is read from the label key rather than heading, and buttons must be a
            // list of maps.
            relatedServicesViewModel =
                    RelatedServicesViewModel(
                            hidden = it[HIDDEN] as Boolean,
                            heading = it["label"] as String,
                            buttons = it["buttons"] as List<Map<String, Any>>
                    )
        }
    }

    private fun initPaymentHistoryButtonDate(data: Map<String, Any>?) {
        data?.let {
            // The click callback forwards the value it receives to jsEngine.dispatchAction, using
            // the same fixed string as the close button.
            paymentHistoryButton = DateButtonItem(
                    it,
                    ItemSpacing(top = 16)
            ) { jsMethod -> viewModel.jsEngine.dispatchAction("dhs-child-care-subsidy-reconciliation", jsMethod) }
        }
    }

    // this may be null
    private fun initCloseButtonDate(data: Map<String, Any>?) {
        data?.let {
            // Bottom spacing is added here because this button is the last item setItemViews
            // appends.
            closeButton = DateButtonItem(
                    it,
                    ItemSpacing(top = 8, bottom = 16)
            ) { jsMethod -> viewModel.jsEngine.dispatchAction("dhs-child-care-subsidy-reconciliation", jsMethod) }
        }
    }

    companion object {
        const val VALUE = "value"
        const val LABEL = "label"
        const val OUTCOME_AMOUNT = "outcomeAmount"
        const val TYPE = "type"
        const val PERIOD = "period"
        const val DUE_DATE = "dueDate"
        const val HIDDEN = "hidden"
        const val TEXT = "text"
        const val HEADING = "heading"
        const val BUTTONS = "buttons"
        const val OUTCOME_TITLE = "outcomeTitle"
        const val OUTCOME_TEXT = "outcomeText"
    }

    init {
        // Each registration binds an item's view type to the holder that draws it, for use when
        // setData supplies items.
        adapter.registerAdapter(FamilyIncomePeriodsViewItem.viewType(),
                FamilyIncomePeriodsViewHolder()
        )

        adapter.registerAdapter(OutcomeAmountItem.viewType(),
                OutcomeAmountViewHolder()
        )

        adapter.registerAdapter(TableViewItem.viewType(),
                TableViewHolder()
        )

        // The what's next title is a CardItem and is drawn by this holder.
        adapter.registerAdapter(CardItem.TYPE.viewType(),
                CardItemViewHolder()
        )

        adapter.registerAdapter(BalancedOnItem.viewType(),
                BalancedOnViewHolder()
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Observation is stopped before the flag is set, so onResume knows it has to restart it.
        stopObserving()
        observationPaused = true
    }

    /**
     * Method for life-cycle, resuming the observation that was previously paused on lifecycle ON_PAUSE
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // On a resume with no earlier pause the flag is false and observation is not started again
        // here.
        if (observationPaused) {
            startObserving()
        }
        observationPaused = false
    }

    // Rebuilds the adapter's list from the items parsed so far
    private fun setItemViews() {

        // Clearing first stops items from an earlier update from doubling up.
        itemViews.clear()

        // The date title always comes first, followed by the optional items in a fixed order, each
        // skipped while its field is null.
        itemViews.add(DateTitleItem(dateTitle, ItemSpacing(top = 16)))

        balancedOnViewItem?.let { balancedOnViewItem->
            itemViews.add(balancedOnViewItem)
        }

        outcomeAmountItemView?.let { outcomeAmountItemView ->
            itemViews.add(outcomeAmountItemView)
        }

        familyIncomePeriodsViewItem?.let { familyIncomePeriodsViewItem->
            itemViews.add(familyIncomePeriodsViewItem)
        }

        tableViewItem?.let { tableViewItem ->
            itemViews.add(tableViewItem)
        }

        // The what's next title and message are added as a pair, only when the panel is not
        // hidden.
        if (!whatsNextHidden) {
            whatsNextTitle?.let { whatsNextTitle ->
                itemViews.add(whatsNextTitle)
            }
            whatsNextMessage?.let { whatsNextMessage ->
                itemViews.add(whatsNextMessage)
            }
        }

        paymentHistoryButton?.let { paymentHistoryButton ->
            if (!paymentHistoryButton.button.isHidden()) {
                itemViews.add(paymentHistoryButton)
            }
        }

        // The close button is added whenever it has been built, with no hidden check.
        closeButton?.let {
            itemViews.add(it)
        }

        // The same list instance is passed to the adapter on every update.
        adapter.setData(itemViews)
    }
}
