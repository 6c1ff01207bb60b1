/*
 * When JavaScript invokes this callback, it answers by calling didGetSessionData on the same
 * target with the session map converted to an engine object.
 */
package au.gov.welsarix.ccsenrolment

import android.util.Log
import au.gov.welsarix.jscore.JSEngine
import au.gov.welsarix.jscore.annotations.JsCallback

class CcsEnrolmentCallbacks(private val sessionMap: Map<String, Any>, private val jsEngine: JSEngine) {

    private val tag = "CcsEnrolmentCallback"

    @JsCallback("dhs-ccs-enrolment")
    fun onGetSessionData() {
        Log.d(tag, "onGetSessionData")
        jsEngine.callMethod("dhs-ccs-enrolment", "didGetSessionData", arrayOf(jsEngine.toObject(sessionMap as MutableMap<String, Any>)))
    }

}
