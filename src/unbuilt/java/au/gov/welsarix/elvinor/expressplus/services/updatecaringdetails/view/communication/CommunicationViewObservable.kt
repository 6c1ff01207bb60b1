/*
 * Holds the communication screen's label, text field, sublabel and buttons for data binding, each
 * updated from a hoursVM key on the view model. Label and sublabel changes are stored and
 * announced through notifyPropertyChanged. The text input map goes to
 * handleJavaScriptCallbackForTextField for the text field model, and typed text returns to the
 * engine through dispatchTextAction. Next finishes editing and then hides the keyboard, while
 * cancel only hides it, both through the callback the fragment passes in.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.communication

import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.expressplus.libs.jscore.AbstractBaseObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.UpdateTortaRexViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel

/**
 * ViewObservable for Communication.
 */
internal class CommunicationViewObservable(private val ucdViewModel: UpdateTortaRexViewModel, val hideKeyboardCallback: () -> Unit) : AbstractBaseObservable(ucdViewModel) {
    @Bindable
    internal var label: CharSequence = ""
    @Bindable
    internal val textField = TextFieldModel(2)
    @Bindable
    internal var sublabel: String = ""
    internal val buttons = ButtonModel()

    override val observableIds: List<String>
        get() {
            return listOf(
                    viewModel.observe("hoursVM.communicationInputLabel") { map: Map<String, Any>? -> onLabelChanged(map) },
                    viewModel.observe("hoursVM.communicationTextInput") { map: Map<String, Any>? ->
                        handleJavaScriptCallbackForTextField(textField, map, 101)
                    },
                    viewModel.observe("hoursVM.hoursInputSublabel") { value: String? ->
                        if (value != null) {
                            sublabel = value
                            notifyPropertyChanged(230)
                        }
                    },
                    viewModelObserveButtonDispatchAction("hoursVM.nextButton", buttons.nextButton(), 314) {
                        textField.finishEditing()
                        hideKeyboardCallback.invoke()
                    },
                    viewModelObserveButtonDispatchAction("hoursVM.cancelButton", buttons.cancelButton(), 66) { hideKeyboardCallback.invoke() }
            )
        }

    internal fun dispatchTextAction(jsMethod: String, entry: String) {
        viewModel.jsEngine.dispatchAction(viewModel.contextName, jsMethod, entry)
    }

    private fun onLabelChanged(engineResponse: Map<String, Any>?) {
        engineResponse?.let {
            // The map must hold a String under "label"; a missing or non-string value makes this
            // cast throw.
            label = ucdViewModel.formatText(it["label"] as String)
            notifyPropertyChanged(100)
        }
    }
}
