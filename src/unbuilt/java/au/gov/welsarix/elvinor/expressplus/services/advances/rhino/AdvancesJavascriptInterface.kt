/*
 * Bridges script callbacks to the Android side. init exposes every public method whose name starts
 * with "on" as a global function in a Rhino scope, and script code calls those functions to report
 * what happened. Most handlers log and then post an event through postSticky, carrying a screen
 * refresh request, a receipt, a UI state change or a url/json pair for a request. A few also
 * record analytics events. Nothing is stored between calls, so the object holds no state besides
 * its two constants.
 */
package au.gov.welsarix.elvinor.expressplus.services.advances.rhino

import androidx.annotation.Keep

import au.gov.welsarix.elvinor.expressplus.libs.common.context.DHSApplication
import au.gov.welsarix.elvinor.expressplus.libs.common.events.AlertEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.FinishEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.SNAEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.RhinoUtils
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.services.advances.events.AdjustRepaymentAmountStateRefreshEvent
import au.gov.welsarix.elvinor.expressplus.services.advances.events.AdvanceIndexChangedEvent
import au.gov.welsarix.elvinor.expressplus.services.advances.events.ApplySelectAdvanceTypeStateRefreshEvent
import au.gov.welsarix.elvinor.expressplus.services.advances.events.DataLossWarningEvent
import au.gov.welsarix.elvinor.expressplus.services.advances.events.DiscontinueAdvanceEvent
import au.gov.welsarix.elvinor.expressplus.services.advances.events.GetRemoteConfigDataEvent
import au.gov.welsarix.elvinor.expressplus.services.advances.events.MakePaymentAdvanceEvent
import au.gov.welsarix.elvinor.expressplus.services.advances.events.MakePaymentAmountStateRefreshEvent
import au.gov.welsarix.elvinor.expressplus.services.advances.events.ReceiptEvent
import au.gov.welsarix.elvinor.expressplus.services.advances.events.RefreshEvent
import au.gov.welsarix.elvinor.expressplus.services.advances.events.RetrieveAfterAdjustRepaymentsEvent
import au.gov.welsarix.elvinor.expressplus.services.advances.events.UIStateEvent
import au.gov.welsarix.elvinor.expressplus.services.advances.events.UpdateAdvanceEvent
import au.gov.welsarix.elvinor.expressplus.services.advances.events.UpdateRepaymentAdvanceEvent
import au.gov.welsarix.elvinor.expressplus.services.advances.events.ValidateAdvanceEvent
import au.gov.welsarix.elvinor.expressplus.services.advances.events.ValidateAffordabilityEvent
import au.gov.welsarix.elvinor.expressplus.services.advances.events.ValidateCreditCardPaymentOptionEvent
import au.gov.welsarix.elvinor.expressplus.services.advances.events.ValidateRepaymentEvent
import au.gov.welsarix.centrelinkexpressplus.R

import analytics.Analytics
import analytics.AnalyticsHelper

import java.io.Serializable

import kotlin.jvm.JvmStatic

import org.mozilla.javascript.FunctionObject
import org.mozilla.javascript.Scriptable

@Keep
object AdvancesJavascriptInterface : Serializable {
    private const val UNDEFINED = "undefined"
    private const val TAG = "AdvancesJS"

    @JvmStatic
    fun init(scope: Scriptable) {
        // Methods starting with "on" should be mapped
        for (m in AdvancesJavascriptInterface::class.java.methods) {
            val name = m.name
            if (name.startsWith("on")) {
                val fo = FunctionObject(name, m, scope)
                scope.put(name, scope, fo)
            }
        }
    }

    /**
     * The refresh handlers that follow carry no data. Each posts an event whose type, or whose
     * RefreshScreen value for RefreshEvent, names the screen to refresh.
     */
    @JvmStatic
    fun onMakePaymentAmountStateRefresh() {
        DhsLogger.tag(TAG).debug("onMakePaymentAmountStateRefresh: " )
        MakePaymentAmountStateRefreshEvent().postSticky()
    }

    @JvmStatic
    fun onAdjustRepaymentAmountStateRefresh() {
        DhsLogger.tag(TAG).debug("onAdjustRepaymentAmountStateRefresh: " )
        AdjustRepaymentAmountStateRefreshEvent().postSticky()
    }

    @JvmStatic
    fun onApplySelectAdvanceTypeStateRefresh() {
        DhsLogger.tag(TAG).debug("onApplySelectAdvanceTypeStateRefresh: " )
        ApplySelectAdvanceTypeStateRefreshEvent().postSticky()
    }

    @JvmStatic
    fun onDataLossWarning() {
        DataLossWarningEvent().postSticky()
    }

