/*
 * Sets up the review step. In init, the inherited nextButton is relabelled as submit and given the
 * didSelectSubmit option. The submitButton path then dispatches through that button, and
 * reviewInformation is observed as well.
 */
package au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables

import android.content.Context
import au.gov.welsarix.elvinor.claims.ClaimsViewModel
import au.gov.welsarix.elvinor.claims.R

open class ReviewViewObservable(context: Context, claimsViewModel: ClaimsViewModel) :
    AbstractReviewViewObservable(context, claimsViewModel) {

    init {
        val buttonLabel = context.getString(R.string.claims_submit_button_label)
        nextButton.update(createOption(buttonLabel, "didSelectSubmit"))
    }

    override fun getObservableIds(): List<String> {
        return listOf(
            viewObserveButtonDispatchAction("submitButton", nextButton),
            observeReviewInformation("reviewInformation")
        )
    }
}
