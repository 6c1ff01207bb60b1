/*
 * Answers the component's session-data request by converting the session map through the engine
 * and passing it back as the single argument of didGetSessionData.
 */
package au.gov.welsarix.ccsattendance

import android.util.Log
import au.gov.welsarix.jscore.JSEngine
import au.gov.welsarix.jscore.annotations.JSObserve

class CcsAttendanceCallbacks(private val sessionMap: Map<String, Any>, private val jsEngine: JSEngine) {

    private val tag = "CcsEnrolmentCallback"

    // Passes the session data to JS
    @JSObserve("dhs-ccs-attendance")
    fun onGetSessionData() {
        Log.d(tag, "onGetSessionData")
        jsEngine.callMethod("dhs-ccs-attendance", "didGetSessionData",
                arrayOf<Any?>(jsEngine.toObject(sessionMap as MutableMap<String, Any>)))
    }

}
