/*
 * Links the JS "hoursVM" state to bindable fields for the hours-per-week screen. getObservableIds
 * registers observers for the label, the text input and the next and cancel buttons, and returns
 * the ids those registrations give back. Label maps are formatted through the view model before
 * binding. dispatchAction2 sends text field actions to the JS engine under the view model's
 * context name.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.hoursperweek

import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.expressplus.libs.jscore.AbstractBaseObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.UpdateTortaRexViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel

class HoursViewObservable(jsViewModel: UpdateTortaRexViewModel, val hideKeyboardCallback: () -> Unit) : AbstractBaseObservable(jsViewModel) {
    /**
     * Kept as a typed field so updateLabel can call formatText on UpdateTortaRexViewModel.
     */
    private val jsViewModel: UpdateTortaRexViewModel = jsViewModel
    @Bindable
    var label: CharSequence = ""
    @Bindable
    var sublabel = ""
    @Bindable
    val dropdown = HoursPerWeekDropdown()
    @Bindable
    val textField = TextFieldModel(2)
    val buttons = ButtonModel()

    override fun getObservableIds() = mutableListOf<String>().apply {
        this += viewModel.observe("hoursVM.hoursPerWeekLabel") { map: Map<String, Any>? -> updateLabel(map) }
        this += viewModel.observe("hoursVM.hoursPerWeekTextInput") { map: Map<String, Any>? -> handleJavaScriptCallbackForTextField(textField, map, 232) }
        // Pending EditText text is committed before the keyboard is hidden, so the typed value is
        // not lost when focus goes.
        this += viewModelObserveButtonDispatchAction("hoursVM.nextButton", buttons.nextButton, 314) {
            textField.commitEditText()
            hideKeyboardCallback()
        }
        // Cancel only hides the keyboard and does not commit the text field.
        this += viewModelObserveButtonDispatchAction("hoursVM.cancelButton", buttons.cancelButton, 66) {
            hideKeyboardCallback()
        }
    }

    private fun updateLabel(value: Map<String, Any>?) {
        // A null map is ignored. A missing or non-String "label" entry makes the cast throw.
        value?.let {
            label = jsViewModel.formatText(it[TAG_LABEL] as String)
            notifyPropertyChanged(231)
        }
    }

    /**
     * jsMethod and entry are passed through unchanged.
     */
    fun dispatchAction2(jsMethod: String, entry: String) {
        viewModel.jsEngine.dispatchAction(viewModel.contextName, jsMethod, entry)
    }

    companion object {
        private const val TAG_LABEL = "label"
    }
}
