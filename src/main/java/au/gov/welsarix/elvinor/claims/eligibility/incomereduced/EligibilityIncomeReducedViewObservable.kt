/*
 * Registers the selectInput option list and a global eligibilityIsPartnered value; each change of
 * that value is posted to the main thread, where the income format string is filled with a
 * you-or-partner label and sent to titleText.
 */
package au.gov.welsarix.elvinor.claims.eligibility.incomereduced

import android.content.Context
import au.gov.welsarix.elvinor.claims.ClaimsViewModel
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.OptionViewObservable
import app.common.core.claims.res.StringIds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class EligibilityIncomeReducedViewObservable(context: Context, claimsViewModel: ClaimsViewModel) : OptionViewObservable(claimsViewModel, context) {
	override fun getObservableIds() = listOf(
		listOptionsId("selectInput"),
		globalObserve<Boolean?>("eligibilityIsPartnered") { updateTextOnMainThread(it) })

	private fun updateTextOnMainThread(eligibilityIsPartnered: Boolean?) {
		// Dispatchers.Main makes the label update run on the main thread whatever thread delivers
		// the callback; GlobalScope ties it to no lifecycle.
		GlobalScope.launch(Dispatchers.Main) {updateIncomeLabel(eligibilityIsPartnered)}
	}

	private fun updateIncomeLabel(isPartnered: Boolean?) {
		val incomeLabel = context.getString(StringIds.claims_income_label)
		// The income label is a format string; getYouOrPartnerLabel(isPartnered) fills its first
		// placeholder, and a null status is passed through.
		val label = String.format(incomeLabel, getYouOrPartnerLabel(isPartnered))
		titleText.update(context, label)
	}
}
