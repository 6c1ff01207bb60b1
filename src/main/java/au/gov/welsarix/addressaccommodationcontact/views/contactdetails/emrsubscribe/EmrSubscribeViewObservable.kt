/*
 * Backs the subscribe screen with one indexed option set whose selection is observed under the
 * subscribe select input key.
 */
package au.gov.welsarix.addressaccommodationcontact.views.contactdetails.emrsubscribe

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class EmrSubscribeViewObservable(
    aacViewModel: AddressAccommodationContactViewModel
) : AbstractAacViewObservable(aacViewModel) {
    /**
     * Recomputed on every read; indexOptions is inherited from AbstractAacViewObservable, since
     * this class declares no fields of its own.
     */
    override val initialObservedProperties: List<String>
        get() = listOf(
            viewObserveIndexOptionsDispatchAction("ADD_EDIT_CONTACT_DETAILS.EMR_SUBSCRIBE.selectInput", indexOptions)
        )

}
