/*
 * Receives calls from the JavaScript layer and turns each one into an event posted with
 * postSticky, or into an HTTP request whose outcome is handed back through the income updater.
 * Alert and confirm events carry actions that report their dismissal to the income updater under
 * the id the script supplied. The access token is the only shared state. setAccessToken must run
 * before onHttpGet or onHttpPost, which otherwise log a warning and return without sending any
 * reply. The @JvmStatic methods are compiled as static Java methods as well as object members.
 */
package au.gov.welsarix.elvinor.expressplus.services.fie.rhino

import android.text.TextUtils
import androidx.annotation.Keep
import analytics.logEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.context.DHSApplication
import au.gov.welsarix.elvinor.expressplus.libs.common.events.AlertEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.ConfirmEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.CountDownEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.FinishEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.HistoryEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.LogoutEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.ReturnToDashboardEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.SNAEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.model.Receipt
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.services.fie.ServiceLocator
import au.gov.welsarix.elvinor.expressplus.services.fie.events.GetFieDataEvent
import au.gov.welsarix.elvinor.expressplus.services.fie.events.GetPchDataEvent
import au.gov.welsarix.elvinor.expressplus.services.fie.events.GetSessionDataEvent
import au.gov.welsarix.elvinor.expressplus.services.fie.events.LaunchPchFieEvent
import au.gov.welsarix.elvinor.expressplus.services.fie.events.UpdateFieDataEvent
import au.gov.welsarix.elvinor.expressplus.services.fie.events.ValidateFieDataEvent
import au.gov.welsarix.centrelinkexpressplus.R
import java.io.Serializable

@Keep
object FieJavascriptInterface : Serializable {

    private const val TAG: String = "FieJavascriptInterface"

    /**
     * A single token is shared by every caller of this object. It is null until set, and passing
     * null to setAccessToken stops later HTTP calls again.
     */
    private var accessToken: String? = null

