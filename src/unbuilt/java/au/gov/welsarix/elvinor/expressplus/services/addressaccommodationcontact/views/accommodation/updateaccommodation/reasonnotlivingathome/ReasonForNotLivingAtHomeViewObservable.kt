/*
 * Supplies the observable for the reason-for-not-living-at-home selection. It maps one select key
 * to the inherited indexOptions as a multi-text option list.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.updateaccommodation.reasonnotlivingathome

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class ReasonForNotLivingAtHomeViewObservable(aacViewModel: AddressAccommodationContactViewModel) :
        AbstractAacViewObservable(aacViewModel) {

    /**
     * The getter rebuilds the list on each read and passes the inherited indexOptions along with
     * the key.
     */
    override val propertyNames: List<String>
        get() = listOf(viewObserveIndexOptionsListMultiText(
                "UPDATE_ACCOMMODATION.REASON_FOR_NOT_LIVING_AT_HOME.selectInput", indexOptions))
}
