/*
 * Feeds the home-ownership introduction screen two text properties, the instructional text and the
 * address. Each is registered with observeText under its own HOME_OWNERSHIP.INTRODUCTION key,
 * using the values returned by the inherited helpers instructionalText and addressText.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.homeownership.introduction

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.IntroductionViewObservable

class HomeOwnershipIntroductionViewObservable(aacViewModel: AddressAccommodationContactViewModel) :
    IntroductionViewObservable(aacViewModel) {

    /**
     * This is recomputed on every read, so both helpers are called again each time the list is
     * taken.
     */
    override val propertyNames: List<String>
        get() = listOf(
            observeText(
                "HOME_OWNERSHIP.INTRODUCTION.instructionalText",
                instructionalText()
            ),
            observeText(
                "HOME_OWNERSHIP.INTRODUCTION.address",
                addressText()
            )
        )
}
