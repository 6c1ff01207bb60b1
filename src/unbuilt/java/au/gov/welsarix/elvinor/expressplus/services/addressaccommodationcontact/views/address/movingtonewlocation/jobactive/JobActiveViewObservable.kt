/*
 * Declares the job-active screen's single observed property. It pairs the selected index with the
 * option list from getIndexOptions(), keyed by the JOB_ACTIVE select-input path.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.movingtonewlocation.jobactive

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class JobActiveViewObservable(aacViewModel: AddressAccommodationContactViewModel) :
    AbstractAacViewObservable(aacViewModel) {

    override fun getPropertyNames(): List<String> =
        listOf(
            viewObserveIndexOptionsDispatchAction(
                "ADDRESS_MOVING_TO_A_NEW_LOCATION.JOB_ACTIVE.selectInput", getIndexOptions()
            )
        )

}
