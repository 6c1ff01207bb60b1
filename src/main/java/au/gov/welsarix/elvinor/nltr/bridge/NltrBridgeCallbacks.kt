/*
 * Receives calls from the script side and turns each into a sticky event, logging every call under
 * one tag. Callbacks that carry data check their required arguments. When any of those arguments
 * is null, the callback writes a trace line and posts SNAEvent(true) instead of the data event,
 * which onUnrecoverableRfcError always does. The two income-total callbacks only log. The owning
 * bridge is kept so that error objects from the script can be converted to maps.
 */
package au.gov.welsarix.elvinor.nltr.bridge

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLog
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.common.events.SNAEvent
import au.gov.welsarix.elvinor.nltr.events.RetrieveNonlodgementIncomeEvent
import au.gov.welsarix.elvinor.nltr.events.RetrieveNonlodgementYearsEvent
import au.gov.welsarix.elvinor.nltr.events.ShowConfirmNeedNotLodgeWithAtoEvent
import au.gov.welsarix.elvinor.nltr.events.ShowDeclarationEvent
import au.gov.welsarix.elvinor.nltr.events.StateEvent
import au.gov.welsarix.elvinor.nltr.events.UpdateNonlodgementIncomeEvent
import au.gov.welsarix.elvinor.nltr.events.ValidateNonlodgementIncomeEvent
import au.gov.welsarix.elvinor.nltr.events.ValidationErrorEvent
import java.io.Serializable

/**
 * Each public method's name and parameter types must stay in step with the registrations in
 * NltrBridge.getGlobalJavaCallbackMethods, which list them by name and types.
 */
class NltrBridgeCallbacks(private val context: NltrBridge) : Serializable {
    companion object {
        private const val TAG = "NltrBridgeCallbacks"
        const val JSON = "json"
    }

    /**
     * Logs only and posts no event, unlike most callbacks here.
     */
    fun onCustomerTotalIncomeUpdated(income: String) {
        Logger.tag(NltrBridgeCallbacks.TAG).log("onCustomerTotalIncomeUpdated, income: " + income)
    }

    fun onErrorDidOccur(domainName: String, errorCode: Int, errorObject: Any?) {
        Logger.tag(NltrBridgeCallbacks.TAG).log("onErrorDidOccur, domainName: " + domainName + " errorCode: " + errorCode)

        // A null errorObject yields a null message. Otherwise the message is the "message" entry
        // of the map the bridge builds from the script object.
        val message = if (errorObject == null) null else context.asMap(errorObject)["message"] as String?
        ValidationErrorEvent(domainName, errorCode, message).postSticky()
    }

    fun onPartnerTotalIncomeUpdated(income: String) {
        Logger.tag(NltrBridgeCallbacks.TAG).log("onPartnerTotalIncomeUpdated, income: " + income)
    }

    fun onRetrieveNonlodgementIncome(yearRef: String?, income: String?) {
        Logger.tag(NltrBridgeCallbacks.TAG).log("onRetrieveNonlodgementIncome")

        // For example, a yearRef of "abc" with a null income posts SNAEvent(true) and no
        // RetrieveNonlodgementIncomeEvent.
        if (yearRef == null || income == null) {
            AppLog.trace("NltrBridgeCallbacks.onRetrieveNonlodgementIncome")
            SNAEvent(true).postSticky()
        } else {
            RetrieveNonlodgementIncomeEvent(yearRef, income).postSticky()
        }
    }

    fun onRetrieveNonlodgementYears(yearRefs: String?) {
        Logger.tag(NltrBridgeCallbacks.TAG).log("onRetrieveNonlodgementYears")
        if (yearRefs == null) {
            AppLog.trace("NltrBridgeCallbacks.onRetrieveNonlodgementYears")
            SNAEvent(true).postSticky()
        } else {
            RetrieveNonlodgementYearsEvent(yearRefs).postSticky()
        }
    }

    /**
     * There is no null check here, so a null rulesResultDetails is passed straight into the event.
     */
    fun onShowConfirmNeedNotLodgeWithAto(rulesResultDetails: String?) {
        Logger.tag(NltrBridgeCallbacks.TAG).log("onShowConfirmNeedNotLodgeWithAto")
        ShowConfirmNeedNotLodgeWithAtoEvent(rulesResultDetails).postSticky()
    }

    fun onShowUpdateDeclaration() {
        Logger.tag(NltrBridgeCallbacks.TAG).log("onShowUpdateDeclaration")
        ShowDeclarationEvent().postSticky()
    }

    fun onUnrecoverableRfcError() {
        Logger.tag(NltrBridgeCallbacks.TAG).log("onUnrecoverableRfcError")
        // Always ends in SNAEvent(true), the same event the other callbacks post when arguments
        // are missing.
        AppLog.trace("NltrBridgeCallbacks.onUnrecoverableRfcError")
        SNAEvent(true).postSticky()
    }

    fun onUpdateNonlodgementIncome(yearRef: String?, json: String?) {
        Logger.tag(NltrBridgeCallbacks.TAG).log("onUpdateNonlodgementIncome")
        if (yearRef == null || json == null) {
            AppLog.trace("NltrBridgeCallbacks.onUpdateNonlodgementIncome")
            SNAEvent(true).postSticky()
        } else {
            UpdateNonlodgementIncomeEvent(yearRef, json).postSticky()
        }
    }

    fun onValidateNonlodgementIncome(yearRef: String?, json: String?) {
        Logger.tag(NltrBridgeCallbacks.TAG).log("onValidateNonlodgementIncome")
        if (yearRef == null || json == null) {
            AppLog.trace("NltrBridgeCallbacks.onValidateNonlodgementIncome")
            SNAEvent(true).postSticky()
        } else {
            ValidateNonlodgementIncomeEvent(yearRef, json).postSticky()
        }
    }

    /**
     * afterState comes first, matching the registration order, and is passed to StateEvent in that
     * same order.
     */
    fun onViewModelStateDidChange(afterState: String, beforeState: String) {
        Logger.tag(NltrBridgeCallbacks.TAG).log("onViewModelStateDidChange, afterState: " + afterState + " beforeState: " + beforeState)
        StateEvent(afterState, beforeState).postSticky()
    }
}
