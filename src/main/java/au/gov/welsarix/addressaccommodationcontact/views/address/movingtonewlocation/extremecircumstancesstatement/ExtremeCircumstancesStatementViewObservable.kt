/*
 * Backs the statement screen with one text field. The primaryTextField inherited from the
 * text-field base class is bound to the statement text input key, and the fragment attaches its
 * edit text to that same field.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.movingtonewlocation.extremecircumstancesstatement

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractTextFieldViewObservable

class ExtremeCircumstancesStatementViewObservable(
        aacViewModel: AddressAccommodationContactViewModel)
            :
        AbstractTextFieldViewObservable(aacViewModel) {


    override val initialObservedProperties: List<String>
        get() = listOf(
                viewObserveTextFieldDispatchAction(
                        "ADDRESS_MOVING_TO_A_NEW_LOCATION.EXTREME_CIRCUMSTANCE_STATEMENT.textInput",
                        primaryTextField
                )
        )
}
