/*
 * Lists the single answer the retirement-facility screen watches: the selectInput of the type
 * question, registered through observeIndex instead of a multi-text helper.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.livingcircumstances.typeofretirementfacility

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class TypeOfRetirementFacilityViewObservable(aacViewModel: AddressAccommodationContactViewModel) :
    AbstractAacViewObservable(aacViewModel) {

    /**
     * The getter rebuilds the list on every read, so observeIndex runs each time propertyNames is
     * accessed.
     */
    override val propertyNames: List<String>
        get() = listOf(
            observeIndex("LIVING_CIRCUMSTANCES.TYPE_OF_RETIREMENT_FACILITY.selectInput")
        )
}
