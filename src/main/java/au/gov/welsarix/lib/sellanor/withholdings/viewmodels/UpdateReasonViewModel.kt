/*
 * Exposes a list of update reasons for data binding, filled from the JavaScript "reasons.reasons"
 * binding. When a non-null map arrives, it is bound into the options model on the main dispatcher,
 * with a callback that sends the chosen JS method and its new value back as an action.
 */
package au.gov.welsarix.lib.sellanor.withholdings.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.jscore.annotations.JsBinding
import app.core.lib.ccs.withholdings.runtime.JsRuntime as JsBridge
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.OptionsListModel as QuickSelectModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UpdateReasonViewModel : BaseObservable() {
    @Bindable
    var reasons = QuickSelectModel()

    @JsBinding(context = "dhs-ccs-withholdings", deep = true, spec = "reasons.reasons")
    var jsConfirmInput: Map<String, Any?>? = null
        set(value) {
            if (value == null) return
            GlobalScope.launch(Dispatchers.Main) {
                reasons.bind(value) { jsMethod: String, newValue: Map<String, Any?> ->
                    JsBridge.instance.controller().dispatchAction("dhs-ccs-withholdings", jsMethod, newValue)
                }
            }
        }

}
