/*
 * Gives the current-arrangement screen one watched property, a selection index under the
 * UPDATE_ACCOMMODATION.CURRENT_ARRANGEMENT.selectInput key.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.updateaccommodation.currentarrangement

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class CurrentArrangementViewObservable(aacViewModel: AddressAccommodationContactViewModel) :
    AbstractAacViewObservable(aacViewModel) {

    /**
     * Each call builds a new one-element list from the inherited observeIndex helper.
     */
    override fun getPropertyNames() = listOf(
        observeIndex("UPDATE_ACCOMMODATION.CURRENT_ARRANGEMENT.selectInput")
    )
}
