/*
 * Names the living-situation select input as the one property this screen observes through the
 * shared base.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.livingcircumstances.livingsituation

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class LivingSituationViewObservable(
    aacViewModel: AddressAccommodationContactViewModel
) : AbstractAacViewObservable(aacViewModel) {

    override val initialObservedProperties: List<String>
        get() {
        // This is a custom getter, so the list and its observeIndexedProperty call are recreated
        // on each read.
        return listOf(
            observeIndexedProperty("LIVING_CIRCUMSTANCES.LIVING_SITUATION.selectInput")
        )
    }
}
