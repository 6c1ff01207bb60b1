/*
 * Drives the reason screen from JS state. The declaration map and the showDeclaration flag arrive
 * separately; when the flag turns true, a dialog shows the declaration html and dispatches the
 * map's accept or cancel action back to JS. The reasons list model is rebound whenever JS sends
 * new reason.reasons data, and user choices in it are dispatched to JS as actions.
 */
package au.gov.welsarix.lib.sellanor.attendance.viewmodels

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.shared.core.ccs.attendance.support.Services
import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.OptionsListModel as QuickSelectModel
import au.gov.welsarix.widget.DeclarationDialog

class ReasonViewModel(private val context: Context) : BaseObservable() {

    @Bindable
    @field:JsBinding(context = "dhs-ccs-attendance", spec = "declaration")
    var declaration: Map<String, Any?>? = null

    @Bindable
    @field:JsBinding(context = "dhs-ccs-attendance", spec = "showDeclaration")
    var declarationVisible: Boolean = false
        set(value) {
            // Ignoring a repeated value means the dialog opens once per false-to-true change.
            if (field == value) { return }
            field = value
            if (!value) { return }
            // If the declaration has not arrived before the flag turns true, no dialog appears,
            // and none will until the flag goes false and then true again.
            declaration?.let {
                DeclarationDialog.showDefault(
                    context, it["html"] as String,
                    {
                        Services.current.jsEngine().dispatchAction("dhs-ccs-attendance", it["acceptAction"] as String)
                    },
                    {
                        Services.current.jsEngine().dispatchAction("dhs-ccs-attendance", it["cancelAction"] as String)
                    })
            }
        }

    @Bindable
    val reasons: QuickSelectModel = QuickSelectModel()

    @JsBinding(context = "dhs-ccs-attendance", spec = "reason.reasons", deep = true)
    var reasonsData: Map<String, Any?>? = null
        set(value) {
            field = value
            // A null value leaves the reasons model bound to the previous data.
            if (value != null) {
                // Each non-null value rebinds the model; the callback sends the JS method name it
                // is given together with the chosen value.
                reasons.bind(value) { jsMethod, newValue ->
                    Services.current.jsEngine().dispatchAction("dhs-ccs-attendance", jsMethod, newValue)
                }
            }
        }

}
