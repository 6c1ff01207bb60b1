/*
 * Declares the single key this screen observes through observeIndex. Changing the string changes
 * which model entry the screen reads, with no compile-time check.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.addeditsharerdetails.shareparentingwithsharer

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class ShareParentingWithSharerViewObservable(aacViewModel: AddressAccommodationContactViewModel) : AbstractAacViewObservable(aacViewModel) {

    override val propertyNames = listOf(observeIndex("ADD_EDIT_SHARER_DETAILS.SHARE_PARENTING_WITH_SHARER.selectInput"))

}
