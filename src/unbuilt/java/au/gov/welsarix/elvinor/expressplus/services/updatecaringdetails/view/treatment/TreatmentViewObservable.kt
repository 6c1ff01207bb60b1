/*
 * Holds the bindable state for the treatment screen and keeps it in step with a JavaScript-driven
 * view model. getObservableIds registers one observer per named observable. Label, text input and
 * sublabel updates set fields and call notifyPropertyChanged with a binding id. The next and
 * cancel buttons are wired to dispatch actions. Text entered in the view goes back out through
 * dispatchTextInput to the JS engine under the view model's context name.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.treatment

import android.text.InputType
import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.expressplus.libs.jscore.AbstractBaseObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.UpdateTortaRexViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel

class TreatmentViewObservable(
        private val ucdViewModel: UpdateTortaRexViewModel,
        val hideKeyboardCallback: () -> Unit
) : AbstractBaseObservable(ucdViewModel) {

    /**
     * Set only by updateInputLabel, after the raw label passes through the view model's
     * formatText.
     */
    @Bindable var inputLabel: CharSequence = ""
        private set
    @Bindable var sublabel: String = ""

    /**
     * TYPE_CLASS_NUMBER limits entry to numbers.
     */
    @Bindable val textField: TextFieldModel = TextFieldModel(InputType.TYPE_CLASS_NUMBER)
    val buttons = ButtonModel()

    fun dispatchTextInput(jsMethod: String, entry: String) {
        viewModel.jsEngine.dispatchAction(viewModel.contextName, jsMethod, entry)
    }

    /**
     * A null map leaves the label unchanged; otherwise the value under the label key is cast to
     * String, so a missing or non-string entry throws.
     */
    private fun updateInputLabel(value: Map<String, Any?>?) {
        value?.let {
            val label = it[KEY_LABEL] as String
            inputLabel = ucdViewModel.formatText(label)
            notifyPropertyChanged(534)
        }
    }

    override fun getObservableIds(): List<String> {
        return listOf(
                viewModel.observe(OBSERVABLE_INPUT_LABEL) { updateInputLabel(it) },
                viewModel.observe(OBSERVABLE_TREATMENT_TEXT) { handleJavaScriptCallbackForTextField(textField, it, 535) },
                viewModel.observe(OBSERVABLE_INPUT_SUBLABEL) { it?.let { value -> sublabel = value; this.notifyPropertyChanged(230) } },
                viewModelObserveButtonDispatchAction(OBSERVABLE_NEXT_BUTTON, buttons.nextButton, 314) {
                    // Commits the pending text field entry before the keyboard is hidden, so the
                    // typed value is committed when Next is pressed.
                    textField.commitEditText()
                    hideKeyboardCallback()
            },
                viewModelObserveButtonDispatchAction(OBSERVABLE_CANCEL_BUTTON, buttons.cancelButton, 66) {
                    hideKeyboardCallback()
            }
        )
    }

    companion object {
        private const val KEY_LABEL = "label"
        private const val OBSERVABLE_INPUT_LABEL = "hoursVM.treatmentInputLabel"
        private const val OBSERVABLE_TREATMENT_TEXT = "hoursVM.treatmentTextInput"
        private const val OBSERVABLE_INPUT_SUBLABEL = "hoursVM.hoursInputSublabel"
        private const val OBSERVABLE_NEXT_BUTTON = "hoursVM.nextButton"
        private const val OBSERVABLE_CANCEL_BUTTON = "hoursVM.cancelButton"
    }
}
