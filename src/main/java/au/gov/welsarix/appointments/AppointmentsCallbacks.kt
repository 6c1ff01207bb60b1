package au.gov.welsarix.appointments

import androidx.annotation.Keep
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.jscore.AbstractJsEngineViewModel
import au.gov.welsarix.jscore.JsMethodCollection
import au.gov.welsarix.jscore.model.JsMethodRegistration
import au.gov.welsarix.jscore.model.Session

/**
 * Methods the appointments script calls: it asks for the session data, and gets the session map
 * plus the appointment, claim and summary the screen was opened with (where given).
 */
@Keep
class AppointmentsCallbacks(
    private val viewModel: AbstractJsEngineViewModel,
    private val session: Session,
    private val appointmentId: String? = null,
    private val claimId: String? = null,
    private val appointmentsSummary: String? = null
) : JsMethodCollection {

    override val methodRegistrations: Set<JsMethodRegistration>
        get() = setOf(viewModel.registerMethod(this, "onGetSessionData"))

    fun onGetSessionData() {
        Logger.tag(TAG).debug("onGetSessionData")
        val message: MutableMap<String, Any?> = session.asMap().toMutableMap()
        appointmentId?.let { message["appointmentId"] = it }
        claimId?.let { message["claimId"] = it }
        appointmentsSummary?.let { message["appointmentsSummary"] = it }
        viewModel.callMethod("didGetSessionData", message)
    }

    companion object {
        private const val TAG = "AppointmentsCallbacks"
    }
}
