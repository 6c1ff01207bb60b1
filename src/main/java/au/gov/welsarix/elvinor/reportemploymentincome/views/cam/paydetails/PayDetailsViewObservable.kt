/*
 * Supplies the pay details screen with its data: the employer name and paid date as LiveData, plus
 * input models for the paid amount and the date. getObservableIds registers three observations on
 * view model paths under PAY_DETAILS, and their results feed these holders and input models.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.paydetails

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.core.res.values.StringIds
import app.common.core.support.input.AmountInputModel
import app.common.core.support.input.DateInputModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractOptionListViewObservable

class PayDetailsViewObservable (val viewModel: MiraVikIncomeViewModel, context: Context): AbstractOptionListViewObservable(viewModel, context) {
	/**
	 * Starts as an empty string so the bound view shows nothing, not null, before the first value
	 * arrives.
	 */
	private val mutableEmployerName = MutableLiveData<String>("")
	val employerName: LiveData<String> = mutableEmployerName

	private val mutablePaidDate = MutableLiveData<String>("")
	val paidDate: LiveData<String> = mutablePaidDate

	/**
	 * Entry is limited to 8 characters.
	 */
	val amount = AmountInputModel(propName = "amount").apply { setMaxLength(8) }
	val dateObservable = DateInputModel(context)

	init {
		// A reset clears only the amount; the employer name and the date model are left as they
		// are.
		setOnResetAction {
			amount.reset()
		}
	}

	override fun getObservableIds(): List<String> {
		return listOf(
				observeMap(hashMapOf("employerName" to "PAY_DETAILS.employerName"))
				{
					it?.let {
						// postValue allows the update from any thread. A missing or non-string
						// employerName becomes an empty string, and a null map skips the update.
						mutableEmployerName.postValue(it["employerName"] as? String ?: "")
					}
				},
				viewObserveAmountFieldWithLabel("PAY_DETAILS.paidAmountInput", paidAmountLabel, amount),
				viewObserveDateFieldWithLabelDispatchAction("PAY_DETAILS.paidDateInput", getStringResource(StringIds.paid_date_label), dateObservable)

		)
	}

	/**
	 * As a getter it is read on each access, so getObservableIds picks the label from
	 * jsEngineReady at the moment the list is built.
	 */
	val paidAmountLabel get() = if(viewModel.jsEngineReady) getStringResource(StringIds.paid_amount_label_engine_ready) else getStringResource(StringIds.paid_amount_label_engine_not_ready)
}
