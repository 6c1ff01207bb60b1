/*
 * Turns a summary map from the JavaScript engine into the list of dashboard tiles shown by a
 * recycler view adapter. When jsSummary receives a new map, updateDataFromJavaScript passes each
 * sub-map to its setter. Each setter either stores the value or pushes it into a button or tile
 * model that is built once and reused. attachViewItems then rebuilds the item list from that
 * stored state in a fixed order and hands a copy to the adapter on the activity's main dispatcher.
 * Taps on tiles and buttons go back to the JavaScript engine as actions under "dhs-ccs-dashboard".
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.viewobservables

import android.text.TextUtils

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.adapters.DhsRecyclerViewAdapter
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.resolveString
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.AppHost
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.CcsDashboardActivity
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.model.Claim

import app.annotations.FieldDescription
import app.childcare.summary.SummaryViewItem
import app.models.ActionButtonModel
import app.models.ActionTileHolder
import app.models.ButtonTileModel
import app.models.MessageModel
import app.models.SpannableMessage
import app.models.TypedModel

import adapters.ActivityTestDelegate

import kotlinx.coroutines.launch

import au.gov.welsarix.centrelinkexpressplus.R

/**
 * The activity serves three roles here: lifecycle owner for claim tiles, source of the main
 * dispatcher, and context for resolving strings.
 */
class SummaryViewObservable(private val context: CcsDashboardActivity) : BaseObservable() {

    @field:FieldDescription(context = "dhs-ccs-dashboard", spec = "summary", deep = true)
    var jsSummary: Map<String, Any?>? = null
        set(value) {
            // Null is ignored, and so is a map that equals the current one, so re-sending
            // identical data does not rebuild the list. Once a map is set, this setter cannot
            // clear it back to null.
            if (value != null && field != value) {
                field = value
                updateDataFromJavaScript(value)
            }
        }

    /**
     * These hold the latest data between updates. Most setters return early on null, so a key
     * missing from a later summary keeps the earlier value. setAddChildButton is the exception and
     * overwrites with null.
     */
    private var addChildButton: Map<String, Any?>? = null
    private var childrenDataList: List<MutableMap<String, Any?>>? = null
    private var claimList: List<Map<String, Any?>>? = null
    private var enrolmentsData: Map<String, Any?>? = null
    private val lifecycleOwner: LifecycleOwner = context
    val adapter: DhsRecyclerViewAdapter = DhsRecyclerViewAdapter(context.mainDispatcher)
    /**
     * This working buffer is cleared and refilled on every rebuild; the adapter only ever receives
     * a copy of it.
     */
    private val items: MutableList<TypedModel> = mutableListOf()
    @Bindable
    var withholding: String = ""
    @Bindable
    var partnerHidden: Boolean = true
    @Bindable
    var customerHours: String = ""
    @Bindable
    var partnerHours: String = ""
    @Bindable
    var activityTestCardHidden: Boolean = true
    private var isCovidExtraHoursHidden = true
    private val fieButton = ButtonModel()
    private var fieFinancialYear = ""
    private var activityTestOnTapped = ""
    private val withholdingsButton = ButtonModel()
    private val paymentBalancingButton = ButtonModel()
    /**
     * A single tile instance with a yellow background is created here and rebound by
     * setCovidExtraHoursButton on each update.
     */
    private val covidExtraHoursTile = DhsActionTileViewModel(context).apply {
        setBackgroundColor(R.color.bt_yellow)
        prepare()
    }

    init {
        // Renders the activity test card item
        adapter.register(SummaryViewItem.classHash(), ActivityTestDelegate())
    }

