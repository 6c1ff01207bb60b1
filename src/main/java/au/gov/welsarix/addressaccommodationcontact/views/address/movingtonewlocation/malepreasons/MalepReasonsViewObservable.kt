/*
 * Declares the two properties the select-with-text-field screen observes: the selection under
 * MALEP_REASONS.selectInput and the text under MALEP_REASONS.textInput. The text is routed through
 * primaryTextField, which is inherited from AbstractTextFieldViewObservable.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.movingtonewlocation.malepreasons

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractTextFieldViewObservable

class MalepReasonsViewObservable(
    aacViewModel: AddressAccommodationContactViewModel
) : AbstractTextFieldViewObservable(
    aacViewModel
) {

    /**
     * As a getter, both observe calls run again each time the list is read.
     */
    override val initialObservedProperties: List<String>
        get() =
        listOf(
            // Select input
            observeIndexedProperty(
                "ADDRESS_MOVING_TO_A_NEW_LOCATION.MALEP_REASONS.selectInput"
            ),
            // Text field
            viewObserveTextFieldDispatchAction(
                "ADDRESS_MOVING_TO_A_NEW_LOCATION.MALEP_REASONS.textInput",
                primaryTextField
            )
        )
}
