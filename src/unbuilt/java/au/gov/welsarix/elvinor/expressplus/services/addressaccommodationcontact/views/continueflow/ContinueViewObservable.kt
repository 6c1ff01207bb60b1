/*
 * Reuses the introduction observable for the continue screen and overrides only which property is
 * observed.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.continueflow

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.IntroductionViewObservable

class ContinueViewObservable(
    aacViewModel: AddressAccommodationContactViewModel
) : IntroductionViewObservable(aacViewModel) {

    /**
     * Only the continue instructional text is observed, and it is bound into the inherited
     * heading.
     */
    override fun getPropertyNames(): List<String> {
        return listOf(
            viewObserveDhsText("HOME.CONTINUE.instructionalText", heading)
        )
    }
}
