/*
 * Shows a read-only review of the claim information already given, with the next and cancel
 * buttons hidden.
 */
package au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables

import android.content.Context
import au.gov.welsarix.elvinor.claims.ClaimsViewModel

internal open class InformationProvidedViewObservable(context: Context, claimsViewModel: ClaimsViewModel)
    : AbstractReviewViewObservable(context, claimsViewModel) {

    /**
     * The buttons are hidden at construction, before any observer runs.
     */
    init {
        nextButton.update(mutableMapOf("hidden" to true))
        cancelButton.update(mutableMapOf("hidden" to true))
    }

    override fun getObservableIds(): List<String> {
        return listOf(
           observeReviewInformation("reviewInformation")
        )
    }
}
