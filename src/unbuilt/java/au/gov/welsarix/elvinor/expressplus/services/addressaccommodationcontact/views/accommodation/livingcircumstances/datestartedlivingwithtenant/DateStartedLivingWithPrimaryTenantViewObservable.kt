/*
 * Supplies the date picker with one watched field, the date the user started living with the
 * primary tenant.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.livingcircumstances.datestartedlivingwithtenant

import android.content.Context

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractDatePickerObservable

class DateStartedLivingWithPrimaryTenantViewObservable (
    aacViewModel: AddressAccommodationContactViewModel,
    context: Context
) : AbstractDatePickerObservable(
    aacViewModel = aacViewModel,
    context = context) {
    /**
     * observeDate comes from the base class and receives the dotted key of the stored answer; its
     * result is the only property name this screen reports.
     */
    override fun getPropertyNames(): List<String> = listOf(
        observeDate("LIVING_CIRCUMSTANCES.DATE_STARTED_LIVING_WITH_PRIMARY_TENANT.dateInput")
    )
}
