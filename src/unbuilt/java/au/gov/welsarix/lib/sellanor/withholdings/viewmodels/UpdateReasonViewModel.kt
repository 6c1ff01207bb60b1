package au.gov.welsarix.lib.sellanor.withholdings.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import common.app.core.binding.annotation.JsBinding
import common.app.core.module.base.bridge.JsBridge
import common.app.core.widget.model.QuickSelectModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Holds the reason choices bound from the withholdings JS context.
 */
class UpdateReasonViewModel : BaseObservable() {
    @Bindable
    var reasons = QuickSelectModel()

    @JsBinding(context = "dhs-ccs-withholdings", deep = true, spec = "reasons.reasons")
    var jsConfirmInput: Map<String, Any?>? = null
        set(value) {
            // A null leaves the current reasons unchanged.
            if (value == null) return
            GlobalScope.launch(Dispatchers.Main) {
                // Selections go back to the same context as the method name plus its new value.
                reasons.update(value) { jsMethod: String, newValue: Map<String, Any?> ->
                    JsBridge.instance.controller().dispatchAction("dhs-ccs-withholdings", jsMethod, newValue)
                }
            }
        }

}
