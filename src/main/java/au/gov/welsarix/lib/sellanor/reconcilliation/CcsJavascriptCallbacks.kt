/*
 * Answers the script's request for session data: the session map is converted into an engine
 * object and handed back to the script's didGetSessionData method.
 */
package au.gov.welsarix.lib.sellanor.reconcilliation

import androidx.annotation.Keep
import au.gov.welsarix.jscore.JSEngine
import au.gov.welsarix.jscore.annotations.JsAction

@Keep
class CcsJavascriptCallbacks internal constructor(
    private val sessionMap: Map<String, Any>,
    private val jsEngine: JSEngine
) {

    private val tag = "JavascriptCallback"

    @JsAction(context = "dhs-child-care-subsidy-reconciliation")
    fun onGetSessionData() {
        @Suppress("UNCHECKED_CAST")
        val json = jsEngine.toObject(sessionMap as MutableMap<String, Any>)
        // The converted map is the only argument, and it is sent in the same context name that the
        // action is registered under.
        jsEngine.callMethod(
            "dhs-child-care-subsidy-reconciliation", "didGetSessionData", *arrayOf(json)
        )
    }

    @JsAction(context = "dhs-child-care-subsidy-reconciliation")
    fun onDidSelectNext() {

    }
}