    @JvmStatic
    fun onApplyUpdateAffordabilityStateRefresh() {
        RefreshEvent(RefreshEvent.RefreshScreen.AFFORDABILITY).postSticky()
    }

    @JvmStatic
    fun onApplyUpdateAdvanceAmountStateRefresh() {
        RefreshEvent(RefreshEvent.RefreshScreen.ADVANCE_AMOUNT).postSticky()
    }

    @JvmStatic
    fun onApplySummaryStateRefresh() {
        RefreshEvent(RefreshEvent.RefreshScreen.SUMMARY).postSticky()
    }

    @JvmStatic
    fun onInstalmentDetailsStateRefresh() {
        RefreshEvent(RefreshEvent.RefreshScreen.INSTALMENTS).postSticky()
    }

    @JvmStatic
    fun onFutureActivityQuestionsStateRefresh() {
        DhsLogger.tag(TAG).debug("onFutureActivityQuestionsStateRefresh" )
        RefreshEvent(RefreshEvent.RefreshScreen.FUTURE_ACTIVITY).postSticky()
    }

    @JvmStatic
    fun onActivitiesQuestionStateRefresh() {
        DhsLogger.tag(TAG).debug("onActivitiesQuestionStateRefresh" )
        RefreshEvent(RefreshEvent.RefreshScreen.ACTIVITIES).postSticky()
    }

    @JvmStatic
    fun onNDISQuestionStateRefresh() {
        DhsLogger.tag(TAG).debug("onNDISQuestionStateRefresh" )
        RefreshEvent(RefreshEvent.RefreshScreen.NDIS).postSticky()
    }

    @JvmStatic
    fun onLog(message: String?) {
       val logger =  DhsLogger.tag(TAG)
        logger.debug(message!!)
    }

    /**
     * The adjust-repayments, make-payment, submit-advance and remove-advance success handlers all
     * post the same ReceiptEvent type. The event type alone therefore does not say which flow
     * finished.
     */
    @JvmStatic
    fun onDidSuccessfullyAdjustRepayments(receiptJson: Scriptable?) {
        DhsLogger.tag(TAG).debug("onDidSuccessfullyAdjustRepayments: ")
        ReceiptEvent(receiptJson).postSticky()
    }

    @JvmStatic
    fun onDidSuccessfullyMakePayment(receiptJson: Scriptable?) {
        DhsLogger.tag(TAG).debug("onDidSuccessfullyMakePayment: ")
        ReceiptEvent(receiptJson).postSticky()
    }

    @JvmStatic
    fun onDidSuccessfullySubmitAdvance(receiptJson: Scriptable?) {
        ReceiptEvent(receiptJson).postSticky()
    }

    /**
     * Reads four string fields from the script object and puts a labelled default in place of each
     * missing one before logging the "AdvancesApply" analytics event. For example, Amount "500"
     * with no Category gives Amount "500" and Category "Unknown Category", and the same applies to
     * Type and Result.
     */
    @JvmStatic
    fun onStartApplyMIAction(json: Scriptable?) {
        val value = RhinoUtils.getStringFromJS(json, "Amount")
        val category = RhinoUtils.getStringFromJS(json, "Category")
        val type = RhinoUtils.getStringFromJS(json, "Type")
        val result = RhinoUtils.getStringFromJS(json, "Result")
        val params = mapOf(
                "Amount" to getNotNull(value,"Unknown Amount"),
                "Category" to getNotNull(category,"Unknown Category"),
                "Type" to getNotNull(type,"Unknown Type"),
                "Result" to getNotNull(result,"Unknown Result")
        )
        Analytics.logEvent("AdvancesApply", params)
    }

    /**
     * Returns currentVal when it is non-null and defaultVal otherwise, the same result as an Elvis
     * expression.
     */
    @JvmStatic
    private fun getNotNull(currentVal: String?, defaultVal: String) : String{
        currentVal?.let {
            return currentVal
        }
        return defaultVal
    }


    /**
     * Shows the failure as an alert built from a string resource and the OK label. It then records
     * "Failed" under the same "AdvancesDiscontinue" analytics event that the success handler
     * records as "Success".
     */
    @JvmStatic
    fun onDidFailRemoveAdvance() {
        DhsLogger.tag(TAG).warn("onDidFailRemoveAdvance")
        AlertEvent("", getString(R.string.adv_didFailRemoveAdvance), false, getString(R.string.Ok),  false, null).postSticky()
        Analytics.logEvent("AdvancesDiscontinue", mapOf("Result" to "Failed"))
    }

