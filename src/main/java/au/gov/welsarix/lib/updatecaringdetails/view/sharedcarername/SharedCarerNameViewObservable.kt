/*
 * Holds the models behind the shared carer name screen and keeps them in step with the script
 * side. getObservableIds registers observers on sharedCarerVM paths for the title spinner, the
 * three name inputs, and the next and cancel buttons. Each observer is routed to a handler that
 * updates its model and carries the matching BR2 id. Changes made on screen travel the other way,
 * through editFinished and the spinner's dispatch callback.
 */
package au.gov.welsarix.lib.updatecaringdetails.view.sharedcarername

import androidx.databinding.Bindable

import au.gov.welsarix.jscore.AbstractBaseObservable
import au.gov.welsarix.jscore.JsEngineViewModel

import au.gov.welsarix.lib.updatecaringdetails.BR2
import shared.app.base.lib.caring.common.NextCancelButtonModel
import app.shared.core.lib.caring.view.form.SpinnerViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel as AmountInputModel
class SharedCarerNameViewObservable(jsViewModel: JsEngineViewModel) :
    AbstractBaseObservable(jsViewModel) {

    /**
     * Bindable so the layout can re-read it when its callback below passes BR2.firstNameTextInput.
     */
    @Bindable
    val firstNameTextInput: AmountInputModel = AmountInputModel()

    @Bindable
    val middleNameTextInput: AmountInputModel = AmountInputModel()

    @Bindable
    val lastNameTextInput: AmountInputModel = AmountInputModel()

    /**
     * Fed from sharedCarerVM.titleSelect; selections made on it go back to the engine through the
     * callback built in handleJavaScriptCallbackForSpinner.
     */
    @Bindable
    val titleSpinner: SpinnerViewModel = SpinnerViewModel()

    /**
     * Not Bindable; its nextButton and cancelButton are wired by the button registrations, which
     * carry BR2.nextButton and BR2.cancelButton.
     */
    val nextCancelButton: NextCancelButtonModel = NextCancelButtonModel()

    /**
     * Called by the name fragment's field callbacks for every finished edit, with the method name
     * that the field supplied.
     */
    fun editFinished(jsMethod: String, entry: String) {
        dispatchEditFinished(jsMethod, entry)
    }

    /**
     * Returns the id from each registration. The buttons use the base helper, and only the next
     * button passes an extra action.
     */
    override fun getObservableIds(): List<String> {
        return listOf(
            // Spinners
            viewModel.observe(
                "sharedCarerVM.titleSelect"
            ) { t: Map<String, Any>? -> handleJavaScriptCallbackForSpinner(titleSpinner, t) },

            // Edits
            viewModel.observe(
                "sharedCarerVM.firstNameTextInput"
            ) { t: Map<String, Any>? ->
                handleJavaScriptCallbackForTextField(firstNameTextInput, t, BR2.firstNameTextInput)
            },
            viewModel.observe(
                "sharedCarerVM.middleNameTextInput"
            ) { t: Map<String, Any>? ->
                handleJavaScriptCallbackForTextField(middleNameTextInput, t, BR2.middleNameTextInput)
            },
            viewModel.observe(
                "sharedCarerVM.lastNameTextInput"
            ) { t: Map<String, Any>? ->
                handleJavaScriptCallbackForTextField(lastNameTextInput, t, BR2.lastNameTextInput)
            },

            // Buttons
            viewModelObserveButtonDispatchAction(
                "sharedCarerVM.nextButton",
                nextCancelButton.nextButton,
                BR2.nextButton,
                {
                    // Commits the pending text of all three name fields in this order. The cancel
                    // registration has no such step, so its fields are not committed there.
                    firstNameTextInput.commitEditText()
                    middleNameTextInput.commitEditText()
                    lastNameTextInput.commitEditText()
                }
            ),
            viewModelObserveButtonDispatchAction(
                "sharedCarerVM.cancelButton",
                nextCancelButton.cancelButton,
                BR2.cancelButton
            )
        )
    }

    private fun handleJavaScriptCallbackForSpinner(
        spinner: SpinnerViewModel,
        value: Map<String, Any>?
    ) {
        // A null value means there is nothing to apply, so the spinner keeps its current state.
        if (value != null) {
            // The callback passes the method name and the selected index i to the engine under
            // this library's context name.
            spinner.update(value
            ) { jsMethod, i -> viewModel.jsEngine.dispatchAction(viewModel.libraryContextName, jsMethod, i) }
        }
    }
}
