/*
 * Declares the observed properties for the extreme-circumstances statement screen. This is a
 * single text-field entry, keyed by the statement's dotted path and paired with the field model
 * from getTextFieldOne(), which the fragment also calls when it attaches its EditText.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.movingtonewlocation.extremecircumstancesstatement

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractTextFieldViewObservable

class ExtremeCircumstancesStatementViewObservable(aacViewModel: AddressAccommodationContactViewModel) :
    AbstractTextFieldViewObservable(aacViewModel) {

    override fun getPropertyNames(): List<String> = listOf(
            viewObserveTextFieldDispatchAction(
            "ADDRESS_MOVING_TO_A_NEW_LOCATION.EXTREME_CIRCUMSTANCE_STATEMENT.textInput", getTextFieldOne())
    )
}
