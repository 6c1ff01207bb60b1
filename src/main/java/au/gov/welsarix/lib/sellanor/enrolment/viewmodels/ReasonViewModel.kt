/*
 * Backs the reason step with a bindable message string, a reason options model bound to incoming
 * data, and a declaration shown by posting ShowDeclarationEvent. Choices made in the options model
 * are sent back as actions in the dhs-ccs-enrolment context. The declaration map and the show flag
 * arrive separately, and both are applied on the main thread. A declaration assigned before the
 * flag turns true is therefore the one that gets posted.
 */
package au.gov.welsarix.lib.sellanor.enrolment.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import au.gov.welsarix.lib.sellanor.enrolment.events.ShowDeclarationEvent

import au.gov.welsarix.jscore.annotations.JsBinding
import app.shared.core.module.res.BindingIds
import app.shared.core.lib.enrolment.feature.AppServices
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.OptionsListModel as QuickSelectModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ReasonViewModel : BaseObservable() {

    @Bindable var messages : String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BindingIds.messages)
        }

    @JsBinding(context = "dhs-ccs-enrolment", spec = "stateVm.messages")
    var jsMessages : String? = null
        set(value) {
            if (value == null) {
                return
            }

            // Unlike the other bindings here, this assigns on the calling thread, so the change
            // notification fires on that thread too.
            messages = value
        }

    @Bindable val reasons = QuickSelectModel()

    @JsBinding(context = "dhs-ccs-enrolment", spec = "stateVm.reasons", deep = true)
    var jsReasons: Map<String, Any>? = null
        set(value) {
            if (value == null) {
                return
            }

            GlobalScope.launch(Dispatchers.Main) {
                // Each change the model reports, given as a method name and a new value, is
                // dispatched as an action.
                reasons.bind(value) { jsMethod, newValue ->
                    AppServices.actions().dispatchAction("dhs-ccs-enrolment", jsMethod, newValue)
                }
            }
        }

    private var declaration: Map<String, String>? = null

    @JsBinding(context = "dhs-ccs-enrolment", spec = "declaration")
    var jsDeclaration: Map<String, String>? = null
        set(value) {
            if (value == null) {
                return
            }

            // showDeclaration also reads this on the main thread, so an earlier assignment is seen
            // there.
            GlobalScope.launch(Dispatchers.Main) {
                declaration = value
            }
        }

    @JsBinding(context = "dhs-ccs-enrolment", spec = "showDeclaration")
    var jsShowDeclaration: Boolean? = false
        set(value) {
            if (value == null) {
                return
            }
            // Only transitions count. False to true posts once, a repeated true does nothing, and
            // true to false lets the next true post again.
            if (field == value) {
                return
            }

            field = value

            if (value == true) {
                GlobalScope.launch(Dispatchers.Main) {
                    // Copied to a local so the null check still holds when the event is built.
                    val declaration = declaration
                    if (declaration != null) {
                        AppServices.bus().post(ShowDeclarationEvent(declaration))
                    }
                }
            }
        }
}
