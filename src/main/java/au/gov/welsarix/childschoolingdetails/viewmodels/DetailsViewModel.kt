/*
 * Holds the schooling-details form: a study-level choice, a start date and three yes/no questions.
 * Each is a widget model the layout binds to directly. The script engine writes raw maps into the
 * Js-bound properties. Their setters never store the map; they pass it on to the matching model.
 * Each model gets a callback that sends user actions back to the engine under
 * "dhs-child-schooling". studyLevel has no Js-bound feed here, so only the layout or other callers
 * populate it.
 */
package au.gov.welsarix.childschoolingdetails.viewmodels

import android.content.Context

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import app.common.core.main.JsEngineHolder
import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.OptionsFieldModel as ChoiceInputModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel as DateInputModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.BooleanRadioModel as SelectionState

class DetailsViewModel(context: Context) : BaseObservable() {
    @Bindable
    @JsBinding(context = "dhs-child-schooling", spec = "stateVm.fullName")
    var childName: String? = ""

    @Bindable
    var studyLevel = ChoiceInputModel(context)

    @Bindable
    var startDate = DateInputModel(context)

    @Bindable
    var disabled = SelectionState()

    @Bindable
    var leftAlone = SelectionState()

    @Bindable
    var suitableCare = SelectionState()

    @JsBinding(context = "dhs-child-schooling", spec = "stateVm.startDateInput")
    var startDateJs: Map<String, Any?>? = null
        set(value) {
            // A null map is ignored, and startDate keeps its previous binding.
            if (value == null) return
            startDate.bind(value) { action, args -> JsEngineHolder.engine().dispatchAction("dhs-child-schooling", action, args) }
        }

    @JsBinding(context = "dhs-child-schooling", spec = "stateVm.hasDisabilityBooleanInput")
    var hasDisabilityBooleanInput: Map<String, Any?>? = null
        set(value) {
            if (value == null) return
            // A null map is ignored. A non-null one refreshes the disability model and routes its
            // actions to the engine.
            disabled.update(value) { action, args -> JsEngineHolder.engine().dispatchAction("dhs-child-schooling", action, args) }
        }

    @JsBinding(context = "dhs-child-schooling", spec = "stateVm.leftAloneBooleanInput")
    var leftAloneBooleanInput: Map<String, Any?>? = null
        set(value) {
            if (value == null) return
            // A null map is ignored, and the left-alone model keeps its last values.
            leftAlone.update(value) { action, args -> JsEngineHolder.engine().dispatchAction("dhs-child-schooling", action, args) }
        }

    @JsBinding(context = "dhs-child-schooling", spec = "stateVm.suitableCareBooleanInput")
    var suitableCareBooleanInput: Map<String, Any?>? = null
        set(value) {
            if (value == null) return
            // A null map is ignored, and the suitable-care model keeps its last values.
            suitableCare.update(value) { action, args -> JsEngineHolder.engine().dispatchAction("dhs-child-schooling", action, args) }
        }

}
