/*
 * Turns a summary map pushed from JavaScript into the list of dashboard cards shown by a
 * RecyclerView adapter, plus bindable fields for the activity-test card. Assigning a new, non-null
 * map to jsSummary runs each section setter in turn. Each setter stores its section or applies it
 * to a button or tile model, and then attachViewItems rebuilds the whole item list from that
 * stored state. Each tap handler forwards its payload to the event bus under the
 * "dhs-ccs-dashboard" context, and the adapter receives a copy of the list on the main thread.
 */
package au.gov.welsarix.lib.sellanor.dashboard.viewobservables

import android.text.TextUtils

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.lifecycle.LifecycleOwner

import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.lib.sellanor.dashboard.model.Claim
import au.gov.welsarix.widget.adapters.DhsRecyclerViewAdapter
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel

import au.gov.welsarix.jscore.annotations.JsBinding
import app.modules.base.lib.ccs.DrawableIds
import app.modules.base.lib.ccs.StringIds
import app.modules.base.lib.ccs.StyleIds
import app.modules.base.lib.ccs.dashboard.EventBusHolder
import common.mobile.app.childcare.dashboard.shared.holders.ActivityTestViewHolderFactory
import common.mobile.app.childcare.dashboard.shared.items.ActivityTestItem
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.shared.core.ui.utils.ContextUtils
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import shared.app.common.ui.layout.ItemSpacing
import common.mobile.app.ui.items.ActionButtonItem
import common.mobile.app.ui.items.ActionTileItem
import common.mobile.app.ui.items.ButtonCardItem
import app.core.common.widget.items.CardItem2
import app.core.common.widget.items.CardListElement
import app.core.common.widget.items.HeaderItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SummaryViewObservable(private val lifecycleOwner: LifecycleOwner) : BaseObservable() {

    companion object {
        private const val TAG = "SummaryViewObservable"
    }

    /**
     * Text for the activity-test card; only setActivityTestHours writes these fields.
     */
    @Bindable var customerHours = ""
    @Bindable var partnerHours = ""
    /**
     * Kept true whenever partnerHours is empty.
     */
    @Bindable var partnerHidden = true
    @Bindable var activityTestCardHidden = true
    @Bindable var withholding = ""

    val adapter = DhsRecyclerViewAdapter()
    /**
     * Reused across rebuilds and cleared at the start of each attachViewItems call.
     */
    private var items = mutableListOf<CardListElement>()

    private var enrolmentsData: Map<String, Any>? = null

    /**
     * Section state persists between summaries: most setters return early on null, so a missing
     * section keeps the previously received data.
     */
    private var claimList: List<MutableMap<String, Any>>? = null
    private var addChildButton: Map<String, Any>? = null
    private var childrenDataList: List<MutableMap<String, Any>>? = null

    private val fieButton = ActionHandler()
    private var fieFinancialYear = ""

    /**
     * Payload sent by onActivityTestClicked, or an empty string if no summary supplied one.
     */
    private var activityTestOnTapped: String = ""

    private val withholdingsButton = ActionHandler()
    private val paymentBalancingButton = ActionHandler()

    /**
     * Stays true until a summary carries a covidExtraHours section.
     */
    private var isCovidExtraHoursHidden = true

    /**
     * Created once and reused for every rebuild, starting in its loading state.
     */
    private val covidExtraHoursTile = DhsActionTileViewModel(lifecycleOwner).apply {
        setCount(DrawableIds.covidExtraHours)
        showLoading()
    }

    /**
     * ActivityTestItem needs its view holder factory registered before items of that type reach
     * the adapter.
     */
    init {
        adapter.registerAdapter(ActivityTestItem.viewType(), ActivityTestViewHolderFactory())
    }

    private fun setWithholdings(withholdings: Map<String, Any?>?) {
        if (withholdings == null) return

        withholdingsButton.update(withholdings) {
            EventBusHolder.instance().dispatchAction("dhs-ccs-dashboard", it)
        }
    }

    private fun setCovidExtraHoursButton(covidExtraHours: MutableMap<String, Any>?) {
        if (covidExtraHours == null) return

        // A missing or non-Boolean "hidden" counts as false, so the tile is shown.
        isCovidExtraHoursHidden = covidExtraHours["hidden"] as? Boolean ?: false

        val context = DHSApplication.getInstance()
        // The incoming map's label and sublabel are overwritten with local strings before the tile
        // reads them.
        covidExtraHours["label"] = ContextUtils.getString(context, StringIds.card_covid_extra_hours__heading)
        covidExtraHours["sublabel"] = ContextUtils.getString(context, StringIds.card_covid_extra_hours__cta)
        covidExtraHoursTile.updateData(
            covidExtraHours,
            style = StyleIds.covidExtraHoursTile
        ) { EventBusHolder.instance().dispatchAction("dhs-ccs-dashboard", it) }
        covidExtraHoursTile.notifyViewsChanged()
    }

    private fun setReconciliations(reconciliations: Map<String, Any?>?) {
        if (reconciliations == null) return

        paymentBalancingButton.update(reconciliations) {
            EventBusHolder.instance().dispatchAction("dhs-ccs-dashboard", it)
        }
    }

    private fun setEnrolmentButton(enrolment: Map<String, Any>?) {
        if (enrolment == null) return

        enrolmentsData = enrolment
    }

    private fun setClaims(claims: ArrayList<MutableMap<String, Any>>?) {
        if (claims == null) return
        claimList = claims
    }

    private fun setAddChildButton(addChild: Map<String, Any>?) {
        // Unlike the other setters this assigns null too, so a summary without addChildButton
        // hides the button.
        addChildButton = addChild
    }

    private fun setChildren(children: ArrayList<MutableMap<String, Any>>?) {
        if (children == null) return
        childrenDataList = children
    }

    private fun setIncomeEstimate(incomeEstimate: MutableMap<String, Any>?) {
        if (incomeEstimate == null) return

        // Both financialYear and income must be Strings, otherwise the casts throw; the year is
        // appended to the fixed heading and the income becomes the button label.
        fieFinancialYear = "Family Income Estimate ${incomeEstimate["financialYear"] as String}"
        incomeEstimate["label"] = incomeEstimate["income"] as String
        fieButton.update(incomeEstimate) {
            EventBusHolder.instance().dispatchAction("dhs-ccs-dashboard", it)
        }
    }

    private fun setActivityTestHours(activityTestHours: Map<String, Any?>?) {
        if (activityTestHours == null) return

        // With neither key present nothing changes, including the hidden flag and tap payload.
        if (!activityTestHours.containsKey("you") && !activityTestHours.containsKey("partner")) return

        // A missing "you" keeps the old customer value, while a missing "partner" resets
        // partnerHours to empty. Values must be Int; for {"you": 15} customerHours becomes "15",
        // partnerHours "" and partnerHidden true.
        if (activityTestHours.containsKey("you"))
            customerHours = (activityTestHours["you"] as Int).toString()

        partnerHours = if (activityTestHours.containsKey("partner"))
            (activityTestHours["partner"] as Int).toString() else ""

        partnerHidden = TextUtils.isEmpty(partnerHours)

        // A missing "hidden" shows the card.
        activityTestCardHidden = activityTestHours["hidden"] as? Boolean ?: false
        activityTestOnTapped = activityTestHours["onTapped"] as? String ?: ""
    }

    @JsBinding(context = "dhs-ccs-dashboard", spec = "summary", deep = true)
    var jsSummary: MutableMap<String, Any>? = null
        set(summary) {
            // The != comparison uses equals, so a map with the same contents as the current one is
            // ignored and no rebuild runs.
            if (summary != null && field != summary) {
                field = summary
                updateDataFromJavaScript(summary)
            }
        }

    /**
     * The setters must all run before attachViewItems, which reads the state they leave behind.
     */
    private fun updateDataFromJavaScript(summary: MutableMap<String, Any>?) {
        if (summary == null) return

        setIncomeEstimate(summary["incomeEstimate"] as? MutableMap<String, Any>)
        setActivityTestHours(summary["activityTestHours"] as? Map<String, Any?>)
        setEnrolmentButton(summary["enrolmentButton"] as? Map<String, Any>)
        setWithholdings(summary["withholdingButton"] as? Map<String, Any?>)
        setReconciliations(summary["paymentBalancingButton"] as? Map<String, Any?>)
        setClaims(summary["claims"] as? ArrayList<MutableMap<String, Any>>)
        setAddChildButton(summary["addChildButton"] as? Map<String, Any>)
        setChildren(summary["children"] as? ArrayList<MutableMap<String, Any>>)
        setCovidExtraHoursButton(summary["covidExtraHours"] as? MutableMap<String, Any>)

        attachViewItems()
    }

    private fun isAddChildVisible(): Boolean {
        // True when there is at least one claim or the add-child button is not hidden.
        return claimList?.isNotEmpty() == true || isAddChildButtonVisible()
    }

    private fun isAddChildButtonVisible(): Boolean {
        // A missing button or missing "hidden" flag counts as hidden.
        return !(addChildButton?.get("hidden") as? Boolean ?: true)
    }

    private fun isFieHidden() = fieButton.isHidden()

    private fun isActivityTestVisible() = !activityTestCardHidden

    private fun isWithholdingsVisible() = !withholdingsButton.isHidden()

    private fun isPaymentBalancingVisible() = !paymentBalancingButton.isHidden()

    private fun attachViewItems() {
        Logger.tag(TAG).i("attachViewItems - fie hidden: %b", isFieHidden())
        Logger.tag(TAG).i("attachViewItems - activity test visible: %b", isActivityTestVisible())
        Logger.tag(TAG).i("attachViewItems - withholdings visible: %b", isWithholdingsVisible())
        Logger.tag(TAG).i("attachViewItems - payment balancing visible: %b", isPaymentBalancingVisible())
        val context = DHSApplication.getInstance()

        // The order of these blocks sets the on-screen order: COVID tile, income estimate,
        // activity test, withholdings, payment balancing, claims section, then the children list.
        items.clear()
        if (!isCovidExtraHoursHidden) {
            items += ActionTileItem(covidExtraHoursTile)
        }
        if (!isFieHidden()) {
            items += ButtonCardItem(fieFinancialYear, fieButton)
        }
        if (isActivityTestVisible()) {
            items += ActivityTestItem(this)
        }
        if (isWithholdingsVisible()) {
            items += ButtonCardItem(ContextUtils.getString(context, StringIds.dashboard_titleTileWithholdings), withholdingsButton)
        }
        if (isPaymentBalancingVisible()) {
            items += ButtonCardItem(ContextUtils.getString(context, StringIds.dashboard_titleTileReconcileYourPayments), paymentBalancingButton)
        }
        if (isAddChildVisible()) {
            // The claims header and tiles need a non-empty claim list; the add-child button below
            // can appear on its own.
            claimList?.takeIf { it.isNotEmpty() }?.let {
                items += HeaderItem(ContextUtils.getString(context, StringIds.dashboard_titleMyChildren), ItemSpacing(top = 16))
                items += CardItem2(ContextUtils.getString(context, StringIds.buttonChild))
                // A fresh tile model is built for every claim on every rebuild, wired to dispatch
                // that claim's onTapped payload.
                it.map { Claim.fromMap(it) }.forEach { data ->
                    items += ActionTileItem(
                        DhsActionTileViewModel(lifecycleOwner).apply {
                            addViews(data.title(), data.subtitle(), data.detail())
                            data.rows().forEach { t -> addViews(t) }
                            notifyViewsChanged()
                            setClickListener {
                                EventBusHolder.instance().dispatchAction("dhs-ccs-dashboard", data.onTapped())
                            }
                        })
                }
            }
            if (isAddChildButtonVisible()) {
                items += ActionButtonItem(addChildButton) {
                    EventBusHolder.instance().dispatchAction("dhs-ccs-dashboard", it)
                }
            }
        }

        // Added whenever any children list was received, independent of the claims section; an
        // empty list still adds the header alone.
        childrenDataList?.let {
            items += HeaderItem(ContextUtils.getString(context, StringIds.label_my_children), ItemSpacing(top = 16))
            for (child in it) {
                val handler = ActionHandler()
                // Writes the label into the child's own map; "age" must be an Int and "name" a
                // String, or the casts throw.
                child["label"] = "Age: ${child["age"] as Int}"
                handler.update(child) {
                    EventBusHolder.instance().dispatchAction("dhs-ccs-dashboard", it)
                }
                items += ButtonCardItem(child["name"] as String, handler, showChevron = false)
            }
        }

        // The adapter must be updated on the main thread
        val snapshot = items.toMutableList()
        GlobalScope.launch(Dispatchers.Main) {
            adapter.setData(snapshot)
        }
    }

    /**
     * Sends whatever onTapped value the last activity-test section supplied.
     */
    fun onActivityTestClicked() {
        EventBusHolder.instance().dispatchAction("dhs-ccs-dashboard", activityTestOnTapped)
    }
}
