/*
 * Gives the share-parenting-with-sharer screen one observed property, made by
 * observeIndexedProperty from the SHARE_PARENTING_WITH_SHARER select-input key.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.addeditsharerdetails.shareparentingwithsharer

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class ShareParentingWithSharerViewObservable(aacViewModel: AddressAccommodationContactViewModel):AbstractAacViewObservable(aacViewModel){
    /**
     * As a getter, it rebuilds the list and repeats the observeIndexedProperty call on every
     * access.
     */
    override val initialObservedProperties: List<String>
        get() = listOf(
            observeIndexedProperty("ADD_EDIT_SHARER_DETAILS.SHARE_PARENTING_WITH_SHARER.selectInput")
        )
}
