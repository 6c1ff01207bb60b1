package common.app.base.library.childcare.reconciliation.items

import app.core.common.widget.items.CardListElement

/** The payment balancing result rows; each kind's view type follows DhsRecyclerViewAdapter's own. */
enum class ReconciliationItemType {
    BALANCED_ON,
    OUTCOME,
    INCOME_PERIODS,
    BALANCE_DATA;

    fun viewType(): Int = 1000 + ordinal
}

/** When the year was balanced ("Balanced on", the day). */
class BalancedOnItem(val value: String, val label: String) : CardListElement {
    override fun viewType(): Int = VIEW_TYPE.viewType()

    companion object {
        val VIEW_TYPE = ReconciliationItemType.BALANCED_ON

        fun viewType(): Int = VIEW_TYPE.viewType()
    }
}

/** The year's outcome: its title and text, the amount and its kind, and (label) when a debt is due. */
class OutcomeItem(
    val isBalanced: Boolean,
    val outcomeTitle: String,
    val outcomeText: String,
    val type: String,
    val value: String,
    val label: String? = null
) : CardListElement {
    override fun viewType(): Int = VIEW_TYPE.viewType()

    companion object {
        val VIEW_TYPE = ReconciliationItemType.OUTCOME

        fun viewType(): Int = VIEW_TYPE.viewType()
    }
}

/** The family's income over the year's periods (each a "label" and a "value"), under a title. */
class IncomePeriodsItem(val title: String?, val periods: List<Map<String, String>>) : CardListElement {
    override fun viewType(): Int = VIEW_TYPE.viewType()

    companion object {
        val VIEW_TYPE = ReconciliationItemType.INCOME_PERIODS

        fun viewType(): Int = VIEW_TYPE.viewType()
    }
}

/** The balancing's figures: its "rows", each a "label" and a "value". */
class BalanceDataItem(val data: Map<String, Any?>) : CardListElement {
    @Suppress("UNCHECKED_CAST")
    val rows: List<Map<String, Any?>>
        get() = data["rows"] as? List<Map<String, Any?>> ?: emptyList()

    override fun viewType(): Int = VIEW_TYPE.viewType()

    companion object {
        val VIEW_TYPE = ReconciliationItemType.BALANCE_DATA

        fun viewType(): Int = VIEW_TYPE.viewType()
    }
}

/** The services related to the year's result: whether shown, their heading and their buttons. */
class RelatedServicesViewModel(val hidden: Boolean, val heading: String, val buttons: List<Map<String, Any>>)
