/*
 * Carries the card-payment values given at construction and subscribes to no script keys, so its
 * id list is empty.
 */
package au.gov.welsarix.elvinor.myo.viewobservables

import au.gov.welsarix.jscore.JsEngineViewModel

class MakePaymentCardDetailsViewObservable(val baseUrl: String, val gsk: String, val amount: String, val ippCustomerReference: String, viewModel: JsEngineViewModel) : PrimarySecondaryButtonObservable(viewModel) {

	override fun getObservableIds(): List<String> {
		return listOf()
	}
}
