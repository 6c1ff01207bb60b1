/*
 * Holds the option-list state for the site or mooring fees question. Unlike two of its sibling
 * observables, it sets no help text, and it lists one key.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.updateaccommodation.paysiteormooringfees

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class UpdateAccommodationPaySiteOrMooringFeesViewObservable (aacViewModel: AddressAccommodationContactViewModel): AbstractAacViewObservable(aacViewModel) {
    /**
     * The list has a single entry, so this screen reports exactly one selection.
     */
    override fun getPropertyNames(): List<String> {
        return listOf(observeIndex("UPDATE_ACCOMMODATION.PAY_SITE_OR_MOORING_FEES.selectInput"))
    }
}
