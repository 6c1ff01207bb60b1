/*
 * Configures the partner earnings question: once constructed, the inherited single-select list
 * observable shows only the question string, with no sub text.
 */
package au.gov.welsarix.elvinor.claims.eligibility.partnerearning

import android.content.Context
import au.gov.welsarix.elvinor.claims.ClaimsViewModel
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.SingleSelectOptionListViewObservable
import app.common.core.claims.res.StringIds

class EligibilityPartnerEarningViewObservable(context: Context, claimsViewModel: ClaimsViewModel) : SingleSelectOptionListViewObservable(context, claimsViewModel) {
    init {
        showQuestionText(StringIds.claims_partner_earn_label)
    }
}
