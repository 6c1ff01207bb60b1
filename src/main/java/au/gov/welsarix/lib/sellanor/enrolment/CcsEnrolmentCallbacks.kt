package au.gov.welsarix.lib.sellanor.enrolment

import androidx.annotation.Keep

import au.gov.welsarix.elvinor.common.events.ReturnToDashboardEvent
import au.gov.welsarix.jscore.JSEngine

import au.gov.welsarix.jscore.annotations.JsAction

/** Callback functions for the JS engine */
@Keep
class CcsEnrolmentCallbacks(
    private val sessionMap: Map<String, Any>,
    private val jsEngine: JSEngine
) {
    private val tag = "CcsEnrolmentCallback"

    /**
     * Handler called by the JS engine to request the session data
     */
    @JsAction(context = "dhs-ccs-enrolment")
    fun onGetSessionData() {
        // pass the JS engine the session object
        jsEngine.callMethod("dhs-ccs-enrolment", "didGetSessionData", *arrayOf(jsEngine.toObject(sessionMap as MutableMap<String, Any>)))
    }

    /**
     * Handler called by the JS engine to return to the dashboard.
     */
    @JsAction(context = "dhs-ccs-enrolment")
    fun onReturnToDashboard() {
        // The event is posted sticky. CcsEnrolmentActivity removes it, then finishes with
        // RESULT_CANCELED.
        ReturnToDashboardEvent().postSticky()
    }
}
