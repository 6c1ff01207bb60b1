/*
 * Shows the claims_in_aus_label string as the question of a single-select option list, adding no
 * behaviour beyond that one call in init.
 */
package au.gov.welsarix.elvinor.claims.eligibility.inaustralia

import android.content.Context
import au.gov.welsarix.elvinor.claims.ClaimsViewModel
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.SingleSelectOptionListViewObservable
import app.common.core.claims.res.StringIds

class EligibilityInAustraliaViewObservable(context: Context, claimsViewModel: ClaimsViewModel) : SingleSelectOptionListViewObservable(context, claimsViewModel) {

    init {
        showQuestionText(StringIds.claims_in_aus_label)
    }

}
