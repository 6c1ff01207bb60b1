/*
 * Holds the view state for the safety question. It sets a fixed explanation under the option list
 * and observes one property: the selected index of the safety question's input.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.addeditsharerdetails.concernedaboutsafety

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class ConcernedAboutSafetyViewObservable(
    aacViewModel: AddressAccommodationContactViewModel
) : AbstractAacViewObservable(aacViewModel) {
    init {
        indexOptions.apply {
            // This is set once in init, so every instance shows the same example text.
            setExplanationText("For example this may include Elvinor forms.")
        }
    }

    /**
     * This is a getter, so each read builds a new list and calls observeIndex again.
     */
    override val propertyNames: List<String>
        get() = listOf(
            observeIndex("ADD_EDIT_SHARER_DETAILS.CONCERNED_ABOUT_SAFETY.selectInput"),
        )
}
