/*
 * Lists the two text properties of the introduction screen. Each pairs a dotted path under the
 * INTRODUCTION section with the matching text holder inherited from IntroductionViewObservable, so
 * introduction text and instructional text are observed as separate entries.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.movingtonewlocation.introduction

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.IntroductionViewObservable

class MovingToNewLocationIntroductionViewObservable(aacViewModel: AddressAccommodationContactViewModel) :
    IntroductionViewObservable(aacViewModel) {

    override fun getPropertyNames(): List<String> = listOf(
        viewObserveTextDispatchAction("ADDRESS_MOVING_TO_A_NEW_LOCATION.INTRODUCTION.introductionText", getIntroductionText()),
        viewObserveTextDispatchAction("ADDRESS_MOVING_TO_A_NEW_LOCATION.INTRODUCTION.instructionalText", getInstructionalText())
    )

}
