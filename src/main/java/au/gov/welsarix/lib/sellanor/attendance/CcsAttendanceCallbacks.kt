/*
 * Supplies the native actions the attendance script can invoke in its "dhs-ccs-attendance"
 * context: one sends the session map back to the script, the other posts a sticky event that makes
 * the activity finish.
 */
package au.gov.welsarix.lib.sellanor.attendance

import androidx.annotation.Keep

import au.gov.welsarix.elvinor.common.events.ReturnToDashboardEvent
import au.gov.welsarix.jscore.JSEngine

import au.gov.welsarix.jscore.annotations.JsAction

@Keep
class CcsAttendanceCallbacks(private val sessionMap: Map<String, Any>, private val jsEngine: JSEngine) {
    private val tag = "CcsEnrolmentCallback"

    @JsAction(context = "dhs-ccs-attendance")
    fun onGetSessionData() {
        // The cast relies on the caller passing a mutable map; the activity passes a HashMap.
        @Suppress("UNCHECKED_CAST")
        jsEngine.callMethod("dhs-ccs-attendance", "didGetSessionData", jsEngine.toObject(sessionMap as MutableMap<String, Any>))
    }

    @JsAction(context = "dhs-ccs-attendance")
    fun onReturnToDashboard() {
        ReturnToDashboardEvent().postSticky()
    }
}
