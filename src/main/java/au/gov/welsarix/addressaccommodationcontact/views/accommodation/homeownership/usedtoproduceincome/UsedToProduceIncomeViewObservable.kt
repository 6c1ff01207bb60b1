/*
 * Binds the used-to-produce-income screen to one indexed select-input property. Unlike the
 * site-fees observable, it sets no sub-text for the options.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.homeownership.usedtoproduceincome

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class UsedToProduceIncomeViewObservable(aacViewModel: AddressAccommodationContactViewModel) : AbstractAacViewObservable(aacViewModel) {

    /**
     * This value is recomputed on every read, since the getter has no backing field.
     */
    override val initialObservedProperties: List<String>
        get() = listOf(
        observeIndexedProperty("HOME_OWNERSHIP.USED_TO_PRODUCE_INCOME.selectInput")
    )

}
