/*
 * Date-picker observable that passes the view model and a Context up to
 * AbstractDatePickerObservable and reports one property name for the date-started-living-here key.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.livingcircumstances.datestartedlivinghere

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractDatePickerObservable

class LivingCircumstancesDateStartedLivingHereViewObservable(
    aacViewModel: AddressAccommodationContactViewModel,
    context: Context
) : AbstractDatePickerObservable(aacViewModel, context) {

    /**
     * The key ends in dateInput and goes through observeDate, where the option-list pages use
     * observeIndex.
     */
    override fun getPropertyNames(): List<String> {
        return listOf(
            observeDate("LIVING_CIRCUMSTANCES.DATE_STARTED_LIVING_HERE.dateInput")
        )
    }
}
