/*
 * Gives the introduction base two observed entries, pairing the instructional text key with
 * heading and the address key with body.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.livingcircumstances.introduction

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.IntroductionViewObservable

class LivingCircumstancesIntroductionViewObservable(
    aacViewModel: AddressAccommodationContactViewModel
) : IntroductionViewObservable(aacViewModel) {

    /**
     * The getter is expression-bodied, so both observeIntroduction calls run again on each read of
     * the list.
     */
    override val initialObservedProperties: List<String>
        get() = listOf(
            observeIntroduction("LIVING_CIRCUMSTANCES.INTRODUCTION.instructionalText", heading),
            observeIntroduction("LIVING_CIRCUMSTANCES.INTRODUCTION.address", body)
        )

}
