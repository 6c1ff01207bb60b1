/*
 * Connects a shared-carer details form to a JavaScript view model. Each text field, dropdown,
 * label and button is held as a bindable model that the layout reads through the getters.
 * getObservableIds registers an observer per "sharedCarerVM" path, and each observer copies
 * incoming data into the matching model and raises its binding id so the view refreshes. User
 * choices travel back through jsEngine.dispatchAction under the view model's contextName.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.sharedcarer

import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.expressplus.libs.jscore.AbstractBaseObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.UpdateTortaRexViewModel
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.hoursperweek.HoursPerWeekDropdown
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel

/**
 * The constructor's view model is handed to the base class as viewModel, which every observer and
 * dispatch below goes through.
 */
class SharedCarerViewObservable(private val jsViewModel: UpdateTortaRexViewModel) :
    AbstractBaseObservable(viewModel = jsViewModel) {

    @Bindable
    private val firstNameInput = TextFieldModel()

    @Bindable
    private val middleNameInput = TextFieldModel()

    @Bindable
    private val lastNameInput = TextFieldModel()

    @Bindable
    private val addressLine1Input = TextFieldModel()

    @Bindable
    private val addressLine2Input = TextFieldModel()

    @Bindable
    private val townSuburbInput = TextFieldModel()

    @Bindable
    private val postcodeInput = TextFieldModel()

    @Bindable
    private val knowsAddressSelect = SelectionListModel()

    @Bindable
    private val titleSelect = SelectionListModel()

    /**
     * Filled by bindStateOrTerritorySelect through loadOptions rather than through bindOptions
     * like the other selects.
     */
    @Bindable
    private val stateOrTerritorySelect = HoursPerWeekDropdown()

    /**
     * Stays empty until the view model sends a non-null label, which the observer stores and
     * announces with id 269.
     */
    @Bindable
    var knowsAddressLabel = ""

    private val buttons = ButtonModel()
    private var titleIndex = 0

    fun getFirstNameInput() = firstNameInput

    fun getMiddleNameInput() = middleNameInput

    fun getLastNameInput() = lastNameInput

    fun getAddressLine1Input() = addressLine1Input

    fun getAddressLine2Input() = addressLine2Input

    fun getTownSuburbInput() = townSuburbInput

    fun getPostcodeInput() = postcodeInput

    fun getKnowsAddressSelect() = knowsAddressSelect

    fun getStateOrTerritorySelect() = stateOrTerritorySelect

    fun getButtons() = buttons

    /**
     * A null map is skipped, so the select keeps whatever options it last held. When the user
     * picks an option, the callback passes the JS method name and the chosen index to
     * dispatchAction.
     */
    fun bindTitleSelect(value: Map<String, Any>?) {
        value?.let {
            titleSelect.bindOptions(
                it
            ) { methodName, index ->
                viewModel.jsEngine.dispatchAction(
                    viewModel.contextName,
                    methodName,
                    index
                )
            }
        }
    }

    /**
     * The dropdown comes in as a parameter, so the observer must pass stateOrTerritorySelect. A
     * null map is skipped, just as in bindTitleSelect.
     */
    fun bindStateOrTerritorySelect(spinner: HoursPerWeekDropdown, value: Map<String, Any>?) {
        value?.let {
            spinner.loadOptions(
                it
            ) { methodName, index ->
                viewModel.jsEngine.dispatchAction(
                    viewModel.contextName,
                    methodName,
                    index
                )
            }
        }
    }


    // The numeric arguments are the generated data binding property ids.
    override fun getObservableIds() = listOf(
        viewModel.observe("sharedCarerVM.titleSelect") { map: Map<String, Any>? ->
            bindTitleSelect(map)
        },
        viewModel.observe("sharedCarerVM.firstNameTextInput") { map: Map<String, Any>? ->
            handleJavaScriptCallbackForTextField(firstNameInput, map, 194)
        },
        viewModel.observe("sharedCarerVM.middleNameTextInput") { map: Map<String, Any>? ->
            handleJavaScriptCallbackForTextField(middleNameInput, map, 300)
        },
        viewModel.observe("sharedCarerVM.lastNameTextInput") { map: Map<String, Any>? ->
            handleJavaScriptCallbackForTextField(lastNameInput, map, 276)
        },
        viewModel.observe("sharedCarerVM.addressLine1TextInput") { map: Map<String, Any>? ->
            handleJavaScriptCallbackForTextField(addressLine1Input, map, 20)
        },
        viewModel.observe("sharedCarerVM.addressLine2TextInput") { map: Map<String, Any>? ->
            handleJavaScriptCallbackForTextField(addressLine2Input, map, 21)
        },
        viewModel.observe("sharedCarerVM.townSuburbTextInput") { map: Map<String, Any>? ->
            handleJavaScriptCallbackForTextField(townSuburbInput, map, 533)
        },
        viewModel.observe("sharedCarerVM.stateOrTerritorySelect") { map: Map<String, Any>? ->
            bindStateOrTerritorySelect(stateOrTerritorySelect, map)
        },
        viewModel.observe("sharedCarerVM.postcodeTextInput") { map: Map<String, Any>? ->
            handleJavaScriptCallbackForTextField(postcodeInput, map, 378)
        },
        viewModel.observe("sharedCarerVM.knowsAddressLabel") { label: String? ->
            label?.let {
                // The field must be set before the change is raised, so that the binding reads the
                // new text when it re-queries.
                knowsAddressLabel = it
                notifyPropertyChanged(269)
            }
        },
        viewModel.observe("sharedCarerVM.knowsAddressSelect") { map: Map<String, Any>? ->
            handleJavaScriptCallbackForIndexListOptionDispatchAction(
                knowsAddressSelect,
                map,
                268
            )
        },
        viewModelObserveButtonDispatchAction(
            jsModel = "sharedCarerVM.nextButton",
            binding = buttons.nextButton,
            changeId = 314
        ),
        viewModelObserveButtonDispatchAction(
            jsModel = "sharedCarerVM.cancelButton",
            binding = buttons.cancelButton,
            changeId = 66
        )
    )

    /**
     * Unlike the select callbacks, which send an index, this forwards a string entry as the
     * action's argument.
     */
    fun dispatchJsAction(jsMethod: String, entry: String) {
        viewModel.jsEngine.dispatchAction(viewModel.contextName, jsMethod, entry)
    }
}
