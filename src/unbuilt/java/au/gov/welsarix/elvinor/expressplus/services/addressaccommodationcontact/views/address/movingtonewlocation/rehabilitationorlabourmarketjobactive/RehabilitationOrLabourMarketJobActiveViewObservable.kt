/*
 * Supplies the single observed property for the job-active step: the
 * REHABILITATION_OR_LABOUR_MARKET_JOB_ACTIVE selectInput key passed through observeIndex.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.movingtonewlocation.rehabilitationorlabourmarketjobactive

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class RehabilitationOrLabourMarketJobActiveViewObservable(aacViewModel: AddressAccommodationContactViewModel) :
    AbstractAacViewObservable(aacViewModel) {

    override fun getPropertyNames() = listOf(
        observeIndex("ADDRESS_MOVING_TO_A_NEW_LOCATION.REHABILITATION_OR_LABOUR_MARKET_JOB_ACTIVE.selectInput")
    )

}