    private fun attachViewItems() {
        DhsLogger.tag(TAG).debug("attachViewItems - fie hidden: %b", isFieHidden())
        DhsLogger.tag(TAG).debug("attachViewItems - activity test visible: %b", isActivityTestVisible())
        DhsLogger.tag(TAG).debug("attachViewItems - withholdings visible: %b", isWithholdingsVisible())
        DhsLogger.tag(TAG).debug("attachViewItems - payment balancing visible: %b", isPaymentBalancingVisible())

        // Items are appended in display order: COVID tile, income estimate, activity test card,
        // withholdings, payment balancing, claims section, then children.
        items.clear()
        if (!isCovidExtraHoursHidden) {
            items += ActionTileHolder(covidExtraHoursTile)
        }
        if (!isFieHidden()) {
            items += ButtonTileModel(fieFinancialYear, fieButton)
        }
        if (isActivityTestVisible()) {
            items += SummaryViewItem(this)
        }
        if (isWithholdingsVisible()) {
            items += ButtonTileModel(resolveString(context, R.string.cdb_withholdings_label), withholdingsButton)
        }
        if (isPaymentBalancingVisible()) {
            items += ButtonTileModel(resolveString(context, R.string.cdb_reconciliation_label), paymentBalancingButton)
        }
        if (isAddChildVisible()) {
            // The claims header and intro message are added only when at least one claim exists.
            // When there are no claims, the section can still show just the add-child button.
            claimList?.takeIf { it.isNotEmpty() }?.let {
                items += SpannableMessage(resolveString(context, R.string.cdb_your_claims), MarginPaddingData(marginTop = 16))
                items += MessageModel(resolveString(context, R.string.cdb_add_child_to_child_subsidy))

                it.map { item -> Claim.fromMap(item) }
                    .forEach { claim ->
                        val tileModel = DhsActionTileViewModel(lifecycleOwner).apply {
                            // Each claim gets a new tile on every rebuild. Tapping it dispatches
                            // that claim's onTapped value.
                            setHeader(claim.title, claim.subtitle, claim.icon)
                            claim.textItems.forEach { textData -> addTextWrapper(textData) }
                            refresh()
                            setOnClick {
                                AppHost.host.jsEngine()?.dispatchAction("dhs-ccs-dashboard", claim.onTapped)
                            }
                        }
                        items += ActionTileHolder(tileModel)
                    }
            }

            if (isAddChildButtonVisible()) {
                items += ActionButtonModel(addChildButton) {
                    AppHost.host.jsEngine()?.dispatchAction("dhs-ccs-dashboard", it)
                }
            }
        }
        childrenDataList?.takeIf { it.isNotEmpty() }?.let {
            items += SpannableMessage(resolveString(context, R.string.cdb_children_assessed), MarginPaddingData(marginTop = 16))
            it.forEach { map ->
                val e = ButtonModel()
                // This writes the label into the child's own map, so an age of 4 becomes "Age: 4".
                // A non-Int age or a non-String name throws ClassCastException.
                map["label"] = "Age: ${map["age"] as Int}"
                e.update(map) { action -> AppHost.host.jsEngine()?.dispatchAction("dhs-ccs-dashboard", action) }
                items += ButtonTileModel(map["name"] as String, e, stripVisible = false)
            }
        }
        // Copying matters because the launch runs later; without the copy, a following rebuild's
        // clear() could change the list before the adapter reads it.
        val snapshot = items.toMutableList()
        context.lifecycleScope.launch(context.mainDispatcher) {
            adapter.setData(snapshot)
        }
    }

    private fun isActivityTestVisible(): Boolean = !activityTestCardHidden
    /**
     * A missing or non-Boolean "hidden" counts as hidden. For example, {"hidden": false} shows the
     * button, while {} does not.
     */
    private fun isAddChildButtonVisible(): Boolean = addChildButton != null && !(addChildButton?.get("hidden") as? Boolean ?: true)
    private fun isAddChildVisible(): Boolean = claimList?.isNotEmpty() == true || isAddChildButtonVisible()

    private fun isFieHidden(): Boolean =
        fieButton.isHidden()
    private fun isPaymentBalancingVisible(): Boolean = !paymentBalancingButton.isHidden()
    private fun isWithholdingsVisible(): Boolean = !withholdingsButton.isHidden()

    private fun setActivityTestHours(value: Map<String, Any?>?) {
        // The block is used only if it has "you" or "partner". Otherwise its "hidden" and
        // "onTapped" values are ignored too, and the card keeps its previous state.
        if (value == null || !(value.containsKey("you") || value.containsKey("partner"))) return

       // When "you" is absent, customerHours keeps its old value. partnerHours, by contrast, is
       // cleared when "partner" is absent, which hides the partner row.
       if (value.containsKey("you")) customerHours = (value["you"] as Int).toString()
        partnerHours = if (value.containsKey("partner")) (value["partner"] as Int).toString() else ""
        partnerHidden = TextUtils.isEmpty(partnerHours)
        // A missing "hidden" shows the card.
        activityTestCardHidden = value["hidden"] as? Boolean ?: false
        activityTestOnTapped = value["onTapped"] as? String ?: ""
    }

