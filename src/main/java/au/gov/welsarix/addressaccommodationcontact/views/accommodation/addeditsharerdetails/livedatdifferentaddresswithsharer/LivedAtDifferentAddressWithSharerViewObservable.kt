/*
 * Supplies the observed property list for the lived-at-different-address screen: one entry, made
 * by observeIndexedProperty, for the LIVED_AT_DIFFERENT_ADDRESS_WITH_SHARER select input.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.addeditsharerdetails.livedatdifferentaddresswithsharer

import android.content.Context
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class LivedAtDifferentAddressWithSharerViewObservable(
    context: Context,
    aacViewModel: AddressAccommodationContactViewModel
) : AbstractAacViewObservable(aacViewModel) {

    /**
     * Because this is a getter, observeIndexedProperty runs again on every read of the list.
     */
    override val initialObservedProperties: List<String>
        get() = listOf(
            observeIndexedProperty("ADD_EDIT_SHARER_DETAILS.LIVED_AT_DIFFERENT_ADDRESS_WITH_SHARER.selectInput")
        )
}
