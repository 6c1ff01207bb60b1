package au.gov.welsarix.ccscalltoaction.viewmodels

import android.content.Context
import android.databinding.BaseObservable
import android.databinding.Bindable
import au.gov.welsarix.ccscalltoaction.AppJsBridge
import au.gov.welsarix.ccscalltoaction.BindingIds
import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.widget.models.ButtonState
import au.gov.welsarix.widget.models.ConfirmationModel
import au.gov.welsarix.widget.models.HoursWorkedModel
import au.gov.welsarix.widget.models.StartDateModel

/**
 * Mirrors the act.stateVm fields pushed from JS into bindable widget models. Null pushes are
 * ignored, so a value is never cleared back to null.
 */
class ActActivityDetailsViewModel(context: Context) : BaseObservable() {
    @JsBinding(namespace = "dhs-ccs-cta",  path = "act.stateVm.isCasualInput")
    var casualInputJsData: Map<String, Any>? = null
        set(value) {
            if (value != null) {
                // The model calls back with a JS method name and the chosen Boolean, which is
                // forwarded to the engine unchanged.
                casual.bind(value) { jsMethod: String, b: Boolean ->
                    AppJsBridge.ActionBus.getEngine().dispatchAction("dhs-ccs-cta", jsMethod, b)
                }
                notifyPropertyChanged(BindingIds.casual)
            }
        }

    @Bindable
    @JsBinding(namespace = "dhs-ccs-cta", path = "act.stateVm.heading")
    var heading: String? = null
        set(value) {
            // Only a changed, non-null value is stored and notified, so repeated pushes of the
            // same text trigger no rebind.
            if (value != null && field != value) {
                field = value
                notifyPropertyChanged(BindingIds.heading)
            }
        }

    @JsBinding(namespace = "dhs-ccs-cta", path = "act.stateVm.hoursWorked")
    var hoursWorkedJsData: Map<String, Any>? = null
        set(value) {
            if (value != null) {
                hoursWorked.bind(value)
                notifyPropertyChanged(BindingIds.hoursWorked)
            }
        }

    @JsBinding(namespace = "dhs-ccs-cta", path = "act.stateVm.removeButton")
    var removeButtonJsData: Map<String, Any>? = null
        set(value) {
            if (value != null) {
                removeButton.bind(value) { onTapped ->
                    AppJsBridge.ActionBus.getEngine().dispatchAction("dhs-ccs-cta", onTapped); }
            }
        }

    @JsBinding(namespace = "dhs-ccs-cta", path = "act.stateVm.startDate")
    var startDateJsData: Map<String, Any>? = null
        set(value) {
            if (value != null) {
                startDate.bind(value) {
                    jsMethod, newStartDate ->
                        AppJsBridge.ActionBus.getEngine().dispatchAction("dhs-ccs-cta", jsMethod, newStartDate); }
                notifyPropertyChanged(BindingIds.startDate)
            }
        }

    /**
     * Bound from the inlineHelpText path, not a path named subHeading.
     */
    @Bindable
    @JsBinding(namespace = "dhs-ccs-cta", path = "act.stateVm.inlineHelpText")
    var subHeading: String? = null
        set(value) {
            if (value != null && field != value) {
                field = value
                notifyPropertyChanged(BindingIds.subHeading)
            }
        }

    /**
     * These models are created once and rebound in place on each push, so views keep the same
     * instances.
     */
    @Bindable
    val startDate = StartDateModel(context)

    @Bindable
    val casual = ConfirmationModel()

    @Bindable
    val hoursWorked  = HoursWorkedModel(2)

    @Bindable
    val removeButton  = ButtonState()
}
