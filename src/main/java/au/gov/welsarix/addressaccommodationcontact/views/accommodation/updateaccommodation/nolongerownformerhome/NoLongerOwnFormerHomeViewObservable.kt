/*
 * Points the shared select layout at the 'no longer own former home' select input.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.updateaccommodation.nolongerownformerhome

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

/**
 * No longer own former home view observable that observes the select input.
 */
class NoLongerOwnFormerHomeViewObservable(
    aacViewModel: AddressAccommodationContactViewModel
): AbstractAacViewObservable(aacViewModel){

    /**
     * Re-evaluated on each read, giving a one-element list built by observeIndexedProperty for
     * this key.
     */
    override val initialObservedProperties: List<String>
        get() =
        listOf(
            observeIndexedProperty(
                "UPDATE_ACCOMMODATION.NO_LONGER_OWN_FORMER_HOME.selectInput"))
}
