/*
 * Backs the eating and drinking hours input by observing the script-side hours model. The label,
 * sublabel and text input paths update bindable fields through their callbacks. The next and
 * cancel paths are wired into a shared next/cancel button model, each with an extra local step.
 * Text the user finishes editing goes back through editFinished, which dispatches the named script
 * method with the entry in the library's context.
 */
package au.gov.welsarix.lib.updatecaringdetails.view.eatingdrinking

import androidx.databinding.Bindable

import au.gov.welsarix.jscore.AbstractBaseObservable
import au.gov.welsarix.lib.updatecaringdetails.UpdateTortaRexViewModel

import au.gov.welsarix.lib.updatecaringdetails.BR
import shared.app.base.lib.caring.common.NextCancelButtonModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel as AmountInputModel
class EatingDrinkingViewObservable(
        private val ucdViewModel: UpdateTortaRexViewModel,
        val hideKeyboardCallback: () -> Unit) : AbstractBaseObservable(ucdViewModel) {

    @get:Bindable
    var eatingDrinkingLabel: CharSequence = ""

    @get:Bindable
    val textField :AmountInputModel = AmountInputModel(2)

    @get:Bindable
    var hoursInputSublabel: String = ""

    val nextCancelButton = NextCancelButtonModel()

    /**
     * A null map is ignored. Otherwise the map must hold a String under "label", because the
     * unchecked cast throws when the key is missing or holds another type.
     */
    private fun updateLabel(value: Map<String,Any>?) {
        value?.let {
            val lId = it["label"] as String
            eatingDrinkingLabel = ucdViewModel.convertMarkdown(lId)
            notifyPropertyChanged(BR.eatingDrinkingLabel)
        }
    }

    fun editFinished(jsMethod: String, entry: String) {
        viewModel.jsEngine.dispatchAction(
                viewModel.libraryContextName, jsMethod, entry)
    }

    override fun getObservableIds(): List<String> {
        return listOf(
                viewModel.observe("hoursVM.eatingAndDrinkingInputLabel", callback = this::updateLabel),
                viewModel.observe("hoursVM.eatingAndDrinkingTextInput", callback = { map: Map<String, Any>? ->
                    handleJavaScriptCallbackForTextField(textField, map, BR.textField)
                }),
                viewModel.observe("hoursVM.hoursInputSublabel", callback = this::updateHoursInputSublabel),
                viewModelObserveButtonDispatchAction(
                        "hoursVM.nextButton", nextCancelButton.nextButton, BR.nextButton) {
                    // On next, the field's edit is committed before the keyboard is hidden. Cancel
                    // only hides the keyboard and never commits the field.
                    this.textField.commitEditText()
                    hideKeyboardCallback.invoke()
                },
                viewModelObserveButtonDispatchAction("hoursVM.cancelButton", nextCancelButton.cancelButton, BR.cancelButton) {
                    hideKeyboardCallback.invoke()
                }
        )
    }

    private fun updateHoursInputSublabel(value: String?) {
        // A null value leaves the previous sublabel in place.
        value?.let {
            hoursInputSublabel = it
            notifyPropertyChanged(BR.hoursInputSublabel)
        }
    }
}
