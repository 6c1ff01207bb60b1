/*
 * Connects the mobility screen to the script-driven view model. getObservableIds subscribes the
 * input label, the text field, the sublabel and the next and cancel buttons to keys under hoursVM,
 * and returns one id per subscription. Incoming script values set a field and notify its binding
 * id. Finished edits leave through editFinished to the JS engine.
 */
package au.gov.welsarix.lib.updatecaringdetails.view.mobility

import androidx.databinding.Bindable
import au.gov.welsarix.lib.updatecaringdetails.BR
import shared.app.base.lib.caring.common.NextCancelButtonModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel as AmountInputModel
import au.gov.welsarix.jscore.AbstractBaseObservable
import au.gov.welsarix.lib.updatecaringdetails.UpdateTortaRexViewModel

class MobilityViewObservable(val jsViewModel: UpdateTortaRexViewModel,
                             val hideKeyboardCallback: () -> Unit) : AbstractBaseObservable(jsViewModel) {

    @Bindable
    var mobilityInputLabel: CharSequence = ""
    @Bindable
    var hoursInputSublabel: String = ""

    @Bindable
    val mobilityTextInput = AmountInputModel(2)

    val nextCancelButton: NextCancelButtonModel = NextCancelButtonModel()

    override fun getObservableIds(): List<String> {
        // Five subscriptions are registered. The label is converted from markdown, while the
        // sublabel is stored as plain text.
        return listOf(viewModel.observe("hoursVM.mobilityInputLabel") { value: Map<String, Any>? -> initHoursPerWeekLabel(value) },
                viewModel.observe("hoursVM.mobilityTextInput") { value: Map<String, Any>? -> handleJavaScriptCallbackForTextField(mobilityTextInput, value, BR.mobilityTextInput) },
                viewModel.observe("hoursVM.hoursInputSublabel") { value: String? ->
                    value?.let {
                        hoursInputSublabel = value
                        notifyPropertyChanged(BR.hoursInputSublabel)
                    }
                },
                viewModelObserveButtonDispatchAction("hoursVM.nextButton", nextCancelButton.nextButton, BR.nextButton) {
                    // Both buttons hide the keyboard, but next first commits the text field's
                    // entry.
                    mobilityTextInput.commitEditText()
                    hideKeyboardCallback()
                },
                viewModelObserveButtonDispatchAction("hoursVM.cancelButton", nextCancelButton.cancelButton, BR.cancelButton) {
                    hideKeyboardCallback()
                })
    }

    private fun initHoursPerWeekLabel(value: Map<String, Any>?) {
        value?.let {
            // If the map is null, the label is left as it is. Otherwise the map must carry a
            // String under "label", or the cast throws. The converted CharSequence is stored, and
            // then the binding is notified.
            val stringValue = value["label"] as String
            mobilityInputLabel = jsViewModel.convertMarkdown(stringValue)
            notifyPropertyChanged(BR.mobilityInputLabel)
        }
    }

    /**
     * The fragment calls this when editing finishes. The script method name and entry are
     * dispatched unchanged in the view model's library context.
     */
    fun editFinished(jsMethod: String, entry: String) {
        viewModel.jsEngine.dispatchAction(viewModel.libraryContextName, jsMethod, entry)
    }
}
