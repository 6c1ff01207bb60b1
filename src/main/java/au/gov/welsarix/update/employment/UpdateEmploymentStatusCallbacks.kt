package au.gov.welsarix.update.employment

import androidx.annotation.Keep
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.jscore.AbstractJsEngineViewModel
import au.gov.welsarix.jscore.JsMethodCollection
import au.gov.welsarix.jscore.model.JsMethodRegistration
import au.gov.welsarix.jscore.model.Session

/**
 * The native functions the update employment status script calls: it asks for the session.
 */
@Keep
internal class UpdateEmploymentStatusCallbacks(
    private val viewModel: AbstractJsEngineViewModel,
    val session: Session
) : JsMethodCollection {

    override val methodRegistrations: Set<JsMethodRegistration>
        get() = setOf(viewModel.registerMethod(this, "onGetSessionData"))

    @Keep
    fun onGetSessionData() {
        Logger.tag("UpdateEmploymentStatusCallbacks").log("onGetSessionData")
        viewModel.callMethod("didGetSessionData", session.asMap())
    }
}
