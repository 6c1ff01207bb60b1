package au.gov.welsarix.lib.updatecaringdetails

import androidx.annotation.Keep

import au.gov.welsarix.jscore.JsMethodCollection
import au.gov.welsarix.jscore.model.JsMethodRegistration

/**
 * @constructor Instantiates the update details callbacks class.
 */
@Keep
class UpdateDetailsCallbacks(private val viewModel: UpdateTortaRexViewModel) : JsMethodCollection {
    companion object {
        private const val TAG = "UpdateDetailsCallbacks"
    }

    override val methodRegistrations: Set<JsMethodRegistration>
        get() {
            return setOf(viewModel.registerMethod(this, "onGetSessionData"))
        }

    /**
     * Passes the session data to the JavaScript library.
     */
    fun onGetSessionData(){
        viewModel.callMethod("didGetSessionData", viewModel.session.asMap())
    }
}
