/*
 * Supplies the concerned-about-safety page's select input. It watches one indexed property under
 * ADD_EDIT_SHARER_DETAILS.CONCERNED_ABOUT_SAFETY and sets a fixed hint beneath the options.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.addeditsharerdetails.concernedaboutsafety

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

/**
 * The concerned about safety page view observable.
 */
class ConcernedAboutSafetyViewObservable(aacViewModel: AddressAccommodationContactViewModel) :
    AbstractAacViewObservable(aacViewModel) {

    init {
        indexOptions.subText = (
            "For example this may include Elvinor forms."
        )
    }

    /**
     * The list is built anew on every read, so each access calls observeIndexedProperty again.
     */
    override val initialObservedProperties: List<String>
        get() = listOf(
            observeIndexedProperty("ADD_EDIT_SHARER_DETAILS.CONCERNED_ABOUT_SAFETY.selectInput")
        )
}
