/*
 * Shows the instructional text from the "HOME.CONTINUE.instructionalText" property through the
 * inherited introductionCallback, so the Continue screen reuses the introduction handling.
 */
package au.gov.welsarix.addressaccommodationcontact.views.continue_

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.IntroductionViewObservable

class ContinueViewObservable(aacViewModel: AddressAccommodationContactViewModel) :
    IntroductionViewObservable(aacViewModel) {

    override val initialObservedProperties: List<String>
        get() = listOf(observeIntroduction("HOME.CONTINUE.instructionalText", introductionCallback))
}
