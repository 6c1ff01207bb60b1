/*
 * Connects a shared-carer form screen to a JavaScript view model. getObservableIds registers one
 * listener per "sharedCarerVM" key, and each listener moves the incoming map or label into a
 * bindable field and notifies data binding. User input flows back the other way: editFinished and
 * the select callbacks call jsEngine.dispatchAction with the library context name.
 * onSpinnerItemClick stores the chosen position in index, and the title and state select callbacks
 * send that stored value, so the click has to come before the callback fires.
 */
package au.gov.welsarix.lib.updatecaringdetails.view.sharedcarer

import androidx.databinding.Bindable

import au.gov.welsarix.jscore.AbstractBaseObservable
import au.gov.welsarix.lib.updatecaringdetails.UpdateTortaRexViewModel

import au.gov.welsarix.lib.updatecaringdetails.BR
import shared.app.base.lib.caring.common.NextCancelButtonModel
import app.shared.core.lib.caring.view.form.SpinnerViewModel
import app.selection.SelectableItem
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel as AmountInputModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel as IndexListOptionState
/**
 * jsViewModel is handed to the base class as viewModel, and every method below reaches jsEngine
 * and libraryContextName through that inherited viewModel.
 */
class SharedCarerViewObservable(val jsViewModel: UpdateTortaRexViewModel) : AbstractBaseObservable(viewModel = jsViewModel) {
    // Last selected spinner position, sent back with the select callbacks
    private var index: Int = 0

    /**
     * This is a var because the knowsAddressLabel observer replaces it. It stays empty until the
     * first non-null label arrives.
     */
    @Bindable
    var knowAddressText = ""

    /**
     * The inputs are vals, so the layout binds to one instance each. Later JavaScript updates
     * reach that instance through handleJavaScriptCallbackForTextField with the matching BR id.
     */
    @Bindable
    val firstNameTextInput = AmountInputModel()

    @Bindable
    val middleNameTextInput = AmountInputModel()

    @Bindable
    val lastNameTextInput = AmountInputModel()

    @Bindable
    val addressLine1TextInput = AmountInputModel()

    @Bindable
    val addressLine2TextInput = AmountInputModel()

    @Bindable
    val townSuburbTextInput = AmountInputModel()

    @Bindable
    val postcodeTextInput = AmountInputModel()

    @Bindable
    val knowAddressIndexOptionsList = IndexListOptionState()

    @Bindable
    val titleIndexOptionsList = IndexListOptionState()

    /**
     * This list is a SpinnerViewModel rather than an IndexListOptionState, so its observer
     * refreshes it through handleJavaScriptCallbackForSpinner.
     */
    @Bindable
    val stateOrTerritoryIndexOptionsList = SpinnerViewModel()

    /**
     * This model is not bindable itself; its next and cancel buttons are observed and notified
     * separately.
     */
    val nextCancelButton = NextCancelButtonModel()

    /**
     * A null map is ignored and the spinner keeps its current state. Otherwise update gets the map
     * plus a callback that forwards the spinner's own function name and data to JavaScript
     * unchanged.
     */
    private fun handleJavaScriptCallbackForSpinner(model: SpinnerViewModel, viewData: Map<String, Any>?) {
        viewData?.also {
            model.update(it) { jsFunctionName, data ->
                viewModel.jsEngine.dispatchAction(viewModel.libraryContextName, jsFunctionName, data)
            }
        }
    }

    /**
     * Unlike the spinner helper, this callback ignores its data argument and sends the position
     * saved by onSpinnerItemClick, which is 0 before any click.
     */
    private fun initStateTerritorySelect(viewData: Map<String, Any>?) {
        viewData?.also {
            stateOrTerritoryIndexOptionsList.update(it) { jsFunctionName, data ->
                viewModel.jsEngine.dispatchAction(viewModel.libraryContextName, jsFunctionName, index)
            }
        }
    }

