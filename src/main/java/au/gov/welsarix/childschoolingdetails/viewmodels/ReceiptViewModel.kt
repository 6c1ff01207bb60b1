/*
 * Mirrors the receipt state of the dhs-child-schooling JavaScript context into bindable properties
 * for a receipt screen. Each Js-suffixed property is a binding target whose setter forwards to a
 * plain bindable property, and that property's own setter stores the value and notifies data
 * binding. Outcome drives two computed properties, the heading colour and the warning flag, and
 * description drives a visibility flag, so their setters also notify those dependants. The
 * next-steps button is a model updated in place, with taps dispatched back to the same context.
 */
package au.gov.welsarix.childschoolingdetails.viewmodels

import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.childschoolingdetails.BR
import au.gov.welsarix.childschoolingdetails.R
import app.common.core.main.JsEngineHolder
import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel

class ReceiptViewModel : BaseObservable() {

    @Bindable
    var description: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.description)
            // BR.descriptionVisible is the binding id for the isDescriptionVisible getter, so the
            // description's visibility follows its text.
            notifyPropertyChanged(BR.descriptionVisible)
        }

    @JsBinding(context = "dhs-child-schooling", spec = "stateVm.description")
    var descriptionJs: String? = null
        set(value) {
            description = value
        }

    @Bindable
    var heading: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.heading)
        }

    @JsBinding(context = "dhs-child-schooling", spec = "stateVm.heading")
    var headingJs: String? = null
        set(value) {
            heading = value
        }

    @Bindable
    var id: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.id)
        }

    @JsBinding(context = "dhs-child-schooling", spec = "stateVm.id")
    var idJs: String? = null
        set(value) {
            id = value
        }

    @Bindable
    var nextStepsButton = ButtonModel()

    @JsBinding(context = "dhs-child-schooling", spec = "stateVm.nextStepsButton")
    var nextStepsButtonJs: MutableMap<String, Any>? = null
        set(value) {
            // A null map leaves the existing button model as it is instead of resetting it.
            if (value == null) {
                return
            }
            nextStepsButton.update(value) { jsMethod ->
                JsEngineHolder.engine().dispatchAction("dhs-child-schooling", jsMethod)
            }
        }

    @Bindable
    var outcome: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.outcome)
            // headingColour and warningVisible are derived from outcome, so they are notified too.
            notifyPropertyChanged(BR.headingColour)
            notifyPropertyChanged(BR.warningVisible)
        }

    @JsBinding(context = "dhs-child-schooling", spec = "stateVm.outcome")
    var outcomeJs: String? = null
        set(value) {
            outcome = value
        }

    @get:Bindable
    val headingColour: Int
        get() {
            // Unknown or null outcomes fall back to the error colour, the same as FAIL; for
            // example, a null outcome gives colorError.
            val colour = when (outcome) {
                "SUCCESS" -> R.color.colorSuccess
                "FAIL" -> R.color.colorError
                "HANDOFF" -> R.color.colorPrimary
                else -> R.color.colorError
            }
            // The colour resource is resolved to a colour value through the application context on
            // every read.
            return ContextCompat.getColor(DHSApplication.getInstance(), colour)
        }

    @get:Bindable
    val isDescriptionVisible: Boolean
        get() = !TextUtils.isEmpty(description)

    @get:Bindable
    val isWarningVisible: Boolean
        get() = outcome == "HANDOFF"

    @Bindable
    var timestamp: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.timestamp)
        }

    @JsBinding(context = "dhs-child-schooling", spec = "stateVm.timestamp")
    var timestampJs: String? = null
        set(value) {
            timestamp = value
        }
}
