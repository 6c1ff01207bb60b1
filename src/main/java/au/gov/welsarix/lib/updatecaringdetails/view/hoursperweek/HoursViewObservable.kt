/*
 * Connects the hours-per-week screen to the script-driven view model. getObservableIds subscribes
 * the label, the text field and the next and cancel buttons to keys under hoursVM, and returns the
 * ids of those subscriptions. Script updates come in through the observe callbacks, which set a
 * field and call notifyPropertyChanged for its binding id. User edits go out through editFinished
 * to the JS engine.
 */
package au.gov.welsarix.lib.updatecaringdetails.view.hoursperweek

import androidx.databinding.Bindable
import au.gov.welsarix.lib.updatecaringdetails.BR
import shared.app.base.lib.caring.common.NextCancelButtonModel
import app.shared.core.lib.caring.view.form.SpinnerViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel as AmountInputModel
import au.gov.welsarix.jscore.AbstractBaseObservable
import au.gov.welsarix.lib.updatecaringdetails.UpdateTortaRexViewModel

class HoursViewObservable(val jsViewModel: UpdateTortaRexViewModel,
                          val hideKeyboardCallback: () -> Unit) : AbstractBaseObservable(jsViewModel) {

    @Bindable
    val daysPerWeekIndexOptionsList = SpinnerViewModel()
    @Bindable
    var hoursPerWeekLabel: CharSequence = ""
    @Bindable
    var hoursInputSublabel: String = ""

    @Bindable
    val hoursPerWeekTextInput = AmountInputModel(2)

    val nextCancelButton: NextCancelButtonModel = NextCancelButtonModel()

    /**
     * One id per subscription, four in all. Both button handlers hide the keyboard, and only the
     * next handler first commits the text field's entry.
     */
    override fun getObservableIds(): List<String> {
        return listOf(viewModel.observe("hoursVM.hoursPerWeekLabel") { value: Map<String, Any>? -> initHoursPerWeekLabel(value) },
                viewModel.observe("hoursVM.hoursPerWeekTextInput") { value: Map<String, Any>? -> handleJavaScriptCallbackForTextField(hoursPerWeekTextInput, value, BR.hoursPerWeekTextInput) },
                viewModelObserveButtonDispatchAction("hoursVM.nextButton", nextCancelButton.nextButton, BR.nextButton) {
                    // This commit runs before the keyboard is hidden, so the field's entry is
                    // committed while the edit is still in place.
                    hoursPerWeekTextInput.commitEditText()
                    hideKeyboardCallback()
                },
                viewModelObserveButtonDispatchAction("hoursVM.cancelButton", nextCancelButton.cancelButton, BR.cancelButton) {
                    hideKeyboardCallback()
                })
    }

    private fun initHoursPerWeekLabel(value: Map<String, Any>?) {
        value?.let {
            // A null map is ignored and the label keeps its previous value. The map must hold a
            // String under "label", or the cast throws. The text goes through convertMarkdown, so
            // the field stores the converted CharSequence rather than the raw string.
            val stringValue = value["label"] as String
            hoursPerWeekLabel = jsViewModel.convertMarkdown(stringValue)
            notifyPropertyChanged(BR.hoursPerWeekLabel)
        }
    }

    /**
     * The fragment calls this when an edit finishes. The method name and entry are passed on
     * unchanged, in the view model's library context.
     */
    fun editFinished(jsMethod: String, entry: String) {
        viewModel.jsEngine.dispatchAction(viewModel.libraryContextName, jsMethod, entry)
    }

    companion object {
        const val ERROR = "error"
    }
}
