/*
 * Tells the shared select-input base which single view-model property this screen observes, keyed
 * to the rent-income question.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.livingcircumstances.haveusedincomewhencalculatingrent

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class HaveUsedIncomeWhenCalculatingRentViewObservable(
    aacViewModel: AddressAccommodationContactViewModel
) : AbstractAacViewObservable(aacViewModel) {

    override val initialObservedProperties: List<String>
        get() {
        // A custom getter stores nothing, so each read rebuilds the list and calls
        // observeIndexedProperty again.
        return listOf(
            observeIndexedProperty("LIVING_CIRCUMSTANCES.HAVE_USED_INCOME_WHEN_CALCULATING_RENT.selectInput")
        )
    }
}
