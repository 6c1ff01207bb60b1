/*
 * Configures the partner question: once constructed, the inherited single-select list observable
 * shows the partner question string with a sub text string beneath it.
 */
package au.gov.welsarix.elvinor.claims.eligibility.partner

import android.content.Context
import au.gov.welsarix.elvinor.claims.ClaimsViewModel
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.SingleSelectOptionListViewObservable
import app.common.core.claims.res.StringIds

class EligibilityPartnerViewObservable(context: Context, claimsViewModel: ClaimsViewModel) : SingleSelectOptionListViewObservable(context, claimsViewModel) {
    init {
        showQuestionText(StringIds.claims_partner_label)
        showSubText(StringIds.claims_partner_sub_text)
    }
}
