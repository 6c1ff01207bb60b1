/*
 * Supplies the able-to-separate-payments screen: the init block sets the subheading once from a
 * string resource, and propertyNames observes a single select input key.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.payingforaccommodation.abletoseparatepayment

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.centrelinkexpressplus.R

class AbleToSeparatePaymentsViewObservable(
	aacViewModel: AddressAccommodationContactViewModel,
	context: Context
) : AbstractAacViewObservable(aacViewModel) {

	init {
		subHeadingModel.setText(context.getString(R.string.sub_text_able_to_separate_payment))
	}

	/**
	 * A getter, so each read builds a new list and calls observeIndex again.
	 */
	override val propertyNames: List<String>
		get() = listOf(observeIndex("PAYING_FOR_ACCOMMODATION.ABLE_TO_SEPARATE_PAYMENTS.selectInput"))
}
