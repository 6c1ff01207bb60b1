/*
 * Declares the single observed property for this screen by passing a dotted select-input key to
 * observeIndex. The key is a plain string, so a mismatch with the model's key is not caught at
 * compile time.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.addeditsharerdetails.livedatdifferentaddresswithsharer

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class LivedAtDifferentAddressWithSharerViewObservable(aacViewModel: AddressAccommodationContactViewModel) : AbstractAacViewObservable(aacViewModel) {
    override val propertyNames = listOf(observeIndex("ADD_EDIT_SHARER_DETAILS.LIVED_AT_DIFFERENT_ADDRESS_WITH_SHARER.selectInput"))
}
