package au.gov.welsarix.addressaccommodationcontact.views.accommodation.newrentamount.netamountcharged

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import shared.core.lib.diagnostics.logging.Logger
import shared.core.lib.ui.fields.AmountInputModel

abstract class AbstractNetAmountObservable(aacViewModel: AddressAccommodationContactViewModel) : AbstractAacViewObservable(aacViewModel) {

    /**
     * The state name is read through a lambda, so each use sees the view model's current state
     * rather than the state at construction.
     */
    val amount = AmountInputModel(stateNameLambda = { aacViewModel.stateName })

    init {
        Logger.tag(TAG).log("AbstractNetAmountObservable init")

        // Clear an empty amount before dispatching, so the view model always receives the field
        // already normalised.
        actionHandlers().update(actionKey())
        { onTapped ->
            clearTextFieldIfEmpty(amount)
            aacViewModel.dispatchAction(onTapped)
        }
    }
}
