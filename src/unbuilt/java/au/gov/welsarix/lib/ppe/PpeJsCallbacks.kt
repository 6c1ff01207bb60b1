package au.gov.welsarix.lib.ppe

import androidx.annotation.Keep

import au.gov.welsarix.jscore.JsMethodCollection
import au.gov.welsarix.jscore.model.JsMethodRegistration

import shared.app.core.util.logging.Logger

/**
 * Kept from shrinking because onGetSessionData is registered by its name string, not called
 * directly.
 */
@Keep
internal class PpeJsCallbacks(private val viewModel: PpeViewModel): JsMethodCollection {

    companion object {
        private const val TAG = "PpeJsCallbacks"
    }

    override fun getMethodRegistrations(): Set<JsMethodRegistration> =
            setOf(
                    viewModel.registerMethod(this, "onGetSessionData")
            )

    fun onGetSessionData() {
        Logger.withTag(TAG).log("onGetSessionData")
        viewModel.callMethod("didGetSessionData", viewModel.session.asMap())
    }
}
