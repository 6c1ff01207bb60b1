/*
 * Holds the bindable state for the eating-and-drinking screen and relays input back to the JS
 * engine. Each observer in getObservableIds copies one view-model path into a property and
 * notifies its binding id. The text field is the exception: handleJavaScriptCallbackForTextField
 * updates it. The next and cancel buttons are wired to the primary and secondary button models.
 * Their extra blocks hide the keyboard, and the next block commits the typed text before doing so.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.eatingdrinking

import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.expressplus.libs.jscore.AbstractBaseObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.UpdateTortaRexViewModel
import base.BasicButtonModelAction

class EatingDrinkingViewObservable(private val ucdViewModel: UpdateTortaRexViewModel, val hideKeyboardCallback: () -> Unit) : AbstractBaseObservable(ucdViewModel) {

    @Bindable
    var label: CharSequence = ""
        private set

    @Bindable
    val textField = TextFieldModel(2)

    @Bindable
    var sublabel: String = ""

    val buttonActions = BasicButtonModelAction()

    /**
     * Sends the method name and entry to the view model's JS engine under the view model's
     * contextName.
     */
    fun dispatchJsAction(jsMethod: String, entry: String){
        viewModel.jsEngine.dispatchAction(viewModel.contextName,
                                          jsMethod,
                                          entry)
    }

    companion object

    override fun getObservableIds(): List<String> {
        // Numeric arguments are data binding property ids: 160 label, 161 text field, 230 sublabel, 314/66 buttons
        return listOf(
                viewModel.observe("hoursVM.eatingAndDrinkingInputLabel") { map: Map<String, Any>? ->
                    map?.let { jsMap ->
                        val labelJS = jsMap["label"] as String
                        // The map must hold a String under "label"; a missing key or another type
                        // throws at the cast. The formatted value is stored before notifying, so
                        // the binding reads the new label.
                        label = ucdViewModel.formatText(labelJS)
                        notifyPropertyChanged(160)
                    }
                },
                viewModel.observe("hoursVM.eatingAndDrinkingTextInput") { map: Map<String, Any>? ->
                    handleJavaScriptCallbackForTextField(textField, map, 161)
                },
                viewModel.observe("hoursVM.hoursInputSublabel") { value: String? ->
                    value?.let {
                        // A null update is ignored and leaves the previous sublabel in place.
                        sublabel = it
                        notifyPropertyChanged(230)
                    }
                },
                viewModelObserveButtonDispatchAction("hoursVM.nextButton", buttonActions.primaryButton(), 314) {
                    // The field's text is committed before the keyboard is hidden, so the typed
                    // entry is handled on next but not on cancel.
                    textField.commitEditText()
                    hideKeyboardCallback()
                },
                viewModelObserveButtonDispatchAction("hoursVM.cancelButton", buttonActions.secondaryButton(), 66) {
                    hideKeyboardCallback()
                }
        )
    }

}
