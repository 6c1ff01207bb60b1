/*
 * Shows the principal carer question with a title that depends on whether the claimant is
 * partnered. The base option observable is given the selectInput option list and a watch on
 * eligibilityIsPartnered. Each update of that value goes through updateTextOnMainThread to
 * showCarerLabel, which fills the carer label format and sets the title text.
 */
package au.gov.welsarix.elvinor.claims.eligibility.principalcarer

import android.content.Context
import au.gov.welsarix.elvinor.claims.ClaimsViewModel
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.OptionViewObservable
import app.common.core.claims.res.StringIds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

open class EligibilityPrincipalCarerViewObservable(context: Context, claimsViewModel: ClaimsViewModel) : OptionViewObservable(claimsViewModel, context) {
    /**
     * One id is for the selectInput option list. The other watches eligibilityIsPartnered and
     * passes each updated map to updateTextOnMainThread.
     */
    override fun getObservableIds(): List<String> = listOf(
        listOptionsId("selectInput"),
        observeMap(hashMapOf("eligibilityIsPartnered" to "eligibilityIsPartnered")) { updateTextOnMainThread(it) }
    )

    fun updateTextOnMainThread(values: Map<*, *>?) {
        // A null map, a missing key or a non-Boolean value all give null here.
        val flag = values?.get("eligibilityIsPartnered") as? Boolean
        // The title is rebuilt on the main dispatcher, whatever thread delivered the values.
        GlobalScope.launch(Dispatchers.Main) { showCarerLabel(flag)
        }
    }

    fun showCarerLabel(isPartnered: Boolean?) {
        val format = context.getString(StringIds.claims_child_carer_label)
        // The format receives two arguments: the you-or-partner wording and the carer code. For
        // example, isPartnered true gives code "6".
        val property = String.format(format, getYouOrPartnerLabel(isPartnered), carerCodeFor(isPartnered))
        titleText.update(context, property)
    }

    /**
     * Only an explicit true gives "6". Both false and null give "8".
     */
    fun carerCodeFor(isPartnered: Boolean?): String = if (isPartnered == true) "6" else "8"
}
