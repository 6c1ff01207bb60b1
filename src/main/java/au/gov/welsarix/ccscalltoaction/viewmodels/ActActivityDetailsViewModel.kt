/*
 * Holds the bindable state for an activity-details screen, filled from JS engine bindings under
 * the dhs-ccs-cta context. Each map-valued binding setter pushes the incoming map into one of four
 * widget models and notifies that model's binding id. The models' callbacks send actions back
 * through JsEngineHolder's engine. The map properties never store their value, so reading them
 * back always yields null, while heading and subHeading keep only non-null, changed text.
 */
package au.gov.welsarix.ccscalltoaction.viewmodels

import app.common.core.main.JsEngineHolder
import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.ccscalltoaction.BindingIds
import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ButtonState
import shared.mobile.core.ui.inputs.SelectionState as ConfirmationModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel as HoursWorkedModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel as StartDateModel

class ActActivityDetailsViewModel(context: Context) : BaseObservable() {
    /**
     * The callback given to update dispatches whatever method name and Boolean it is invoked with
     * as a dhs-ccs-cta action.
     */
    @JsBinding(context = "dhs-ccs-cta", spec = "act.stateVm.isCasualInput")
    var casualInputJsData: Map<String, Any>? = null
        set(value) {
            // A null map is ignored, leaving the model and bindings untouched.
            if (value != null) {
                casual.update(value) { jsMethod: String, b: Boolean ->
                    JsEngineHolder.engine().dispatchAction("dhs-ccs-cta", jsMethod, b)
                }
                notifyPropertyChanged(BindingIds.casual)
            }
        }

    @Bindable
    @JsBinding(context = "dhs-ccs-cta", spec = "act.stateVm.heading")
    var heading: String? = null
        set(value) {
            // The equality check skips notification when JS resends the same text, so "A" followed
            // by "A" notifies only once.
            if (value != null && field != value) {
                field = value
                notifyPropertyChanged(BindingIds.heading)
            }
        }

    @JsBinding(context = "dhs-ccs-cta", spec = "act.stateVm.hoursWorked")
    var hoursWorkedJsData: Map<String, Any>? = null
        set(value) {
            if (value != null) {
                // Unlike the other models, hours worked is updated with no callback, so this
                // setter wires nothing back to JS.
                hoursWorked.update(value)
                notifyPropertyChanged(BindingIds.hoursWorked)
            }
        }

    @JsBinding(context = "dhs-ccs-cta", spec = "act.stateVm.removeButton")
    var removeButtonJsData: Map<String, Any>? = null
        set(value) {
            if (value != null) {
                // The callback receives the action name and dispatches it with no argument.
                removeButton.update(value) { onTapped ->
                    JsEngineHolder.engine().dispatchAction("dhs-ccs-cta", onTapped); }
                notifyPropertyChanged(BindingIds.removeButton)
            }
        }

    @JsBinding(context = "dhs-ccs-cta", spec = "act.stateVm.startDate")
    var startDateJsData: Map<String, Any>? = null
        set(value) {
            if (value != null) {
                // The date model uses bind rather than update; its callback forwards the method
                // name with the new start date as the action's argument.
                startDate.bind(value) {
                    jsMethod, newStartDate ->
                        JsEngineHolder.engine().dispatchAction("dhs-ccs-cta", jsMethod, newStartDate); }
                notifyPropertyChanged(BindingIds.startDate)
            }
        }

    /**
     * Despite the property name, this text comes from act.stateVm.inlineHelpText.
     */
    @Bindable
    @JsBinding(context = "dhs-ccs-cta", spec = "act.stateVm.inlineHelpText")
    var subHeading: String? = null
        set(value) {
            if (value != null && field != value) {
                field = value
                notifyPropertyChanged(BindingIds.subHeading)
            }
        }

    /**
     * The models are created once and mutated in place by the setters, so bindings keep pointing
     * at the same objects.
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
