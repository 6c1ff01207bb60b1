/*
 * Holds the bindable state for the safety and behaviour screen and keeps it in step with the view
 * model. getObservableIds registers callbacks on hoursVM paths. Label and sublabel updates set a
 * property and then notify the layout by numeric id. Text input updates go to the shared
 * textFieldModel, and the next and cancel buttons are tied to dispatch actions. Text that the user
 * types returns through dispatchAction to the JS engine.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.safetybehaviour

import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.expressplus.libs.jscore.AbstractBaseObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.UpdateTortaRexViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel

class SafetyBehaviourViewObservable(val ucdViewModel: UpdateTortaRexViewModel,
                                    val hideKeyboardCallback: () -> (Unit)) : AbstractBaseObservable(ucdViewModel) {

    @get:Bindable var labelText: CharSequence = ""
    @get:Bindable val textFieldModel = TextFieldModel(2)
    @get:Bindable var sublabel: String = ""
    val buttons = ButtonModel()

    /**
     * Each list entry is the id returned by one observe or button registration, five in all.
     */
    override fun getObservableIds(): List<String> {
        return listOf(
            viewModel.observe("hoursVM.safetyAndBehaviourInputLabel") {
                updateLabel(it)
            },

            viewModel.observe("hoursVM.safetyAndBehaviourTextInput") {
                handleJavaScriptCallbackForTextField(textFieldModel, it, 431)
            },

            viewModel.observe("hoursVM.hoursInputSublabel") { value ->
                value?.let {
                    sublabel = it
                    notifyPropertyChanged(230)
                }
            },

            //////////////////////////
            // Buttons
            //////////////////////////
            viewModelObserveButtonDispatchAction("hoursVM.nextButton", buttons.nextButton(), 314) {
                // When next is pressed, the text field is committed before the keyboard hides.
                // Cancel only hides the keyboard.
                textFieldModel.commitEditText()
                hideKeyboardCallback()
            },

            viewModelObserveButtonDispatchAction("hoursVM.cancelButton", buttons.cancelButton(), 66) {
                hideKeyboardCallback()
            })
    }

    fun dispatchAction(jsMethod: String, entry: String) {
        viewModel.jsEngine.dispatchAction(viewModel.contextName, jsMethod, entry)
    }

    fun updateLabel(map: Map<String, Any>?) {
        // A null map leaves labelText unchanged. Otherwise the view model formats the label entry
        // before the layout is told to refresh.
        map?.let {
            labelText = ucdViewModel.formatLabel(it["label"] as String)
            notifyPropertyChanged(430)
        }
    }
}
