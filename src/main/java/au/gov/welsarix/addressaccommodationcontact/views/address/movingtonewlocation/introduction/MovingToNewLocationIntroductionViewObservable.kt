/*
 * Names the two text keys shown on the moving-to-a-new-location introduction screen. Each key is
 * passed to the inherited observeIntroduction together with the inherited heading or body member.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.movingtonewlocation.introduction

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.IntroductionViewObservable

class MovingToNewLocationIntroductionViewObservable(aacViewModel: AddressAccommodationContactViewModel) : IntroductionViewObservable(aacViewModel) {
    /**
     * The introduction text is paired with heading and the instructional text with body. Swapping
     * the second arguments would swap which member each key feeds.
     */
    override val initialObservedProperties: List<String> get() =
        listOf(
            observeIntroduction("ADDRESS_MOVING_TO_A_NEW_LOCATION.INTRODUCTION.introductionText", heading),
            observeIntroduction("ADDRESS_MOVING_TO_A_NEW_LOCATION.INTRODUCTION.instructionalText", body)
        )
}
