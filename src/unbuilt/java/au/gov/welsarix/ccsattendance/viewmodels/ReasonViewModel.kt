/*
 * Backs the reason step by binding the script's reasons data into an ObservableMap and showing the
 * declaration dialog when the script raises showDeclaration. The reasons binding is given a
 * callback that dispatches a named JS action with a value. The declaration map supplies the
 * dialog's html and the names of the actions run on accept and cancel, so it must be set before
 * showDeclaration turns true.
 */
package au.gov.welsarix.ccsattendance.viewmodels

import android.content.Context
import android.databinding.BaseObservable
import android.databinding.Bindable

import au.gov.welsarix.ccsattendance.AppJsEngineHolder
import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.widget.DeclarationDialogs
import au.gov.welsarix.widget.observable.ObservableMap

class ReasonViewModel(private val context: Context) : BaseObservable() {

    @field:Bindable
    @field:JsBinding(namespace = "dhs-ccs-attendance", path = "declaration")
    var declaration: Map<String, Any>? = null

    @field:JsBinding(namespace = "dhs-ccs-attendance", path = "reason.reasons", deep = true)
    var reasonsData: Map<String, Any>? = null
        set(value) {
            field = value
            value?.let {
                // The callback runs the given JS method with the given value; a null value stores
                // null in the field but leaves the map's existing binding in place.
                reasons.bind(it) { jsMethod, newValue ->
                    AppJsEngineHolder.instance.jsEngine().dispatchAction("dhs-ccs-attendance", jsMethod, newValue)
                }
            }
        }

    @field:Bindable
    val reasons = ObservableMap()

    @field:Bindable
    @field:JsBinding(namespace = "dhs-ccs-attendance", path = "showDeclaration")
    var declarationVisible: Boolean = false
        set(value) {
            // The dialog opens only on a false-to-true change and only if declaration is already
            // set. html must be a String at that point, while the action entries are cast only
            // when the user accepts or cancels.
            if (field != value) {
                field = value
                if (field) {
                    declaration?.let {
                        DeclarationDialogs.dialog.show(
                                context,
                                it["html"] as String,
                                { AppJsEngineHolder.instance.jsEngine().dispatchAction(
                                        "dhs-ccs-attendance",
                                        it["acceptAction"] as String) },
                                { AppJsEngineHolder.instance.jsEngine().dispatchAction(
                                        "dhs-ccs-attendance",
                                        it["cancelAction"] as String) })
                    }
                }
            }
        }
}
