/*
 * Shared base for screens of AddressAccommodationContactViewModel, holding a list adapter with its
 * pending items, action button models and a data model. At construction the Next and Cancel
 * buttons get fixed options and send taps through viewModel.dispatchAction. Subclasses bind other
 * buttons and spinners to JS properties with observeButton and observeSpinner, and call
 * refreshAdapter after editing adapterItems.
 */
package au.gov.welsarix.addressaccommodationcontact.viewobservable

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.jscore.AbstractJsEngineObservable
import au.gov.welsarix.widget.adapters.DhsRecyclerViewAdapter
import shared.app.core.defaults.DataModelDefaults
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData as ItemSpacing
import shared.app.core.ui.models.SpinnerObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsOptionsListViewModel as DataModel
import app.core.common.widget.items.CardListElement
import shared.app.core.ui.elements.SpacingElement

abstract class AbstractAacBaseObservable(private val viewModel: AddressAccommodationContactViewModel) :
    AbstractJsEngineObservable(viewModel) {

    /**
     * Editing this list does not change the adapter; refreshAdapter has to be called to push the
     * items to it.
     */
    protected val adapterItems: MutableList<CardListElement> = mutableListOf()
    val adapter = DhsRecyclerViewAdapter()

    private val itemSpacing = ItemSpacing(marginTop = 16)
    private val spacer = SpacingElement<CardListElement>(itemSpacing)

    val nextButton = ActionHandler()
    val cancelButton = ActionHandler()
    val secondaryButton = ActionHandler()
    val primaryButton = ActionHandler()
    val deleteButton = ActionHandler()
    val saveButton = ActionHandler()

    val dataModel = DataModel(DataModelDefaults.DEFAULT)

    init {
        Logger.tag(TAG).log("AbstractAacBaseObservable init")
        // Each tap passes the action the button reports to the view model; a subclass can replace
        // this handler from its own init, which runs after this one.
        nextButton.update(nextOptions()) { onTapped ->
            viewModel.dispatchAction(onTapped)
        }
        cancelButton.update(cancelOptions()) { onTapped ->
            viewModel.dispatchAction(onTapped)
        }
    }

    private fun cancelOptions(): Map<String, Any> {
        return mapOf("label" to "Cancel",
            "hidden" to false,
            "onTapped" to "didSelectCancel")
    }

    protected fun nextOptions(): Map<String, Any> {
        return mapOf("label" to "Next",
            "hidden" to false,
            "onTapped" to "didSelectNext")
    }

    private fun updateSpinnerItems(spinner: SpinnerObservable, newOptions: Map<String, Any?>?, index: Int = -1) {
        // Null options leave the spinner's current options in place.
        if(newOptions != null){
            spinner.setOptions(newOptions)
        }
    }

    /**
     * A null options map leaves the button as it was; otherwise the button is rebuilt from the
     * map, and its taps go to the JS engine under libraryContextName rather than through
     * viewModel.dispatchAction. Returns whatever viewModel.observe returns.
     */
    protected fun observeButton(jsPropertyName: String, button: ActionHandler) = viewModel.observe(jsPropertyName, callback = { options: Map<String, Any?>? ->
        options?.also {
            button.update(it) { jsMethod ->
                viewModel.jsEngine.dispatchAction(viewModel.libraryContextName, jsMethod)
            }
        }
    })

    protected fun observeSpinner(jsPropertyName: String, spinnerObservable: SpinnerObservable) = viewModel.observe(jsPropertyName, callback = { options: Map<String, Any?>? ->
        updateSpinnerItems(spinnerObservable, options)
    })

    fun refreshAdapter(){
        adapter.setData(adapterItems)
    }
}