    /**
     * Works like the state select but goes through bindOptions. For example, after the third title
     * is picked index is 2, and 2 is dispatched with whatever function name bindOptions supplies.
     */
    private fun initTitleSelect(viewData: Map<String, Any>?) {
        viewData?.also {
            titleIndexOptionsList.bindOptions(it) { jsFunctionName, data ->
                viewModel.jsEngine.dispatchAction(viewModel.libraryContextName, jsFunctionName, index)
            }
        }
    }

    /**
     * The entered text is sent as-is, with no trimming or validation.
     */
    fun editFinished(jsMethod: String, entry: String) {
        viewModel.jsEngine.dispatchAction(viewModel.libraryContextName, jsMethod, entry)
    }


    /**
     * Each entry is the id returned by one registration. Text fields, the knows-address list and
     * the buttons pass their BR id so the helper can notify the binding that changed.
     */
    override fun getObservableIds(): List<String> {
        return listOf(
            viewModel.observe("sharedCarerVM.titleSelect") { it: Map<String, Any>? ->
                initTitleSelect(it)
            },

            viewModel.observe("sharedCarerVM.firstNameTextInput") { it: Map<String, Any>? ->
                handleJavaScriptCallbackForTextField(
                    firstNameTextInput, it, BR.firstNameTextInput
                )
            },

            viewModel.observe("sharedCarerVM.middleNameTextInput") { it: Map<String, Any>? ->
                handleJavaScriptCallbackForTextField(
                    middleNameTextInput, it, BR.middleNameTextInput
                )
            },

            viewModel.observe("sharedCarerVM.lastNameTextInput") { it: Map<String, Any>? ->
                handleJavaScriptCallbackForTextField(
                    lastNameTextInput, it, BR.lastNameTextInput
                )
            },

            viewModel.observe("sharedCarerVM.addressLine1TextInput") { it: Map<String, Any>? ->
                handleJavaScriptCallbackForTextField(
                    addressLine1TextInput,
                    it,
                    BR.addressLine1TextInput
                )
            },

            viewModel.observe("sharedCarerVM.addressLine2TextInput") { it: Map<String, Any>? ->
                handleJavaScriptCallbackForTextField(
                    addressLine2TextInput, it, BR.addressLine2TextInput
                )
            },

            viewModel.observe("sharedCarerVM.townSuburbTextInput") { it: Map<String, Any>? ->
                handleJavaScriptCallbackForTextField(
                    townSuburbTextInput, it, BR.townSuburbTextInput
                )
            },

            viewModel.observe("sharedCarerVM.stateOrTerritorySelect") { it: Map<String, Any>? ->
                handleJavaScriptCallbackForSpinner(stateOrTerritoryIndexOptionsList, it)
            },

            viewModel.observe("sharedCarerVM.postcodeTextInput") { it: Map<String, Any>? ->
                handleJavaScriptCallbackForTextField(postcodeTextInput, it, BR.postcodeTextInput)
            },

            viewModel.observe("sharedCarerVM.knowsAddressLabel") { it: String? ->
                it?.also {
                    // Null labels are skipped. The notify is needed because a plain var does not
                    // raise change events by itself.
                    knowAddressText = it
                    notifyPropertyChanged(BR.knowAddressText)
                }
            },

            viewModel.observe("sharedCarerVM.knowsAddressSelect") { it: Map<String, Any>? ->
                handleJavaScriptCallbackForIndexListOptionDispatchAction(
                    knowAddressIndexOptionsList, it, BR.knowAddressIndexOptionsList
                )
            },

            viewModelObserveButtonDispatchAction(
                "sharedCarerVM.nextButton", nextCancelButton.nextButton,
                BR.nextCancelButton
            ),

            viewModelObserveButtonDispatchAction(
                "sharedCarerVM.cancelButton",
                nextCancelButton.cancelButton,
                BR.cancelButton
            )
        )
    }

    /**
     * A null item leaves both index and the list untouched. Otherwise the position is stored
     * before onIndexChanged, so later title or state callbacks send this same value.
     */
    fun onSpinnerItemClick(selectableModel: SelectableItem?, indexOptionsListViewModel: IndexListOptionState, index: Int) {
        selectableModel?.also {
            this.index = index
            indexOptionsListViewModel.onIndexChanged(index)
        }
    }
}
