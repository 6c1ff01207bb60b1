/*
 * Gives the same-block-as-parents screen one watched selection index, under the
 * UPDATE_ACCOMMODATION.LIVE_ON_SAME_BLOCK_AS_PARENTS.selectInput key.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.updateaccommodation.liveonsameblockasparents

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class LiveOnSameBlockAsParentsViewObservable(aacViewModel: AddressAccommodationContactViewModel) :
    AbstractAacViewObservable(aacViewModel) {

    /**
     * Each call builds a new single-entry list from the inherited observeIndex helper.
     */
    override fun getPropertyNames() = listOf(
        observeIndex("UPDATE_ACCOMMODATION.LIVE_ON_SAME_BLOCK_AS_PARENTS.selectInput")
    )
}
