/*
 * Offers two actions under the "dhs-activity-test" context. One sends the session map back to the
 * engine as "didGetSessionData". The other posts a sticky ReturnToDashboardEvent.
 */
package au.gov.welsarix.activitytest

import androidx.annotation.Keep
import au.gov.welsarix.elvinor.common.events.ReturnToDashboardEvent
import au.gov.welsarix.jscore.JSEngine
import au.gov.welsarix.jscore.annotations.JsAction
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

/**
 * Keeps these annotated methods from being removed or renamed by code shrinking.
 */
@Keep
class ActivityTestCallbacks(private val sessionMap: Map<String, Any>, private val jsEngine: JSEngine) {

    @JsAction(context = "dhs-activity-test")
    fun onGetSessionData() {

        Logger.withTag(TAG).log("onGetSessionData")

        jsEngine.dispatchAction("dhs-activity-test", "didGetSessionData", jsEngine.toObject(sessionMap as MutableMap<String, Any>))

    }

    @JsAction(context = "dhs-activity-test")
    fun onReturnToDashboard() {

        Logger.withTag(TAG).log("onReturnToDashboard")

        ReturnToDashboardEvent().postSticky()

    }

    companion object {
        private const val TAG = "ActivityTestCallbacks"
    }

}
