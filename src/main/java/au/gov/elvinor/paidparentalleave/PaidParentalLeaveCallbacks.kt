/*
 * Exposes one callback to a script engine and answers it with the session's data. The
 * registrations set holds onGetSessionData, and when that runs it calls the script method
 * didGetSessionData with the session as a map.
 */
package au.gov.elvinor.paidparentalleave

import androidx.annotation.Keep
import au.gov.welsarix.jscore.AbstractJsEngineViewModel
import au.gov.welsarix.jscore.JsMethodCollection
import au.gov.welsarix.jscore.model.JsMethodRegistration
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

@Keep
class PaidParentalLeaveCallbacks(
        private val viewModel: AbstractJsEngineViewModel,
        val session: Session
) : JsMethodCollection {

    companion object {
        private const val TAG = "PaidParentalLeaveCallbacks"
    }

    /**
     * The getter calls registerMethod again each time it is read.
     */
    override val methodRegistrations: Set<JsMethodRegistration>
        get() = setOf(
                viewModel.registerMethod(this, "onGetSessionData")
        )

    fun onGetSessionData() {
        Logger.tag(TAG).debug("onGetSessionData")
        // The array is spread into the vararg, so the map arrives as the single argument.
        val args = arrayOf<Any>(session.asMap())
        viewModel.callMethod("didGetSessionData", *args)
    }
}