    private fun setAddChildButton(value: Map<String, Any?>?) {
        this.addChildButton = value
    }

    private fun setChildren(value: ArrayList<MutableMap<String, Any?>>?) {
        if (value == null) return
        this.childrenDataList = value
    }

    private fun setClaims(value: ArrayList<Map<String, Any?>>?) {
        if (value == null) return
        claimList = value
    }
    
    private fun setCovidExtraHoursButton(value: MutableMap<String, Any?>?) {
        if (value == null) return
        // A missing "hidden" shows the COVID tile.
        isCovidExtraHoursHidden = value["hidden"] as? Boolean ?: false
        // Both texts are overwritten in the incoming map with local strings, replacing any label
        // or sublabel sent by JavaScript.
        value["label"] = resolveString(context, R.string.cdb_covid_card_label)
        value["sublabel"] = resolveString(context, R.string.cdb_covid_card_sub_label)
        covidExtraHoursTile.bind(value, textStyle = R.style.bt_sub_heading) {
            AppHost.host.jsEngine()?.dispatchAction("dhs-ccs-dashboard", it)
        }
        covidExtraHoursTile.refresh()
    }

    private fun setEnrolmentButton(value: Map<String, Any?>?) {
        if (value == null) return
        enrolmentsData = value
    }

    private fun setIncomeEstimate(value: MutableMap<String, Any?>?) {
        if (value == null) return
        // Both "financialYear" and "income" must be Strings, or the cast throws. "income" becomes
        // the button label.
        fieFinancialYear = "Family Income Estimate ${value["financialYear"] as String}"
        value["label"] = value["income"] as String
        fieButton.update(value) { action -> AppHost.host.jsEngine()?.dispatchAction("dhs-ccs-dashboard", action) }
    }

    private fun setReconciliations(value: Map<String, Any?>?) {
        if (value == null) return
        paymentBalancingButton.update(value) { onTapped ->
            AppHost.host.jsEngine()?.dispatchAction("dhs-ccs-dashboard", onTapped)
        }
    }

    private fun setWithholdings(value: Map<String, Any?>?) {
        if (value == null) return
        withholdingsButton.update(value) { onTapped ->
            AppHost.host.jsEngine()?.dispatchAction("dhs-ccs-dashboard", onTapped)
        }
    }

    private fun updateDataFromJavaScript(data: Map<String, Any?>?) {
        if (data == null) return
        // Each cast to a generic map only checks the Map or ArrayList type, not the element types.
        // A key with the wrong type becomes null, and that setter keeps its earlier state.
        setIncomeEstimate(data["incomeEstimate"] as? MutableMap<String, Any?>)
        setActivityTestHours(data["activityTestHours"] as? Map<String, Any?>)
        setEnrolmentButton(data["enrolmentButton"] as? Map<String, Any?>)
        setWithholdings(data["withholdingButton"] as? Map<String, Any?>)
        setReconciliations(data["paymentBalancingButton"] as? Map<String, Any?>)
        setClaims(data["claims"] as? ArrayList<Map<String, Any?>> )
        setAddChildButton(data["addChildButton"] as? Map<String, Any?>?)
        setChildren(data["children"] as? ArrayList<MutableMap<String, Any?>>)
        setCovidExtraHoursButton(data["covidExtraHours"] as? MutableMap<String, Any?>)

        // This must run after all setters, because it reads the state they store.
        attachViewItems()
    }

    /**
     * This dispatches the onTapped value from the most recent activity test block that passed the
     * "you"/"partner" check.
     */
    fun onActivityTestClicked() {
        AppHost.host.jsEngine()?.dispatchAction("dhs-ccs-dashboard", activityTestOnTapped)
    }

    companion object {
        private const val TAG = "SummaryViewObservable"
    }
}
