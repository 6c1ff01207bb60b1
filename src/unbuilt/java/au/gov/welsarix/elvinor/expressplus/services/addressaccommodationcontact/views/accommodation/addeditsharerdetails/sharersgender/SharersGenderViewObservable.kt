/*
 * Exposes the sharer's gender question as one observed property: the selected option index of
 * ADD_EDIT_SHARER_DETAILS.SHARER_S_GENDER.selectInput. It adds no text field and no button
 * handling of its own.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.addeditsharerdetails.sharersgender

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class SharersGenderViewObservable(aacViewModel: AddressAccommodationContactViewModel) : AbstractAacViewObservable(aacViewModel) {

    override fun getPropertyNames() = listOf(
        observeIndex("ADD_EDIT_SHARER_DETAILS.SHARER_S_GENDER.selectInput")
    )
}
