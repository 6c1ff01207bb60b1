/*
 * Supplies the observable for the job active evidence step, exposing one select key.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.movingtonewlocation.maleplabourjobactiveevidence

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class MalepJobActiveEvidenceViewObservable(
    aacViewModel: AddressAccommodationContactViewModel
) : AbstractAacViewObservable(aacViewModel) {
    /**
     * The selectInput key goes through observeIndex, and its String result is the list's only
     * entry.
     */
    override fun getPropertyNames(): List<String> {
        return listOf(
                observeIndex("ADDRESS_MOVING_TO_A_NEW_LOCATION.JOB_ACTIVE_EVIDENCE.selectInput")
        )
    }
}
