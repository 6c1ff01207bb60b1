/*
 * Provides two script-callable actions in the withholdings context. One returns the session map to
 * the script through didGetSessionData; the other posts a sticky ReturnToDashboardEvent, which the
 * activity handles by finishing with a cancelled result.
 */
package au.gov.welsarix.lib.sellanor.withholdings

import androidx.annotation.Keep
import au.gov.welsarix.elvinor.common.events.ReturnToDashboardEvent
import au.gov.welsarix.jscore.JSEngine
import au.gov.welsarix.jscore.annotations.JsAction

@Keep
class CcsWithholdingsCallbacks(private val sessionMap: Map<String, Any>, private val jsEngine: JSEngine) {

    companion object {
        private const val TAG = "CcsWithholdingsCB"
    }

    private val tag = "CCSWithhold_Callbacks"

    @JsAction(context = "dhs-ccs-withholdings")
    fun onGetSessionData() {
        jsEngine.callMethod("dhs-ccs-withholdings", "didGetSessionData", jsEngine.toObject(sessionMap as MutableMap<String, Any>))
    }

    @JsAction(context = "dhs-ccs-withholdings")
    fun onReturnToDashboard() {
        ReturnToDashboardEvent().postSticky()
    }
}
