/*
 * Declares the considered-a-couple page's single observed property, the indexed selectInput under
 * ADD_EDIT_SHARER_DETAILS.CONSIDERED_A_COUPLE. Unlike the concerned-about-safety page, it sets no
 * sub-text.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.addeditsharerdetails.consideredacouple

import android.content.Context
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class ConsideredACoupleViewObservable(
    context: Context,
    aacViewModel: AddressAccommodationContactViewModel
) :
    AbstractAacViewObservable(aacViewModel) {

    /**
     * Recomputed on every read, calling observeIndexedProperty each time.
     */
    override val initialObservedProperties: List<String>
        get() = listOf(
            observeIndexedProperty("ADD_EDIT_SHARER_DETAILS.CONSIDERED_A_COUPLE.selectInput")
        )
}