    /**
     * Set the access token used by subsequent http get and post calls from the Javascript layer.
     *
     * @param ccessTokenVal token
     */
    fun setAccessToken(ccessTokenVal: String?) {
        accessToken = ccessTokenVal
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty. For example, "" with default "Alert"
     * gives "Alert", while a single space is kept as the title.
     */
    private fun buildTitle(titleFromJavaScript: String, defaultTitle: String): String = if (TextUtils.isEmpty(titleFromJavaScript)) defaultTitle else titleFromJavaScript

    /**
     * Resolves the text through DHSApplication.instance, so the application instance must already
     * exist when an alert or confirm arrives.
     */
    private fun getString(res: Int): String = DHSApplication.instance.getString(res)

    @JvmStatic
    fun onAlert(id: String?, title: String, message: String) {
        DhsLogger.log(TAG).debug("onAlert: $message")

        // Example: onAlert("a1", "", "Saved") posts an event titled "Alert" whose OK action calls
        // dismissAlert("a1").
        AlertEvent(buildTitle(title, "Alert"), message, false, getString(R.string.Ok), false) {
            ServiceLocator.getIncomeUpdater().dismissAlert(id)
        }.postSticky()
    }

    @JvmStatic
    fun onConfirm(id: String?, title: String, message: String) {
        DhsLogger.log(TAG).debug("onConfirm: $message")

        // Both buttons dismiss under the same id. Yes reports true to dismissConfirm and No
        // reports false.
        ConfirmEvent(
            buildTitle(title, "Warning"),
            message,
            false,
            false,
            getString(R.string.YES),
            {
                ServiceLocator.getIncomeUpdater().dismissConfirm(id, true)
            },
            getString(R.string.No),
            {
                ServiceLocator.getIncomeUpdater().dismissConfirm(id, false)
            }
        ).postSticky()
    }

    @JvmStatic
    fun onCountdown(id: String, seconds: Double) {
        DhsLogger.log(TAG).debug("onCountdown: Id: $id, Seconds: $seconds")
        // Script numbers arrive as Double and are narrowed to Float for the event; for example,
        // 30.0 becomes 30.0f.
        CountDownEvent(id, seconds.toFloat()).postSticky()
    }

    @JvmStatic
    fun onCreateHistory(receiptNo: String, timestamp: String?, title: String?, outcome: String) {
        DhsLogger.log(TAG).debug("onCreateHistory: $receiptNo, $outcome")
        // Receipt takes title and outcome before timestamp, which is a different order from this
        // method's parameters.
        HistoryEvent(Receipt(receiptNo, title, outcome, timestamp)).postSticky()
    }

    @JvmStatic
    fun onGetRetrieveFie(url: String) {
        DhsLogger.log(TAG).debug("OnGetRetrieveFie: url = $url")
        GetFieDataEvent(url).postSticky()
    }

    @JvmStatic
    fun onGetRetrievePch(url: String) {
        DhsLogger.log(TAG).debug("onGetRetrievePch: Url $url")
        GetPchDataEvent(url).postSticky()
    }

    @JvmStatic
    fun onGetSessionData() {
        DhsLogger.log(TAG).debug("onGetSessionData")
        GetSessionDataEvent().postSticky()
    }

    @JvmStatic
    fun onGoToPaymentChoices() {
        DhsLogger.log(TAG).debug("onGoToPaymentChoices: ")
        // Two events are posted in order: FinishEvent(true) first, then the event that launches
        // the payment choices flow.
        FinishEvent(true).postSticky()
        LaunchPchFieEvent().postSticky()
    }

    /**
     * Perform an http get call.
     *
     * @param id callback id
     * @param url target url
     */
    @JvmStatic
    fun onHttpGet(id: String?, url: String) {

        // With no token the method returns before any request, so didCompleteHttpGet is never
        // called for this id.
        val token: String = accessToken ?: run {
            DhsLogger.log(TAG).warn("onHttpGet is return as accessToken is null.$url")
            return
        }

        DhsLogger.log(TAG).debug("onHttpGet: Url: $url")
        // A faulted or cancelled task is logged, and it and a null result reach didCompleteHttpGet
        // with an empty body and status 0, so the JS side always gets a reply. The continuation
        // returns null because its result is unused.
        ServiceLocator.createFieDataSourceFactory().get(url, token).continueWith {
            if (it.isFaulted || it.isCancelled) {
                DhsLogger.log(TAG).errorWithStack(it.error, "then: ")
                ServiceLocator.getIncomeUpdater().didCompleteHttpGet(id, "", 0)
            } else {
                it.result?.let { httpResponse ->
                    ServiceLocator.getIncomeUpdater().didCompleteHttpGet(id, httpResponse.body, httpResponse.statusCode)
                } ?: ServiceLocator.getIncomeUpdater().didCompleteHttpGet(id, "", 0)
            }
            // The continuation returns null because its result is not used.
            null
        }
    }

    /**
     * Perform an http post call.
     *
     * @param id callback id
     * @param url target url
     * @param payload post body
     */
    @JvmStatic
    fun onHttpPost(id: String?, url: String, payload: String) {
        val token: String = accessToken ?: run {
            // As in onHttpGet, a missing token means no request is made and didCompleteHttpPost is
            // never called for this id.
            DhsLogger.log(TAG).warn("onHttpGet is return as accessToken is null.$url")
            return
        }

        DhsLogger.log(TAG).debug("onHttpPost: url: $url")

        // Failure handling matches onHttpGet.
        ServiceLocator.createFieDataSourceFactory().post(url, payload, token).continueWith {
            // A faulted or cancelled task, or a null result, is reported as an empty body with
            // status 0, so the script always gets a reply once the request has been sent.
            if (it.isFaulted || it.isCancelled) {
                DhsLogger.log(TAG).errorWithStack(it.error, "then: ")
                ServiceLocator.getIncomeUpdater().didCompleteHttpPost(id, "", 0)
            } else {
                it.result?.let { httpResponse ->
                    ServiceLocator.getIncomeUpdater().didCompleteHttpPost(id, httpResponse.body, httpResponse.statusCode)
                } ?: ServiceLocator.getIncomeUpdater().didCompleteHttpPost(id, "", 0)
            }
            null
        }
    }

    @JvmStatic
    fun onLogout() {
        DhsLogger.log(TAG).debug("onLogout: ")
        LogoutEvent.userLogout().postSticky()
    }

    @JvmStatic
    fun onReturnHome() {
        DhsLogger.log(TAG).debug("onReturnHome: ")
        // Unlike onGoToPaymentChoices, this passes extra arguments to FinishEvent and posts no
        // launch event afterwards.
        FinishEvent(true, 8, null).postSticky()
    }

    @JvmStatic
    fun onReturnToDashboard() {
        DhsLogger.log(TAG).debug("onReturnToDashboard: ")
        ReturnToDashboardEvent().postSticky()
    }

    @JvmStatic
    fun onUnrecoverableError() {
        DhsLogger.log(TAG).debug("onUnrecoverableError: ")
        // An analytics event with a fixed name is logged before SNAEvent(true) is posted.
        logEvent("FieJavascriptInterface.onUnrecoverableError")
        SNAEvent(true).postSticky()
    }

    @JvmStatic
    fun onUpdateFie(url: String, payload: String) {
        // The full payload goes to the debug log along with the URL.
        DhsLogger.log(TAG).debug("onUpdateFie: Url $url, payload: $payload")
        UpdateFieDataEvent(url, payload).postSticky()
    }

    @JvmStatic
    fun onValidateFie(url: String, payload: String) {
        DhsLogger.log(TAG).debug("onValidateFie: Url $url, payload: $payload")
        // Posts the URL and payload unchanged; this method does no validation itself.
        ValidateFieDataEvent(url, payload).postSticky()
    }
}
