/*
 * Connects the Emr subscribe select input key to the indexOptions inherited from
 * AbstractAacViewObservable.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.contactdetails.emrsubscribe

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

internal class EmrSubscribeViewObservable(aacViewModel: AddressAccommodationContactViewModel)
    : AbstractAacViewObservable(aacViewModel) {

    /**
     * Unlike the contact type observable, this one passes indexOptions together with the key.
     */
    override fun getObservableIds() =
            listOf(viewObserveIndexOptionsDispatchAction("ADD_EDIT_CONTACT_DETAILS.EMR_SUBSCRIBE.selectInput", indexOptions))
}
