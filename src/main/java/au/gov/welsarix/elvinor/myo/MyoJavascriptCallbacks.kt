/*
 * Exposes a single native callback to the JavaScript layer, registered through the view model
 * under its library context.
 */
package au.gov.welsarix.elvinor.myo

import androidx.annotation.Keep

import au.gov.welsarix.jscore.JsMethodCollection
import au.gov.welsarix.jscore.model.JsMethodRegistration

@Keep
class MyoJavascriptCallbacks(private val viewModel: MyoViewModel):JsMethodCollection {
    override val methodRegistrations: Set<JsMethodRegistration>
        get() {
            return setOf(
                viewModel.registerMethod(
                    this,
                    "onGetSessionData"
                )
            )
        }

    fun onGetSessionData(){
        // Replies by passing the session, as a map, to the script's didGetSessionData method.
        viewModel.callMethod("didGetSessionData", viewModel.session.asMap())
    }
}
