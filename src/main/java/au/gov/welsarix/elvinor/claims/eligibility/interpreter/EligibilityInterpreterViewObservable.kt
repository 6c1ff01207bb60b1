/*
 * Reuses the shared single-select option list behaviour for the interpreter question, changing
 * only the question text, which is set once when the observable is constructed.
 */
package au.gov.welsarix.elvinor.claims.eligibility.interpreter

import android.content.Context
import au.gov.welsarix.elvinor.claims.ClaimsViewModel
import au.gov.welsarix.elvinor.claims.R
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.SingleSelectOptionListViewObservable

class EligibilityInterpreterViewObservable(
      context: Context,
      claimsViewModel: ClaimsViewModel
) : SingleSelectOptionListViewObservable(context, claimsViewModel) {

    init {
        showQuestionText(R.string.claims_interpreter_label)
    }
}
