/*
 * Supplies the option list for "selectInput" and watches the "eligibilityIsPartnered" value. Each
 * time that map arrives, it rebuilds the title from the income label and getYouOrPartnerLabel. The
 * rebuild is posted to Dispatchers.Main, so titleText is only changed on the main thread.
 */
package au.gov.welsarix.elvinor.claims.eligibility.otherincome

import android.content.Context
import app.common.core.claims.res.StringIds
import au.gov.welsarix.elvinor.claims.ClaimsViewModel
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.OptionViewObservable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class EligibilityOtherIncomeViewObservable(context: Context, claimsViewModel: ClaimsViewModel) :
        OptionViewObservable(claimsViewModel, context) {

    override fun getObservableIds(): List<String> = listOf(
            listOptionsId("selectInput"),
            observeMap(hashMapOf("eligibilityIsPartnered" to "eligibilityIsPartnered")) { updateTextOnMainThread(it) }
    )

    private fun updateTextOnMainThread(jsMap: Map<*, *>?) {
        GlobalScope.launch(Dispatchers.Main) {
            // A null map, a missing key or a non-Boolean value all become null through ?. and as?,
            // and that null is passed on as is.
            updateLabel(jsMap?.get("eligibilityIsPartnered") as? Boolean)
        }
    }

    private fun updateLabel(it: Boolean?) {
        val string = context.getString(StringIds.claims_income_label)
        // The label resource is used as a format string, with the you-or-partner text as its only
        // argument.
        titleText.update(context, String.format(string, getYouOrPartnerLabel(it)))
    }
}
