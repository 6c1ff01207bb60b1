package au.gov.welsarix.elvinor.reportemploymentincome

import androidx.annotation.Keep
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.jscore.AbstractJsEngineViewModel
import au.gov.welsarix.jscore.JsMethodCollection
import au.gov.welsarix.jscore.model.JsMethodRegistration

/**
 * The native calls the income report script makes: it asks for the session data, which is handed
 * back to its didGetSessionData.
 */
@Keep
class MiraVikIncomeCallbacks(
    private val sessionData: Map<String, Any?>,
    private val viewModel: AbstractJsEngineViewModel
) : JsMethodCollection {

    override val methodRegistrations: Set<JsMethodRegistration>
        get() = setOf(viewModel.registerMethod(this, "onGetSessionData"))

    @Keep
    fun onGetSessionData() {
        Logger.tag("MiraVikIncomeCallbacks").log("onGetSessionData")
        viewModel.callMethod("didGetSessionData", sessionData)
    }
}
