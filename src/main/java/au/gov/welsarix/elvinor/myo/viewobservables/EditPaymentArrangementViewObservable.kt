/*
 * Gives the edit-arrangement screen a fixed title and a text LiveData fed from the script view
 * model. It also forwards the next and cancel subscriptions from the parent class.
 */
package au.gov.welsarix.elvinor.myo.viewobservables

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.jscore.JsEngineViewModel

class EditPaymentArrangementViewObservable(viewModel: JsEngineViewModel) : PaymentArrangementNextCancelObservable(viewModel) {

	val title = "Edit Payment Arrangement"

	private val mutableText = MutableLiveData<String>("")
	val text: LiveData<String> = mutableText

	override fun getObservableIds(): List<String> {
		val nextCancelObservableIds = paymentArrangementNextCancelIds()

		return listOf(
			viewModel.observe("paymentArrangementVM.addPaymentArrangementText") { value: String? ->
				if (value != null) {
					// A null value leaves the last text, which starts empty, unchanged.
					mutableText.postValue(value)
				}
			},
			nextCancelObservableIds[0], nextCancelObservableIds[1]
		)
	}
}
