/*
 * Exposes onGetSessionData to the JavaScript engine behind the view model; when called, it answers
 * by calling the script's didGetSessionData with the session converted to a map.
 */
package au.gov.welsarix.elvinor.expressplus.services.frd

import androidx.annotation.Keep
import au.gov.welsarix.jscore.AbstractJsEngineViewModel
import au.gov.welsarix.jscore.JsMethodCollection
import au.gov.welsarix.jscore.model.JsMethodRegistration
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

@Keep
class FutureReportingDatesCallbacks(
    private val viewModel: AbstractJsEngineViewModel,
    val session: Session
) : JsMethodCollection {
    /**
     * registerMethod runs again each time this property is read.
     */
    override val methodRegistrations: Set<JsMethodRegistration>
        get() = setOf(viewModel.registerMethod(this, "onGetSessionData"))

    @Keep
    fun onGetSessionData() {
        Logger.tag(TAG).log("onGetSessionData")
        val map = session.asMap()
        viewModel.callMethod(
            "didGetSessionData",
            map
        )
    }

    companion object {
        private const val TAG = "FutureReportingDatesCallbacks"
    }
}
