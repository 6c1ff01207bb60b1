/*
 * Option-list observable with no extra setup: its only property name comes from observeIndex on
 * the used-to-produce-income selectInput key.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.homeownership.usedtoproduceincome

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class UsedToProduceIncomeViewObservable(
    aacViewModel: AddressAccommodationContactViewModel
) : AbstractAacViewObservable(aacViewModel) {

    /**
     * Unlike HomeOwnershipPaySiteOrMooringFeesViewObservable, this class sets no help text of its
     * own.
     */
    override fun getPropertyNames(): List<String> {
        return listOf(
            observeIndex("HOME_OWNERSHIP.USED_TO_PRODUCE_INCOME.selectInput")
        )
    }
}
