/*
 * Exposes the JS module's reasons, messages and declaration to data binding, and posts a
 * ShowDeclarationEvent on the app event bus when the declaration should be shown. Reasons are
 * two-way: values from JS are merged into an ObservableMap, and its callback sends edits back to
 * the module as actions. The declaration and the showDeclaration flag can arrive in either order.
 * The event is posted once both are present, by the flag setter if the declaration came first, or
 * by the declaration setter if the flag came first.
 */
package au.gov.welsarix.ccsenrolment.viewmodels

import android.databinding.BaseObservable
import android.databinding.Bindable
import au.gov.welsarix.ccsenrolment.AppComponent
import au.gov.welsarix.ccsenrolment.PropertyIds
import au.gov.welsarix.ccsenrolment.events.ShowDeclarationEvent
import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.widget.observable.ObservableMap
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch

class ReasonViewModel : BaseObservable() {

    /**
     * Reason fields from the JS state; changes made here are dispatched back to the JS module.
     */
    @Bindable
    val reasons = ObservableMap<Any>()

    @field:JsBinding(
            module = "dhs-ccs-enrolment", path = "stateVm.reasons", twoWay = true)
    var jsReasons: Map<String, Any>? = null
        set(value) {
            if (value != null) launch(UI) {
                // The callback's jsMethod and newValue are forwarded unchanged to the module
                // through the JS bridge.
                reasons.update(value) { jsMethod, newValue ->
                    AppComponent.jsBridge().dispatchAction("dhs-ccs-enrolment", jsMethod, newValue)
                }
            }
        }

    @Bindable
    var messages: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(PropertyIds.messages)
        }

    @field:JsBinding(
            module = "dhs-ccs-enrolment", path = "stateVm.messages")
    var jsMessages: String? = null
        set(value) {
            if (value != null) {
                messages = value
            }
        }

    private var declaration: Map<String, String>? = null

    @field:JsBinding(
            module = "dhs-ccs-enrolment",
            path = "declaration")
    var jsDeclaration: Map<String, String>? = null
        set(value) {
            if (value != null) {
                launch(UI) {
                    // This is computed before declaration is assigned, so it is true only for the
                    // first declaration after the flag was set. For example, if the flag turns
                    // true and then a declaration arrives, the event is posted once, and later
                    // declarations post nothing.
                    val missed = declaration == null && jsShowDeclaration == true
                    declaration = value
                    if (missed) AppComponent.eventBus().post(ShowDeclarationEvent(value))
                }
            }
        }

    @field:JsBinding(
            module = "dhs-ccs-enrolment",
            path = "showDeclaration")
    var jsShowDeclaration: Boolean? = false
        set(value) {
            // Repeated values are ignored. Setting true twice posts only once, while setting true,
            // then false, then true again posts twice.
            if (value != null && value != field) {
                field = value
                if (value) {
                    // If no declaration has arrived yet, it is posted when the declaration arrives.
                    declaration?.let { AppComponent.eventBus().post(ShowDeclarationEvent(it)) }
                }
            }
        }
}
