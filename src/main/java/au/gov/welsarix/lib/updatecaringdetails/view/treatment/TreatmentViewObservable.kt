/*
 * Keeps the treatment screen's display state in step with the JS view model under hoursVM.
 * getObservableIds registers one observer per key, and each incoming value updates a property and
 * notifies data binding by its BR2 id. Text edits and button presses flow the other way and are
 * dispatched as JS actions.
 */
package au.gov.welsarix.lib.updatecaringdetails.view.treatment

import androidx.databinding.Bindable
import au.gov.welsarix.jscore.AbstractBaseObservable
import au.gov.welsarix.lib.updatecaringdetails.UpdateTortaRexViewModel
import au.gov.welsarix.lib.updatecaringdetails.BR2
import shared.app.base.lib.caring.common.NextCancelButtonModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel as AmountInputModel
class TreatmentViewObservable(private val ucdViewModel: UpdateTortaRexViewModel, val hideKeyboardCallback: () -> Unit) : AbstractBaseObservable(ucdViewModel) {

    @get:Bindable var labelText: CharSequence = ""
        /**
         * Only applyLabelUpdate assigns this, after converting the value from markdown.
         */
        private set
    @get:Bindable var hoursInputSublabel: String = ""

    @get:Bindable val treatmentField = AmountInputModel(2)
    val nextCancelButton = NextCancelButtonModel()

    // calls JS function
    fun editFinished(jsMethod: String, entry: String) {
        // This sends the method name and the raw text to the library's JS context; nothing is
        // returned.
        viewModel.jsEngine.dispatchAction(viewModel.libraryContextName, jsMethod, entry)
    }

    /**
     * The next button's callback commits the pending edit text before hiding the keyboard, so the
     * typed value is pushed first. Cancel only hides the keyboard.
     */
    override fun getObservableIds() = listOf(
            viewModel.observe("hoursVM.treatmentInputLabel") { observableVal: Map<String, Any>? -> applyLabelUpdate(observableVal) },
            viewModel.observe("hoursVM.treatmentTextInput") { observableVal: Map<String, Any>? -> handleJavaScriptCallbackForTextField(treatmentField, observableVal, BR2.treatmentField) },
            viewModel.observe("hoursVM.hoursInputSublabel") { it: String? ->
                it?.let {
                    // A null value is ignored, so the previous sublabel stays on screen.
                    hoursInputSublabel = it
                    notifyPropertyChanged(BR2.hoursInputSublabel)
                }
            },
            viewModelObserveButtonDispatchAction("hoursVM.nextButton", nextCancelButton.nextButton, BR2.nextButton) { treatmentField.commitEditText(); hideKeyboardCallback() },
            viewModelObserveButtonDispatchAction("hoursVM.cancelButton", nextCancelButton.cancelButton, BR2.cancelButton) { hideKeyboardCallback() }
    )

    private fun applyLabelUpdate(observableVal: Map<String, Any>?) {
        observableVal?.let {
            // A non-null map must hold a String under "label"; a missing or non-String entry makes
            // this cast throw.
            val label = it["label"] as String
            this@TreatmentViewObservable.labelText = ucdViewModel.convertMarkdown(label)
            this@TreatmentViewObservable.notifyPropertyChanged(BR2.labelText)
        }
    }
}
