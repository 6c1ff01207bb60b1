/*
 * Drives the land-size question with one option-list property, registered under
 * HOME_OWNERSHIP.LAND_SIZE.selectInput through viewObserveIndexOptionsDispatchAction. The options
 * carry a fixed hint that converts 2 hectares to square metres and acres.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.homeownership.landsize

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class LandSizeViewObservable(aacViewModel: AddressAccommodationContactViewModel) : AbstractAacViewObservable(aacViewModel) {

    /**
     * The subtext is a literal here, while the title screen reads its subtext from string
     * resources.
     */
    init {
        indexOptions.setSubtext(
            "2 hectares is 20,000 square metres. It is just under 5 acres."
        )
    }

    override val propertyNames: List<String>
        get() = listOf(
            viewObserveIndexOptionsDispatchAction("HOME_OWNERSHIP.LAND_SIZE.selectInput", indexOptions)
        )
}
