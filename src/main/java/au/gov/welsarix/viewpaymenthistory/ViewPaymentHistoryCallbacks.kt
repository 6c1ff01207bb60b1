package au.gov.welsarix.viewpaymenthistory

import androidx.annotation.Keep
import androidx.lifecycle.viewModelScope
import au.gov.welsarix.jscore.JsMethodCollection
import au.gov.welsarix.jscore.model.JsMethodRegistration
import kotlinx.coroutines.launch

/**
 * What the payment history script calls on the native side: it asks for the session's data, which is
 * handed back through its didGetSessionData.
 */
@Keep
internal class ViewPaymentHistoryCallbacks(private val viewModel: ViewPaymentHistoryViewModel) : JsMethodCollection {

    override val methodRegistrations: Set<JsMethodRegistration>
        get() = setOf(JsMethodRegistration(viewModel.libraryContextName, this, "onGetSessionData"))

    @Keep
    fun onGetSessionData() {
        viewModel.viewModelScope.launch {
            viewModel.callMethod("didGetSessionData", viewModel.initSessionData())
        }
    }
}
