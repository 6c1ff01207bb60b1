/*
 * Maps the introduction screen's two text keys onto inherited text fields: the instructional text
 * goes to textFieldFour and the address to textFieldOne.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.payingforaccommodation.dashboard

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.IntroductionViewObservable

class PayingForAccommodationIntroductionViewObservable(aacViewModel: AddressAccommodationContactViewModel) :
	IntroductionViewObservable(aacViewModel) {

	/**
	 * Recomputed on every read, so observeText runs again for both keys each time the list is
	 * requested.
	 */
	override val propertyNames: List<String>
		get() {
			val textProperties = listOf(
				observeText("PAYING_FOR_ACCOMMODATION.INTRODUCTION.instructionalText", textFieldFour),
				observeText("PAYING_FOR_ACCOMMODATION.INTRODUCTION.address", textFieldOne)
			)
			return textProperties
		}
}
