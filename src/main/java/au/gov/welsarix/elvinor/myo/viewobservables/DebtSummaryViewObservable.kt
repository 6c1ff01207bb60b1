/*
 * Keeps a DebtList in step with the script-side debt summary. The one observed key delivers a list
 * of maps. Each map is turned into a payment option by PaymentOptionMapper and wrapped in a
 * DebtItem, and the whole list is passed to DebtList.updateItems.
 */
package au.gov.welsarix.elvinor.myo.viewobservables

import android.content.Context
import au.gov.welsarix.elvinor.myo.MyoViewModel
import au.gov.welsarix.jscore.AbstractBaseObservable
import app.common.core.features.myo.lists.DebtList
import app.common.core.features.myo.data.mappers.PaymentOptionMapper
import app.common.core.features.myo.items.DebtItem

class DebtSummaryViewObservable(private val context: Context, private val myoViewModel: MyoViewModel) :
	AbstractBaseObservable(myoViewModel) {

	val debts = DebtList()

	override fun getObservableIds(): List<String> {
		return listOf(
			viewModel.observe("debtSummaryVM.debts") { value : ArrayList<Map<String, Any>>? ->
				updateDebts(value)
			}
		)
	}

	private fun updateDebts(value: ArrayList<Map<String, Any>>?) {

		// A null update is ignored, so the items already shown stay in place.
		if (value == null) {
			return
		}

		val list = value.map { map ->
			DebtItem( PaymentOptionMapper.fromMap(map), context, myoViewModel )
		}

		debts.updateItems(list)
	}
}
