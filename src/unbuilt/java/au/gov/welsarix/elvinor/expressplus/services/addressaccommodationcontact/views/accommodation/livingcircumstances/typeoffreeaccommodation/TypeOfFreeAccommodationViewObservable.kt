/*
 * Gives the binding one observed property: the selected index of the free accommodation option
 * input, read through the shared view model.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.livingcircumstances.typeoffreeaccommodation

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class TypeOfFreeAccommodationViewObservable(aacViewModel: AddressAccommodationContactViewModel) : AbstractAacViewObservable(aacViewModel) {
    /**
     * The getter builds a new list each time the property is read.
     */
    override val propertyNames: List<String>
        get() = listOf(
                observeIndex("LIVING_CIRCUMSTANCES.TYPE_OF_FREE_ACCOMMODATION.selectInput")
        )
}
