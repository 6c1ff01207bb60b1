/*
 * Drives the pay period screen from two view model values under PAY_PERIOD. Each time they arrive,
 * a description text is chosen and passed to the markdown observable along with a link action that
 * opens an information dialog. The pay period options are then refreshed from the payPeriodInput
 * value.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.payperiod

import android.content.Context
import au.gov.welsarix.elvinor.reportemploymentincome.res.StringIds
import app.shared.base.util.json.JsonUtils
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractOptionListViewObservable
import au.gov.welsarix.widget.DhsDialog
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable

class PayPeriodViewObservable constructor(viewModel: MiraVikIncomeViewModel, context: Context): AbstractOptionListViewObservable(viewModel, context) {

	val markdownObservable = DhsMarkDownTextViewObservable()

	override fun getObservableIds(): List<String> {
		return listOf(
				observeMap(hashMapOf("payPeriodInput" to "PAY_PERIOD.payPeriodInput", "showBackPayText" to "PAY_PERIOD.showBackPayText") )
				{
					// A missing, null or non-Boolean value counts as false, which selects the
					// standard description.
					val showBackPayText = it?.get("showBackPayText") as? Boolean ?: false
					val descriptionTextId = if(showBackPayText) StringIds.pay_period_description_back_pay else StringIds.pay_period_description
					markdownObservable.update(context, getStringResource(descriptionTextId),
							{
								// link in the description opens an information dialog
								val dialogBuilder = DhsDialog.createCustom(StringIds.pay_period_dialog_header)
								dialogBuilder.setTitleResId(StringIds.pay_period_dialog_title)
								dialogBuilder.setMessageText(getStringResource(StringIds.pay_period_dialog_message))
								// The dialog is built only when the link action runs, using the
								// observable's context.
								dialogBuilder.build(context)
							})

					it?.get("payPeriodInput")?.let {
						// If the value cannot be turned into a map, the options are left
						// unchanged.
						JsonUtils.toMap(it)?.let {
							updateSelectInput(it, "", optionList)
						}
					}
				})
	}
}
