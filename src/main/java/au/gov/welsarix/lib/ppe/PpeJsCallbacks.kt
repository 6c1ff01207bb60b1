/*
 * Exposes "onGetSessionData" to script code, which answers by calling the script-side
 * "didGetSessionData" with the view model's session converted to a map.
 */
package au.gov.welsarix.lib.ppe

import androidx.annotation.Keep

import au.gov.welsarix.jscore.JsMethodCollection
import au.gov.welsarix.jscore.model.JsMethodRegistration

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

@Keep
internal class PpeJsCallbacks(private val viewModel: PpeViewModel): JsMethodCollection {

    companion object {
        private const val TAG = "PpeJsCallbacks"
    }

    /**
     * The initializer runs during construction, so registration happens once per instance.
     */
    override val methodRegistrations: Set<JsMethodRegistration> =
            setOf(
                    viewModel.registerMethod(this, "onGetSessionData")
            )

    fun onGetSessionData() {
        Logger.withTag(TAG).log("onGetSessionData")
        viewModel.callMethod("didGetSessionData", viewModel.session.asMap())
    }
}
