/*
 * Sets which answer the pay-site-or-mooring-fees screen observes, which is one indexed
 * select-input property, and sets the helper sub-text shown with its options.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.homeownership.paysiteormooringfees

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class HomeOwnershipPaySiteOrMooringFeesViewObservable(aacViewModel: AddressAccommodationContactViewModel) : AbstractAacViewObservable(aacViewModel) {
    /**
     * This is a getter with no backing field, so every read calls observeIndexedProperty again.
     */
    override val initialObservedProperties: List<String>
        get() = listOf(
        observeIndexedProperty("HOME_OWNERSHIP.PAY_SITE_OR_MOORING_FEES.selectInput")
    )

    init {
        indexOptions.subText = "This could be for a caravan, boat or other transportable home or boat."
    }
}
