/*
 * Answers the JavaScript bridge's session-data request by converting the session map into a JS
 * object and calling didGetSessionData back on the same dhs-ccs-withholdings bridge.
 */
package au.gov.welsarix.ccswithholdings

import android.util.Log

import au.gov.welsarix.jscore.JSEngine
import au.gov.welsarix.jscore.annotations.JsCallback

class CcsWithholdingsCallbacks(private val sessionMap: Map<String, Any>, private val jsEngine: JSEngine) {

    companion object {
        private const val TAG = "CcsWithholdingsCB"
    }

    @JsCallback(bridge = "dhs-ccs-withholdings")
    @SuppressWarnings("unused")
    fun onGetSessionData() {
        Log.d(TAG, "onGetSessionData");
        jsEngine.callMethod("dhs-ccs-withholdings", "didGetSessionData", jsEngine.toObject(sessionMap as MutableMap<String, Any>));
    }
}
