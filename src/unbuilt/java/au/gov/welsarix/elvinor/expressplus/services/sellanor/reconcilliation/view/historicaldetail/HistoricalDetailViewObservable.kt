/*
 * Turns values observed from the JS engine's current view model into an ordered list of typed rows
 * for a RecyclerView. Each update clears items and rebuilds them in a fixed order: date title,
 * needs-balancing heading, balanced-on row, assessment text, outcome, family income table, balance
 * data and close link. Two fields carry state between steps of one rebuild: hasNeedsBalancing
 * suppresses the balanced-on row, and familyIncomePeriodsTitle names the table. Only the final
 * close-link step pushes the list to the adapter, so the screen changes once per update.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.reconcilliation.view.historicaldetail

import android.content.Context
import androidx.databinding.Bindable
import app.mapping.asMutableMap
import app.mapping.asString
import app.models.ActionLinkModel
import app.models.HeadingViewItem
import app.models.MessageModel
import app.models.SpannableMessage
import app.models.TypedModel
import app.reconciliation.adapters.LabelMessageAdapter
import app.reconciliation.adapters.OutcomeOfBalanceAdapter
import app.reconciliation.adapters.RecoTableAdapter
import app.reconciliation.adapters.ReconciliationAdapter
import app.reconciliation.items.LabelMessageItem
import app.reconciliation.items.OutcomeOfBalanceItem
import app.reconciliation.items.RecoTableItem
import app.reconciliation.items.ReconciliationItem
import au.gov.welsarix.elvinor.expressplus.libs.jscore.AbstractBaseObservable
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JsEngineViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.adapters.BodyTextDelegate
import au.gov.welsarix.elvinor.expressplus.libs.widget.adapters.DhsRecyclerViewAdapter
import au.gov.welsarix.elvinor.expressplus.libs.widget.adapters.SubheadingDelegate
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData
import au.gov.welsarix.centrelinkexpressplus.R
import kotlinx.coroutines.CoroutineDispatcher

class HistoricalDetailViewObservable(
    jsEngineViewModel: JsEngineViewModel,
    private val context: Context,
    mainDispatcher: CoroutineDispatcher
) : AbstractBaseObservable(jsEngineViewModel) {

    /**
     * Cleared at the start of each update, then rebuilt from that update's values.
     */
    private val items: MutableList<TypedModel> = mutableListOf()
    /**
     * Set by setFamilyIncomePeriodsTitle during each rebuild and read by addFamilyIncomePeriods
     * right after it; a null title is passed to the table unchanged.
     */
    private var familyIncomePeriodsTitle: String? = null
    /**
     * Set from each update's needsBalancingText; while it is non-empty, balanced-on rows are
     * skipped.
     */
    private var hasNeedsBalancing: Boolean = false

    /**
     * Registers one delegate per view type, so a row's view type decides which adapter renders it.
     */
    val adapter = DhsRecyclerViewAdapter(mainDispatcher).apply {
        addDelegate(RecoTableItem.viewType(), RecoTableAdapter())
        addDelegate(OutcomeOfBalanceItem.viewType(), OutcomeOfBalanceAdapter())
        addDelegate(ReconciliationItem.viewType(), ReconciliationAdapter(true))
        addDelegate(LabelMessageItem.viewType(), LabelMessageAdapter())
        addDelegate(MessageModel.viewType(), BodyTextDelegate())
        addDelegate(HeadingViewItem.viewType(), SubheadingDelegate())
    }

    @Bindable
    val viewState = ButtonModel()

    /**
     * Declares one observation: keys on the left name the entries in the callback's map, and the
     * values are the view-model paths they track. Because this is a getter, observeItemsInMap runs
     * again on each read.
     */
    override val observableIds: List<String>
        get() = listOf(
            viewModel.observeItemsInMap(
                hashMapOf(
                    "historicalDateTitle" to "currentViewModel.historicalDateTitle",
                    "historicalBalancedOn" to "currentViewModel.historicalBalancedOn",
                    "historicalAssessmentText" to "currentViewModel.historicalAssessmentText",
                    "historicalOutcomeData" to "currentViewModel.historicalOutcomeData",
                    "needsBalancingText" to "currentViewModel.needsBalancingText",
                    "historicalFamilyIncomePeriodsTitle" to "currentViewModel.historicalFamilyIncomePeriodsTitle",
                    "historicalFamilyIncomePeriods" to "currentViewModel.historicalFamilyIncomePeriods",
                    "historicalBalanceData" to "currentViewModel.historicalBalanceData",
                    "historicalCloseButton" to "currentViewModel.historicalCloseButton"
                )
            ) {
                // A null update does nothing, so the previous rows and adapter data stay in place.
                it?.run {
                    // Without this, each update would append to the rows of the previous one.
                    items.clear()
                    addDateTitle(get("historicalDateTitle")?.asString())
                    // Must run before addBalancedOn, which reads the flag this sets; for example,
                    // text "x" sets it true and the balanced-on row is left out.
                    addNeedsBalancing(get("needsBalancingText")?.asString())
                    addBalancedOn(get("historicalBalancedOn")?.asMutableMap())
                    addAssessmentText(get("historicalAssessmentText")?.asMutableMap())
                    addOutcomeData(get("historicalOutcomeData")?.asMutableMap())
                    // Stored before addFamilyIncomePeriods so the table gets this update's title
                    // rather than the previous one.
                    setFamilyIncomePeriodsTitle(get("historicalFamilyIncomePeriodsTitle")?.asString())
                    // A value that is not a List becomes null through as?, so no table is added.
                    addFamilyIncomePeriods(get("historicalFamilyIncomePeriods") as? List<Map<String, String>>)
                    addBalanceData(get("historicalBalanceData")?.asMutableMap())
                    // Kept last because addCloseButton is the step that sends the finished list to
                    // the adapter.
                    addCloseButton(get("historicalCloseButton")?.asMutableMap())
                }
            }
        )

    /**
     * Yields the withheld-arrears string resource when true and an empty string otherwise.
     */
    private fun buildArrearsMessage(isArrearsWithHeld: Boolean): String {
        return if (isArrearsWithHeld) {
            context.getString(R.string.ccs_arrears_withheld_msg)
        } else {
            ""
        }
    }

    /**
     * Adds the link even when value is null, then sends a copy of items so the next update's clear
     * does not alter the adapter's data. Tapping dispatches the
     * dhs-child-care-subsidy-reconciliation action with the callback's argument.
     */
    private fun addCloseButton(value: MutableMap<String, Any>?) {
        items.add(ActionLinkModel(value, MarginPaddingData(top = 16, bottom = 16)) {
            viewModel.jsEngine.dispatchAction("dhs-child-care-subsidy-reconciliation", it)
        })
        adapter.setData(items.toList())
    }

    private fun addDateTitle(value: String?) {
        if (value != null) {
            items += SpannableMessage(value, MarginPaddingData(top = 16))
        }
    }

    /**
     * The map must hold a Boolean hidden and, when hidden is false, a String label; any other
     * shape makes the casts throw.
     */
    private fun addAssessmentText(value: MutableMap<String, Any>?) {
        if (value != null && !(value["hidden"] as Boolean)) {
            items.add(MessageModel(value["label"] as String, MarginPaddingData(top = 8)))
        }
    }

    private fun addBalanceData(value: MutableMap<String, Any>?) {
        if (value != null) {
            items += ReconciliationItem(value)
        }
    }

    /**
     * Skipped when value is null or needs-balancing text was set this update; value and label must
     * both be Strings.
     */
    private fun addBalancedOn(value: MutableMap<String, Any>?) {
        if (value != null && !hasNeedsBalancing) {
            items += LabelMessageItem(value["value"] as String, value["label"] as String)
        }
    }

    private fun addFamilyIncomePeriods(value: List<Map<String, String>>?) {
        if (value != null && value.isNotEmpty()) {
            items += RecoTableItem(familyIncomePeriodsTitle, value)
        }
    }

    /**
     * Builds the outcome row in one of two forms. With a dueDate key, the first flag is false and
     * the due date's value is passed; an empty dueDate map adds no row at all. Without dueDate,
     * the flag is true and arrears text is added. outcomeAmount must hold String type and value
     * entries, and hidden must be a Boolean.
     */
    private fun addOutcomeData(value: MutableMap<String, Any>?) {
        if (value != null && !(value["hidden"] as Boolean)) {
            val amount = value["outcomeAmount"] as Map<String, Any>
            val outcomeValue = amount["value"] as String
            if (value.containsKey("dueDate")) {
                (value["dueDate"] as Map<String, Any>).takeIf { it.isNotEmpty() }?.also {
                    items += OutcomeOfBalanceItem(
                        false,
                        value["outcomeTitle"] as String,
                        value["outcomeText"] as String,
                        amount["type"] as String,
                        outcomeValue,
                        dueDate = it["value"] as String
                    )
                }
            } else {
                // A missing or non-Boolean isArrearsWithHeld counts as false, which gives an empty
                // arrears message.
                val isArrearsWithHeld = value["isArrearsWithHeld"] as? Boolean ?: false
                items += OutcomeOfBalanceItem(
                    true,
                    value["outcomeTitle"] as String,
                    value["outcomeText"] as String,
                    amount["type"] as String,
                    outcomeValue,
                    buildArrearsMessage(isArrearsWithHeld),
                    isArrearsWithHeld = isArrearsWithHeld
                )
            }
        }
    }

    private fun setFamilyIncomePeriodsTitle(value: String?) {
        familyIncomePeriodsTitle = value
    }

    private fun addNeedsBalancing(value: String?) {
        // Null or empty text adds no heading and clears the flag.
        hasNeedsBalancing = !value.isNullOrEmpty()
        if (!value.isNullOrEmpty()) {
            items.add(HeadingViewItem(value, MarginPaddingData(top = 8)))
        }
    }
}
