/*
 * Declares one observed property for the job-active select-input screen, made by
 * observeIndexedProperty from its dotted path; the list and call are recreated on each getter
 * read.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.movingtonewlocation.rehabilitationorlabourmarketjobactive

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class RehabilitationOrLabourMarketJobActiveViewObservable(aacViewModel: AddressAccommodationContactViewModel)
    : AbstractAacViewObservable(aacViewModel) {

    override val initialObservedProperties: List<String>
        get() = listOf(
            observeIndexedProperty("ADDRESS_MOVING_TO_A_NEW_LOCATION.REHABILITATION_OR_LABOUR_MARKET_JOB_ACTIVE.selectInput")
        )
}
