/*
 * Feeds the introduction screen two values, the instructional text and the address, each
 * registered under its own key.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.livingcircumstances.introduction

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.IntroductionViewObservable

class LivingCircumstancesIntroductionViewObservable(
    aacViewModel: AddressAccommodationContactViewModel
) : IntroductionViewObservable(
    aacViewModel = aacViewModel
) {
    /**
     * getInstructionalText and getAddress come from IntroductionViewObservable and are read again
     * each time this list is built, then passed to observeValue with their keys.
     */
    override fun getPropertyNames(): List<String> = listOf(
        observeValue("LIVING_CIRCUMSTANCES.INTRODUCTION.instructionalText", getInstructionalText()),
        observeValue("LIVING_CIRCUMSTANCES.INTRODUCTION.address", getAddress())
    )
}
