/*
 * Drives the paid-leave question screen. It sets a fixed subtitle once, at construction. It then
 * exposes the "selectInput" option list and rewrites the title whenever the observed
 * "eligibilityIsPartnered" map changes. Title updates are posted to Dispatchers.Main before
 * titleText is touched.
 */
package au.gov.welsarix.elvinor.claims.eligibility.paidleave

import android.content.Context
import app.common.core.claims.res.StringIds
import au.gov.welsarix.elvinor.claims.ClaimsViewModel
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.OptionViewObservable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class EligibilityPaidLeaveViewObservable(context: Context, claimsViewModel: ClaimsViewModel) :
        OptionViewObservable(claimsViewModel, context) {

    init {
        // Set in init, so the subtitle is already present before any observed value arrives.
        subtitleText.update(context, context.getString(StringIds.claims_paid_leave_sub_text))
    }

    override fun getObservableIds(): List<String> = listOf(
            listOptionsId("selectInput"),
            observeMap(hashMapOf("eligibilityIsPartnered" to "eligibilityIsPartnered")) { updateTextOnMainThread(it) }
    )

    private fun updateTextOnMainThread(jsMap: Map<*, *>?) {
        GlobalScope.launch(Dispatchers.Main) {
            // Anything other than a Boolean under the key, including an absent map, reaches
            // updateLabel as null.
            updateLabel(jsMap?.get("eligibilityIsPartnered") as? Boolean)
        }
    }

    private fun updateLabel(it: Boolean?) {
        val string = context.getString(StringIds.claims_paid_leave_label)
        // The paid-leave label is treated as a format string filled with the you-or-partner text.
        titleText.update(context, String.format(string, getYouOrPartnerLabel(it)))
    }
}
