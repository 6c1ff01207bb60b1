/*
 * Lists the two keys the reasons step tracks, a selection and a text input, in that order.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.movingtonewlocation.malepreasons

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractTextFieldViewObservable

class MalepReasonsViewObservable(
    aacViewModel: AddressAccommodationContactViewModel
) : AbstractTextFieldViewObservable(aacViewModel) {
    /**
     * textFieldOne here is the same field that MalepReasonsFragment binds to its EditText. That
     * EditText and the textInput key therefore share one field.
     */
    override fun getPropertyNames(): List<String> {
        return listOf(
            observeIndex("ADDRESS_MOVING_TO_A_NEW_LOCATION.MALEP_REASONS.selectInput"),
            viewObserveTextFieldDispatchAction(
                "ADDRESS_MOVING_TO_A_NEW_LOCATION.MALEP_REASONS.textInput", 
                textFieldOne
            )
        )
    }
}
