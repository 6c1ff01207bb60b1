/*
 * Provides the date-started-paying screen's observable: the Context goes straight to the date
 * picker base class, and the only observed property is the date input key, registered through
 * observeDate on each read of propertyNames.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.payingforaccommodation.datestartedpaying

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractDatePickerObservable

class DateStartedPayingViewObservable(
	aacViewModel: AddressAccommodationContactViewModel,
	context: Context
) :
	AbstractDatePickerObservable(aacViewModel, context) {
	override val propertyNames: List<String>
		get() = listOf(observeDate("PAYING_FOR_ACCOMMODATION.DATE_STARTED_PAYING.dateInput"))
}
