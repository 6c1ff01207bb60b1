/*
 * Registers a single method, onGetSessionData, with the view model through methodRegistrations.
 * When that method is invoked, it turns the held session into a map and passes it to the view
 * model's callMethod under the name didGetSessionData.
 */
package au.gov.welsarix.elvinor.expressplus.viewmodels

import androidx.annotation.Keep
import au.gov.welsarix.jscore.AbstractJsEngineViewModel
import au.gov.welsarix.jscore.JsMethodCollection
import au.gov.welsarix.jscore.model.JsMethodRegistration
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger

@Keep
class FtbCallbacks(
    private val viewModel: AbstractJsEngineViewModel,
    val session: Session
) : JsMethodCollection {

    /**
     * A new set is built on every read, so registerMethod runs again each time this property is
     * accessed.
     */
    override val methodRegistrations: Set<JsMethodRegistration>
        get() = setOf(
            viewModel.registerMethod(this, "onGetSessionData")
        )

    fun onGetSessionData() {
        DhsLogger.tag(TAG).debug("onGetSessionData")
        val map = session.asMap()
        viewModel.callMethod("didGetSessionData", map)
    }

    companion object {
        private const val TAG = "FaoRecoCallbacks"
    }
}
