/*
 * Feeds the paying-for-accommodation introduction page from two flow keys, mapping the
 * instructional text into heading and the address into body, both inherited from
 * IntroductionViewObservable.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.payingforaccommodation.dashboard

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.IntroductionViewObservable

class PayingForAccommodationIntroductionViewObservable(
    aacViewModel: AddressAccommodationContactViewModel
) : IntroductionViewObservable(aacViewModel) {
    /**
     * Each read of this getter calls observeIntroduction again and returns a new list.
     */
    override val initialObservedProperties: List<String>
        get() = listOf(
            observeIntroduction("PAYING_FOR_ACCOMMODATION.INTRODUCTION.instructionalText", heading),
            observeIntroduction("PAYING_FOR_ACCOMMODATION.INTRODUCTION.address", body)
        )
}
