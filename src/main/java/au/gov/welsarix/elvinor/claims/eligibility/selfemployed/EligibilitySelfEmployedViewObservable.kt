/*
 * Drives the self-employed question by registering the option list for selectInput and watching
 * the eligibilityIsPartnered value. When that value arrives, the title switches between a label
 * for the user alone and one that includes a partner. Updates from the watched map are moved to
 * the main thread before the title text is changed.
 */
package au.gov.welsarix.elvinor.claims.eligibility.selfemployed

import android.content.Context
import app.common.core.claims.res.StringIds
import au.gov.welsarix.elvinor.claims.ClaimsViewModel
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.OptionViewObservable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class EligibilitySelfEmployedViewObservable(context: Context, claimsViewModel: ClaimsViewModel) : OptionViewObservable(claimsViewModel, context) {

    /**
     * The map's key and value are both eligibilityIsPartnered. The two returned ids come from
     * listOptionsId and observeMap, and observeMap's callback gets a map that may be null.
     */
    override fun getObservableIds(): List<String> {
        val map = HashMap<String, Any>().apply {
            put("eligibilityIsPartnered", "eligibilityIsPartnered")
        }

        return listOf(
                listOptionsId("selectInput"),
                observeMap(map) { updateTextOnMainThread(it) }
        )
    }

    private fun updateTextOnMainThread(jsMap: Map<*, *>?) {
        GlobalScope.launch(Dispatchers.Main) {
            (jsMap?.get("eligibilityIsPartnered") as? Boolean).showPartnerLabel()
        }
    }

    private val Boolean?.soleTraderLabel: String
        get() = when (this == true) {
            true -> context.getString(StringIds.claims_sole_trader_you_partner_label)
            false -> context.getString(StringIds.claims_sole_trader_you_label)
        }

    private fun Boolean?.showPartnerLabel() {
        titleText.update(context, soleTraderLabel)
    }

}
