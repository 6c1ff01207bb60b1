/*
 * Declares the only property the private-accommodation screen watches: the selectInput answer of
 * the living-circumstances type question. It is observed as a multi-text option list whose labels
 * use labelStyle.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.livingcircumstances.typeofprivateaccommodation

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class TypeOfPrivateAccommodationViewObservable(aacViewModel: AddressAccommodationContactViewModel) :
    AbstractAacViewObservable(aacViewModel) {

    /**
     * Because this is a getter, each read builds a new list and calls the observe helper again.
     */
    override val propertyNames: List<String>
        get() = listOf(
            viewObserveIndexOptionsListMultiText("LIVING_CIRCUMSTANCES.TYPE_OF_PRIVATE_ACCOMMODATION.selectInput", labelStyle)
        )
}
