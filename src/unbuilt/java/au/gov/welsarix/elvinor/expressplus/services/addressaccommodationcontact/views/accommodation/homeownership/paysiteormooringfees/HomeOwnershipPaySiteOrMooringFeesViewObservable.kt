/*
 * Option-list observable that exposes one property name for the pay-site-or-mooring-fees
 * selectInput key and puts a fixed help text on the page observable when built.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.homeownership.paysiteormooringfees

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class HomeOwnershipPaySiteOrMooringFeesViewObservable(
    aacViewModel: AddressAccommodationContactViewModel
) : AbstractAacViewObservable(aacViewModel) {

    /**
     * Runs after the AbstractAacViewObservable constructor, so getPageObservable is usable here;
     * the text is set once per instance.
     */
    init {
        getPageObservable().setHelpText("This could be for a caravan, boat or other transportable home or boat.")
    }

    override fun getPropertyNames(): List<String> {
        return listOf(
            observeIndex("HOME_OWNERSHIP.PAY_SITE_OR_MOORING_FEES.selectInput")
        )
    }
}
