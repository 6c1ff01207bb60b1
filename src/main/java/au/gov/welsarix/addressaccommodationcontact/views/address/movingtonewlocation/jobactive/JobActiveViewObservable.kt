/*
 * Declares the observed properties for the job-active select screen. This is a single selectInput
 * key, observed through viewObserveIndexOptionsDispatchAction together with the inherited
 * indexOptions.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.movingtonewlocation.jobactive

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class JobActiveViewObservable(aacViewModel: AddressAccommodationContactViewModel) : AbstractAacViewObservable(aacViewModel) {
    /**
     * Unlike FamilyMemberViewObservable, this key is observed with indexOptions passed alongside
     * it. Being a getter, the list is rebuilt on each read.
     */
    override val initialObservedProperties: List<String>
        get() =
        listOf(
            viewObserveIndexOptionsDispatchAction("ADDRESS_MOVING_TO_A_NEW_LOCATION.JOB_ACTIVE.selectInput", indexOptions)
        )
}
