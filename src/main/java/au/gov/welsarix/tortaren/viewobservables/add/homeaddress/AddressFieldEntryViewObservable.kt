/*
 * Binds a home address entry screen to the view model. Four text models and a state selector each
 * track a named view property. The next and cancel buttons come from the base class. Each text
 * model reads the view model's current state name through a lambda, so it gets the value at the
 * time of the call rather than when the model was built.
 */
package au.gov.welsarix.tortaren.viewobservables.add.homeaddress

import androidx.lifecycle.LifecycleOwner
import au.gov.welsarix.tortaren.TortaRenViewModel
import au.gov.welsarix.tortaren.viewobservables.NextCancelViewObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel as AmountInputModel
import common.app.core.ui.input.StateSelectModel

class AddressFieldEntryViewObservable(tortaRenViewModel: TortaRenViewModel, viewLifecycleOwner: LifecycleOwner): NextCancelViewObservable(tortaRenViewModel) {
    val addressLine1 = AmountInputModel(stateRetriever = { tortaRenViewModel.currentStateName })
    val addressLine2 = AmountInputModel(stateRetriever = { tortaRenViewModel.currentStateName })
    val townSuburb = AmountInputModel(stateRetriever = { tortaRenViewModel.currentStateName })
    // The selected index is not needed; only the JS method is dispatched.
    val stateSelect = StateSelectModel(viewLifecycleOwner) { jsMethod, _ -> tortaRenViewModel.dispatchAction(jsMethod) }
    val postcode = AmountInputModel(stateRetriever = { tortaRenViewModel.currentStateName })

    /**
     * The returned list holds the result of each observe call. When the "stateSelect" payload is
     * null, the selector keeps its old data.
     */
    override fun getInitialObservables(): List<String> = listOf(
            viewObserveTextFieldDispatchAction("addressLine1", addressLine1),
            viewObserveTextFieldDispatchAction("addressLine2", addressLine2),
            viewObserveTextFieldDispatchAction("townSuburb", townSuburb),
            viewObserveTextFieldDispatchAction("postcode", postcode),
            viewObserve("stateSelect", deepOption) { it: Map<String, Any?>? ->
                it?.let { map ->
                    stateSelect.update(map)
                }
            },
            observeNextButton { prepareTextField(addressLine1)
                // The next-button handler calls prepareTextField on all four text models but not
                // on the state selector.
                prepareTextField(addressLine2)
                prepareTextField(townSuburb)
                prepareTextField(postcode) },
            observeCancelButton()
        )
}
