/*
 * Holds the bindable state of the personal hygiene screen and keeps it in step with the JS
 * view-model values under hoursVM. getObservableIds registers one observer per key; each observer
 * updates a property and calls notifyPropertyChanged so the binding redraws. The Next and Cancel
 * observers also run a local action when pressed. Text the user enters flows the other way,
 * through editFinished.
 */
package au.gov.welsarix.lib.updatecaringdetails.view.personalhygiene

import androidx.databinding.Bindable

import au.gov.welsarix.jscore.AbstractBaseObservable
import au.gov.welsarix.lib.updatecaringdetails.UpdateTortaRexViewModel

import au.gov.welsarix.lib.updatecaringdetails.BR
import shared.app.base.lib.caring.common.NextCancelButtonModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel as AmountInputModel
class PersonalHygieneViewObservable(
        private val jsViewModel: UpdateTortaRexViewModel,
        val hideKeyboardCallback: () -> Unit
) : AbstractBaseObservable(jsViewModel) {

    @Bindable
    var label: CharSequence = ""
        /**
         * Only updateLabel writes the label, after converting the JS markdown.
         */
        private set

    @Bindable
    var hoursInputSublabel: String = ""

    @Bindable
    val textField: AmountInputModel = AmountInputModel(2)

    val nextCancelButton: NextCancelButtonModel = NextCancelButtonModel()

    private fun updateLabel(value: Map<String, Any>?) {
        // A null map leaves the current label in place.
        if (value != null) {
            label = jsViewModel.convertMarkdown(value["label"] as String)
            notifyPropertyChanged(BR.label)
        }
    }

    fun editFinished(jsMethod: String, entry: String) {
        viewModel.jsEngine.dispatchAction(viewModel.libraryContextName, jsMethod, entry)
    }

    override fun getObservableIds(): List<String> = listOf(
            viewModel.observe("hoursVM.hygieneInputLabel") { value: Map<String, Any>? -> updateLabel(value) },
            viewModel.observe<Map<String, Any>?>("hoursVM.hygieneTextInput") {
                // Text field updates are applied through the shared helper and announced under
                // BR.text.
                handleJavaScriptCallbackForTextField(
                        textField,
                        it,
                        BR.text)
            },
            viewModel.observe<String?>("hoursVM.hoursInputSublabel") { value: String? ->
                value?.let {
                    // A null sublabel is ignored, so the previous text stays.
                    hoursInputSublabel = it
                    notifyPropertyChanged(BR.hoursInputSublabel)
                }
            },
            viewModelObserveButtonDispatchAction(
                    "hoursVM.nextButton", nextCancelButton.nextButton, BR.nextButton) {
                // Next also calls textField.commitEditText() before hiding the keyboard. Cancel only hides
                // it.
                textField.commitEditText()
                hideKeyboardCallback()
            },
            viewModelObserveButtonDispatchAction("hoursVM.cancelButton", nextCancelButton.cancelButton, BR.cancelButton) {
                hideKeyboardCallback()
            }
    )
}
