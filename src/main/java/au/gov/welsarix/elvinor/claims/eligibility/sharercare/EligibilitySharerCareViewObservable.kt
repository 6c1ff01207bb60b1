/*
 * Supplies the option list and the question title for the sharer-care eligibility screen.
 * getObservableIds registers a list-options id and a watch on the eligibilityIsPartnered value.
 * Each change is moved onto the main thread, read as a Boolean and used to rebuild the title from
 * a format string.
 */
package au.gov.welsarix.elvinor.claims.eligibility.sharercare

import android.content.Context
import au.gov.welsarix.elvinor.claims.ClaimsViewModel
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.OptionViewObservable
import app.common.core.claims.res.StringIds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class EligibilitySharerCareViewObservable(context: Context, claimsViewModel: ClaimsViewModel): OptionViewObservable(claimsViewModel,context) {

    override fun getObservableIds(): List<String> = listOf(
        listOptionsId("selectInput"),
        observeMap(hashMapOf("eligibilityIsPartnered"  to "eligibilityIsPartnered")) {
            updateTextOnMainThread(it)
        }
    )


    private fun updateTextOnMainThread(jsMap: Map<*, *>?) {
        GlobalScope.launch(Dispatchers.Main) {
            val isPartnered = jsMap ?.let{ map ->
                map["eligibilityIsPartnered"] as? Boolean
            }

            updatePartnered(isPartnered)
        }
    }

    private fun  updatePartnered(isPartnered: Boolean?) {
        // Only true inserts the partner phrase into the template. False, null, a non-Boolean value
        // or a null map all format the template with an empty string.
        val questionText = when (isPartnered) {
            true -> String.format(context.getString(StringIds.claims_question_eligibility_sharer), context.getString(StringIds.claims_question_eligibility_sharer_partner_half))
            else -> String.format(context.getString(StringIds.claims_question_eligibility_sharer), "")
        }
        titleText.update(context, questionText)
    }
}
