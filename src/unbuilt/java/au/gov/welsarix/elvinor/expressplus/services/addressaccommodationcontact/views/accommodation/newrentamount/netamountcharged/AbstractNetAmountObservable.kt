/*
 * Shared base for the rent amount screens: one amount text field whose state comes from the view
 * model's stateName, and a next button set up at construction. Tapping next first runs
 * clearIfEmpty on the field, then hands the tap action to the view model.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.newrentamount.netamountcharged

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

internal abstract class AbstractNetAmountObservable(aacViewModel: AddressAccommodationContactViewModel): AbstractAacViewObservable(aacViewModel) {
    /**
     * Subclasses set this field's type and input kind in their own init blocks, which run after
     * this one.
     */
    val amountField = TextFieldModel(stateProvider = { aacViewModel.stateName })

    init {
        DhsLogger.tag(TAG).log("AbstractNetAmountObservable init")

        // clearIfEmpty runs before dispatchAction, so the field is dealt with before the view
        // model receives the tap.
        nextButton.update(nextButtonProps()) { onTapped ->
            clearIfEmpty(amountField)
            aacViewModel.dispatchAction(onTapped)
        }
    }
}
