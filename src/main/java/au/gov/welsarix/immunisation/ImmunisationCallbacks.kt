package au.gov.welsarix.immunisation

import androidx.annotation.Keep
import au.gov.welsarix.immunisation.viewmodels.ImmunisationViewModel
import au.gov.welsarix.jscore.JsMethodCollection
import au.gov.welsarix.jscore.model.JsMethodRegistration

/**
 * The immunisation script's calls into the app: it asks for the session data, which carries the
 * child's details beside the session's.
 */
@Keep
class ImmunisationCallbacks(
    private val sessionMap: Map<String, Any>,
    private val viewModel: ImmunisationViewModel
) : JsMethodCollection {

    override val methodRegistrations: Set<JsMethodRegistration>
        get() = setOf(viewModel.registerMethod(this, "onGetSessionData"))

    @Keep
    fun onGetSessionData() {
        viewModel.callMethod("didGetSessionData", sessionMap)
    }
}
