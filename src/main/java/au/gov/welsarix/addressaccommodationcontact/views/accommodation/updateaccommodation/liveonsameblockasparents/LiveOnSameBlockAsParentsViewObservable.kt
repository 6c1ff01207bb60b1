package au.gov.welsarix.addressaccommodationcontact.views.accommodation.updateaccommodation.liveonsameblockasparents

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

/**
 * Live on the same block as parents view observable that observes the select input.
 */
class LiveOnSameBlockAsParentsViewObservable(
    aacViewModel: AddressAccommodationContactViewModel
): AbstractAacViewObservable(aacViewModel){

    /**
     * The key separates this question from others sharing selectWithCancel.
     */
    override val initialObservedProperties: List<String>
        get() =
        listOf(
            observeIndexedProperty(
            "UPDATE_ACCOMMODATION.LIVE_ON_SAME_BLOCK_AS_PARENTS.selectInput"))
}
