package au.gov.welsarix.ccswithholdings.viewmodels

import android.content.Context
import android.databinding.BaseObservable
import android.databinding.Bindable
import au.gov.welsarix.ccswithholdings.AppServices
import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.widget.observable.ObservableMap
import kotlinx.coroutines.experimental.a.b
import kotlinx.coroutines.experimental.launch

class UpdateReasonViewModel(private val context: Context) : BaseObservable() {

    @Bindable
    var reasons = ObservableMap()

    // The incoming value is not kept; it is loaded into reasons, whose changes are dispatched back to the JS module.
    @JsBinding("dhs-ccs-withholdings", value = "reasons.reasons", isInput = true)
    var jsConfirmInput: MutableMap<String, Any?>? = null
        set(value) {
            // A null value is ignored, so reasons keeps whatever it last held.
            value?.let {
                // The update runs in a launched coroutine, so reasons may not reflect the new
                // value yet when the setter returns.
                launch(b.a()) {
                    reasons.update(value) { jsMethod, data ->
                        AppServices.current().dispatchAction("dhs-ccs-withholdings", jsMethod, data)
                    }
                }
            }
        }
}
