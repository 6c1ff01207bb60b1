/*
 * Holds the view state for the considered-a-couple question. Unlike the safety observable, it adds
 * no explanation text and only observes the selected index of that question's input.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.addeditsharerdetails.consideredacouple

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class ConsideredACoupleViewObservable(
    aacViewModel: AddressAccommodationContactViewModel,
) : AbstractAacViewObservable(aacViewModel) {

    /**
     * This is a getter, so observeIndex runs again each time propertyNames is read.
     */
    override val propertyNames: List<String>
        get() = listOf(
            observeIndex("ADD_EDIT_SHARER_DETAILS.CONSIDERED_A_COUPLE.selectInput"),
        )
}
