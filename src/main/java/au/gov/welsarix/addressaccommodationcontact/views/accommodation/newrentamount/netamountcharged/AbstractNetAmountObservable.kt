/*
 * Shared base for net amount pages. It owns the amount text field and wires the next button so
 * that an empty amount is cleared before the tap action is dispatched.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.newrentamount.netamountcharged

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel as AmountInputModel

abstract class AbstractNetAmountObservable(aacViewModel: AddressAccommodationContactViewModel) : AbstractAacViewObservable(aacViewModel) {

    /**
     * The lambda reads stateName on each call, so the field sees the current state rather than the
     * state at construction.
     */
    val amount = AmountInputModel(stateRetriever = { aacViewModel.stateName })

    init {
        Logger.tag(TAG).log("AbstractNetAmountObservable init")

        // Subclass init blocks run after this one.
        nextButton.update(nextOptions())
        { onTapped ->
            clearTextFieldIfEmpty(amount)
            aacViewModel.dispatchAction(onTapped)
        }
    }
}
