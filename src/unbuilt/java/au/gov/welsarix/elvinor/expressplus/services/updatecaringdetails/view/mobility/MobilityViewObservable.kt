/*
 * Links the JS "hoursVM" mobility state to bindable fields. getObservableIds registers observers
 * for the mobility label, the text input, a sublabel string and the next and cancel buttons, and
 * collects each returned id. Label maps are formatted through the view model. dispatchAction3
 * forwards text field actions to the JS engine.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.mobility

import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.expressplus.libs.jscore.AbstractBaseObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.UpdateTortaRexViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel

class MobilityViewObservable(jsViewModel: UpdateTortaRexViewModel, val hideKeyboardCallback: () -> Unit) : AbstractBaseObservable(jsViewModel) {
    /**
     * Typed copy of the view model, needed for formatText in updateLabel.
     */
    private val jsViewModel: UpdateTortaRexViewModel = jsViewModel
    @Bindable
    var label: CharSequence = ""
    @Bindable
    val textField =
        TextFieldModel(2)
    @Bindable
    var sublabel: String = ""
    val buttons =
        ButtonModel()

    override fun getObservableIds() = mutableListOf<String>().apply {
        this += viewModel.observe("hoursVM.mobilityInputLabel") { map: Map<String, Any>? -> updateLabel(map) }
        this += viewModel.observe("hoursVM.mobilityTextInput") { map: Map<String, Any>? -> handleJavaScriptCallbackForTextField(textField, map, 306) }
        // This observer takes a plain String, not a map. A null value leaves the current sublabel
        // unchanged.
        this += viewModel.observe("hoursVM.hoursInputSublabel") { value: String? ->
            if (value != null) {
                sublabel = value
                notifyPropertyChanged(230)
            }
        }
        // Uses the same "hoursVM.nextButton" and "hoursVM.cancelButton" keys as the hours screen.
        // The typed text is committed before the keyboard is hidden.
        this += viewModelObserveButtonDispatchAction("hoursVM.nextButton", buttons.nextButton, 314) {
            textField.commitEditText()
            hideKeyboardCallback()
        }
        this += viewModelObserveButtonDispatchAction("hoursVM.cancelButton", buttons.cancelButton, 66) {
            hideKeyboardCallback()
        }
    }

    private fun updateLabel(value: Map<String, Any>?) {
        // A null map is ignored. The "label" entry must be a String or the cast throws.
        value?.let {
            label = jsViewModel.formatText(it["label"] as String)
            notifyPropertyChanged(305)
        }
    }

    fun dispatchAction3(jsMethod: String, entry: String) {
        viewModel.jsEngine.dispatchAction(viewModel.contextName, jsMethod, entry)
    }
}
