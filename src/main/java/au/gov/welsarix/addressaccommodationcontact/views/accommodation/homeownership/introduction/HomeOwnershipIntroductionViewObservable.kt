/*
 * Supplies the introduction screen's observed properties as two keys, one paired with the
 * inherited heading property and one with body, each passed through observeIntroduction.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.homeownership.introduction

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.IntroductionViewObservable

class HomeOwnershipIntroductionViewObservable(aacViewModel: AddressAccommodationContactViewModel) : IntroductionViewObservable(aacViewModel) {

    /**
     * This is a getter, so the list and its observeIntroduction calls are rebuilt on every read.
     */
    override val initialObservedProperties get() = listOf(
            observeIntroduction("HOME_OWNERSHIP.INTRODUCTION.instructionalText", heading),
            observeIntroduction("HOME_OWNERSHIP.INTRODUCTION.address", body)
    )
}
