/*
 * Answers the script's request for session data: the script calls onGetSessionData, and the reply
 * goes back as a call to didGetSessionData that carries the session as a map.
 */
package au.gov.welsarix.frd

import androidx.annotation.Keep
import au.gov.welsarix.jscore.AbstractJsEngineViewModel
import au.gov.welsarix.jscore.JsMethodCollection
import au.gov.welsarix.jscore.model.JsMethodRegistration
import au.gov.welsarix.jscore.model.Session
import app.shared.core.logging.impl.Logger

@Keep
class FutureReportingDatesCallbacks(
    private val viewModel: AbstractJsEngineViewModel,
    val session: Session
) : JsMethodCollection {

    companion object {
        private const val TAG = "FutureReportingDatesCallbacks"
    }

    /**
     * The registration is made by the method's name, so renaming onGetSessionData changes what the
     * script must call.
     */
    override fun getMethodRegistrations(): Set<JsMethodRegistration> = setOf(
        viewModel.registerMethod(this, this::onGetSessionData.name)
    )

    @Keep
    fun onGetSessionData() {
        Logger.tag(TAG).debug("onGetSessionData")
        viewModel.callMethod("didGetSessionData", session.asMap())
    }
}
