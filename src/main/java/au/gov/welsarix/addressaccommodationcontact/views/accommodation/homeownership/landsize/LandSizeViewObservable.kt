/*
 * Drives the land size question. At construction it puts fixed help text under indexOptions, then
 * it observes the selection key through viewObserveIndexOptionsDispatchAction, tied to those same
 * indexOptions.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.homeownership.landsize

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class LandSizeViewObservable(aacViewModel: AddressAccommodationContactViewModel) : AbstractAacViewObservable(aacViewModel) {

    init {
        // Worked figure: 2 hectares at 10,000 square metres each is 20,000 square metres, which is
        // about 4.94 acres.
        indexOptions.subText = ("2 hectares is 20,000 square metres. It is just under 5 acres.")
    }

    override val initialObservedProperties: List<String>
        get() = listOf(
            viewObserveIndexOptionsDispatchAction("HOME_OWNERSHIP.LAND_SIZE.selectInput", indexOptions))
}