    @JvmStatic
    fun onDidSuccessfullyRemoveAdvance(receiptJson: Scriptable?) {
        ReceiptEvent(receiptJson).postSticky()
        Analytics.logEvent("AdvancesDiscontinue", mapOf("Result" to "Success"))
    }

    /**
     * The raw error text goes to both the warning log and analytics before SNAEvent is posted,
     * because the event itself is built only from a boolean flag.
     */
    @JvmStatic
    fun onDidReceiveSystemError(res: String) {
        DhsLogger.tag(TAG).warn("Received System error " + res)
        AnalyticsHelper.logSnaEventWithDetails("AdvancesJavascriptInterface.onDidReceiveSystemError", res)
        SNAEvent(true).postSticky()
    }

    /**
     * The error text goes only to the warning log. The FinishEvent posted is built from the same
     * fixed arguments for every timeout.
     */
    @JvmStatic
    fun onSessionTimeout(error: String) {
        DhsLogger.tag(TAG).warn("System Timeout " + error)
        FinishEvent(true, 6, null).postSticky()
    }

    @JvmStatic
    fun onGetRemoteConfigData() {
        DhsLogger.tag(TAG).debug("onGetRemoteConfigData: ")
        GetRemoteConfigDataEvent().postSticky()
    }
    /**
     * The comparison ignores case, so a new state of "undefined" or "UNDEFINED" posts nothing. A
     * null new state does not match and is passed on in the event unchanged, as is the old state
     * in every case.
     */
    @JvmStatic
    fun onUiStateDidChange(newState: String?, oldState: String?) {
        DhsLogger.tag(TAG).debug("onUiStateDidChange ${oldState} -> ${newState}")
        if (UNDEFINED.equals(newState, true)) {
            return
        }
        UIStateEvent(newState, oldState).postSticky()
    }

    /**
     * This handler and the other url/json handlers with nullable parameters unwrap them with !!. A
     * null from script therefore throws NullPointerException before any event is posted.
     */
    @JvmStatic
    fun onSubmitAdvanceApplication(url: String?, json: String?) {
        UpdateAdvanceEvent(url!!,json!!).postSticky()
    }

    @JvmStatic
    fun onMakePayment(url: String?, json: String?) {
        DhsLogger.tag(TAG).debug("onMakePayment: ")
        MakePaymentAdvanceEvent(url!!, json!!).postSticky()
    }

    @JvmStatic
    fun onValidateCreditCardPaymentOption(url: String, json: String) {
        DhsLogger.tag(TAG).debug("onValidateCreditCardPaymentOption:" + url + " json:" + json)
        ValidateCreditCardPaymentOptionEvent(url,json).postSticky()
    }

    @JvmStatic
    fun onRemoveAdvance(url: String, json: String) {
        DhsLogger.tag(TAG).debug("onRemoveAdvance: " + url + " and json: " + json)
        DiscontinueAdvanceEvent(url, json).postSticky()
    }

    @JvmStatic
    fun onSubmitAdjustRepayment(url: String?, json: String?) {
        DhsLogger.tag(TAG).debug("onSubmitAdjustRepayment: ")
        UpdateRepaymentAdvanceEvent(url!!, json!!).postSticky()
    }

    @JvmStatic
    fun onRetrieveAfterAdjustRepayments(url: String) {
        DhsLogger.tag(TAG).debug("onRetrieveAfterAdjustRepayments: " + url)
        RetrieveAfterAdjustRepaymentsEvent(url).postSticky()
    }

    @JvmStatic
    fun onValidateRepaymentAmount(url: String?, json: String?) {
        DhsLogger.tag(TAG).debug("onValidateRepaymentAmount: ")
        ValidateRepaymentEvent(url!!, json!!).postSticky()
    }

    @JvmStatic
    fun onValidateAdvanceAmount(url: String?, json: String?) {
        ValidateAdvanceEvent(url!!, json!!).postSticky()
    }

    @JvmStatic
    fun onValidateAffordability(url: String?, json: String?) {
        ValidateAffordabilityEvent(url!!, json!!).postSticky()
    }

    /**
     * Only the new index is posted; previousIndex appears in nothing but the debug log.
     */
    @JvmStatic
    fun onSelectedAdvanceIndexChanged(index: Int, previousIndex: Int) {
        DhsLogger.tag(TAG).debug("onSelectedAdvanceIndexChanged index ${index} previousIndex:${previousIndex}")
        AdvanceIndexChangedEvent(index).postSticky()
    }

    /**
     * Without the "on" prefix, init leaves this method out of the script scope. It resolves string
     * resources through the application instance for the alert in onDidFailRemoveAdvance.
     */
    @JvmStatic
    fun getString(res: Int): String {
        return DHSApplication.instance.getString(res)
    }
}
