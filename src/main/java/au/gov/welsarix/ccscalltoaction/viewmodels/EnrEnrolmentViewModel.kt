/*
 * Wraps one enrolment map as bindable title and detail plus a confirmation input whose actions go
 * to the JS engine under the same context.
 */
package au.gov.welsarix.ccscalltoaction.viewmodels

import app.common.core.main.JsEngineHolder
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.ccscalltoaction.BindingIds
import shared.mobile.core.ui.inputs.SelectionState as ConfirmationModel

class EnrEnrolmentViewModel(private val enrolmentDetails: Map<String, Any>) : BaseObservable() {

    @Bindable
    val title = enrolmentDetails["title"] ?: ""

    @Bindable
    val detail = enrolmentDetails["detail"] ?: ""

    // Each read rebinds the confirmation input so that answers are dispatched to the JS engine.
    @Bindable
    var correct: ConfirmationModel = ConfirmationModel()
        get() {
            // This runs on every read, so a refresh that makes the binding re-read re-applies the
            // current confirmInput map; a missing or non-map confirmInput makes the cast throw.
            field.update((enrolmentDetails["confirmInput"] as MutableMap<String, Any>),
                    { jsMethod, data ->
                        JsEngineHolder.engine().dispatchAction("dhs-ccs-cta", jsMethod, data)
                    })
            return field
        }

    fun refresh(){
        notifyPropertyChanged(BindingIds.correct)
    }
}
