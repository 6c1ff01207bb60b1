/*
 * Holds the bindable state of the communication screen and turns user actions into view-model
 * dispatches. Observers registered in getObservableIds update the label, the text field and the
 * sublabel, and bind the next and cancel buttons. editFinished sends finished edits to the JS
 * engine under the library context name. The fragment supplies the keyboard-hiding callback that
 * both buttons use.
 */
package au.gov.welsarix.lib.updatecaringdetails.view.communication

import androidx.databinding.Bindable
import au.gov.welsarix.jscore.AbstractBaseObservable
import au.gov.welsarix.lib.updatecaringdetails.UpdateTortaRexViewModel
import au.gov.welsarix.lib.updatecaringdetails.BR
import shared.app.base.lib.caring.common.NextCancelButtonModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel as AmountInputModel
class CommunicationViewObservable(
    private val ucdViewModel: UpdateTortaRexViewModel,
    val hideKeyboardCallback: () -> Unit) : AbstractBaseObservable(ucdViewModel) {

    @Bindable
    var label: CharSequence = ""
        /**
         * Set only through setLabelFromMap, which raises the change notification itself.
         */
        private set

    @Bindable
    val textField = AmountInputModel(2)

    @Bindable
    var hoursInputSublabel: String = ""

    val nextCancelButton = NextCancelButtonModel()

    fun editFinished(jsMethod: String, entry: String) {
        viewModel.jsEngine.dispatchAction(viewModel.libraryContextName, jsMethod, entry)
    }

    override fun getObservableIds(): List<String> = listOf(
            viewModel.observe("hoursVM.communicationInputLabel") { map: Map<String, Any>? -> setLabelFromMap(map) },
            viewModel.observe("hoursVM.communicationTextInput") { map: Map<String, Any>? ->
                handleJavaScriptCallbackForTextField(textField, map, BR.textField)
            },
            viewModel.observe("hoursVM.hoursInputSublabel") { sublabel: String? ->
                sublabel?.let {
                    // The setter is plain, so the notification is raised by hand here. A null
                    // sublabel keeps the previous text.
                    hoursInputSublabel = it
                    notifyPropertyChanged(BR.hoursInputSublabel)
                }
            },
            viewModelObserveButtonDispatchAction("hoursVM.nextButton", nextCancelButton.nextButton, BR.nextButton) {
                textField.commitEditText()
                hideKeyboardCallback()
            },
            viewModelObserveButtonDispatchAction("hoursVM.cancelButton", nextCancelButton.cancelButton, BR.cancelButton) {
                hideKeyboardCallback()
            }
        )

    private fun setLabelFromMap(labelMap: Map<String, Any>?) {
        labelMap?.let {
            // The map must hold a String under "label", or the cast throws.
            label = ucdViewModel.convertMarkdown(it["label"] as String)
            notifyPropertyChanged(BR.label)
        }
    }

}
