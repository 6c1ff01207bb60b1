/*
 * Makes the date-started-living-with-primary-tenant screen a date picker over one date field. It
 * differs from the date-started-living-here observable only in the field key.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.livingcircumstances.datestartedlivingwithtenant

import android.content.Context
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractDatePickerObservable

class DateStartedLivingWithPrimaryTenantViewObservable(
    aacViewModel: AddressAccommodationContactViewModel, context: Context
) : AbstractDatePickerObservable(aacViewModel, context) {
    /**
     * Because this is a getter, the list is rebuilt and observeDateField is called again on every
     * access.
     */
    override val initialObservedProperties: List<String>
        get() = listOf(
        observeDateField("LIVING_CIRCUMSTANCES.DATE_STARTED_LIVING_WITH_PRIMARY_TENANT.dateInput")
    )

}
