/*
 * Holds the bindable state for the shared carer name screen and keeps it in step with the
 * JavaScript view model under the sharedCarerVM path. getObservableIds registers one observer per
 * JS property. The title select feeds the dropdown's options, and each name input feeds its
 * TextFieldModel with its own binding id. The next and cancel buttons are wired to dispatch
 * actions. Input flows back through onFieldEdited and the dropdown's selection callback.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.sharedcarername

import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.expressplus.libs.jscore.AbstractBaseObservable
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JsEngineViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.hoursperweek.HoursPerWeekDropdown
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel

class SharedCarerNameViewObservable(jsViewModel: JsEngineViewModel) : AbstractBaseObservable(jsViewModel) {

	@Bindable
	val firstName = TextFieldModel()
	@Bindable
	val middleName = TextFieldModel()
	@Bindable
	val lastName = TextFieldModel()

	@Bindable
	val titleSpinner = HoursPerWeekDropdown()

	/**
	 * Unlike the models above, this is not marked Bindable. Its buttons are only wired up through
	 * getObservableIds.
	 */
	val buttons = ButtonModel()

	/**
	 * Passes a finished edit, keyed by the JS method name the text field provides, to the base
	 * class dispatch.
	 */
	fun onFieldEdited(jsMethod: String, entry: String) {
		dispatchEditFinished(jsMethod, entry)
	}

	private fun handleJavaScriptCallbackForSpinner(
		spinnerView: HoursPerWeekDropdown,
		value: Map<String, Any?>?
	) {
		// A null value from the JS side leaves the dropdown as it is. Otherwise its options are
		// loaded, and a picked index is sent to the engine under the view model's context name.
		value?.let { spinnerView.loadOptions(it) { jsMethod, index -> viewModel.jsEngine.dispatchAction(viewModel.contextName, jsMethod, index) } }
	}

	/**
	 * Returns the ids of the six observers registered here. The next-button entry also passes a
	 * block that commits the edit text of the first, middle and last name fields.
	 */
	override fun getObservableIds(): List<String> {
		return listOf(
			viewModel.observe("sharedCarerVM.titleSelect") { value -> handleJavaScriptCallbackForSpinner(titleSpinner, value) },
			viewModel.observe("sharedCarerVM.firstNameTextInput") { value -> handleJavaScriptCallbackForTextField(firstName, value, 194) },
			viewModel.observe("sharedCarerVM.middleNameTextInput") { value -> handleJavaScriptCallbackForTextField(middleName, value, 300) },
			viewModel.observe("sharedCarerVM.lastNameTextInput") { value -> handleJavaScriptCallbackForTextField(lastName, value, 276) },
			viewModelObserveButtonDispatchAction("sharedCarerVM.nextButton", buttons.nextButton, 314) { with(firstName) { commitEditText() }; with(middleName) { commitEditText() }; with(lastName) { commitEditText() } },
			viewModelObserveButtonDispatchAction("sharedCarerVM.cancelButton", buttons.cancelButton, 66)
		)
	}
}
