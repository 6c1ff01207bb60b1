/*
 * Holds review-and-submit screen state from reviewAndSubmitViewModel: reviewInformation follows a
 * deep observation, submitButton follows JS, and cancelButton is fixed locally.
 */
package au.gov.welsarix.immunisation.viewobservables

import au.gov.welsarix.immunisation.viewmodels.ImmunisationViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler

class ReviewViewObservable(jsEngine: ImmunisationViewModel) :
    AbstractImmunisationViewObservable(jsEngine) {

    var reviewInformation: Map<String, Any>? = null
        /**
         * Null updates are dropped: after a map arrives, a later null keeps that map rather than
         * clearing it.
         */
        private set(value) {
            field = value ?: field
        }

    val submitButton = ActionHandler()
    val cancelButton = ActionHandler().apply {
        update(mapOf("label" to "Cancel", "visible" to true, "onTapped" to "didSelectCancel")) {
            jsEngine.dispatchAction(it)
        }
    }

    override fun getObservableIds() = listOf(
        viewObserve<Map<String, Any>?>(
            "reviewAndSubmitViewModel.reviewInformation",
            deepOption
        ) { review -> reviewInformation = review },
        viewObserveButtonDispatchAction("reviewAndSubmitViewModel.submitButton", submitButton),
    )
}
