/*
 * Declares the one watched answer for the income-when-calculating-rent question, read as a
 * selected index from the option list.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.livingcircumstances.haveusedincomewhencalculatingrent

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class HaveUsedIncomeWhenCalculatingRentViewObservable (
    aacViewModel: AddressAccommodationContactViewModel
) : AbstractAacViewObservable(
    aacViewModel = aacViewModel) {
    /**
     * observeIndex, from the base class, takes the dotted key of the select input, and its one
     * returned name is all this screen reports.
     */
    override fun getPropertyNames(): List<String> =
        listOf(observeIndex("LIVING_CIRCUMSTANCES.HAVE_USED_INCOME_WHEN_CALCULATING_RENT.selectInput"))
}
