/*
 * Holds the state the payment finder layout binds to: markdown body text and an optional info box
 * message. Its observableIds list links the paymentFinder.content and paymentFinder.infoBox keys
 * to handlers that fill these two fields. It also links the finish button key to
 * primaryObservable, so the button dispatches that action.
 */
package au.gov.welsarix.transitiontojobseeker.views.paymentfinder

import android.content.Context
import au.gov.welsarix.transitiontojobseeker.AbstractTransitionToJobseekerViewObservable
import au.gov.welsarix.transitiontojobseeker.TransitionToJobSeekerViewModel
import au.gov.welsarix.widget.markwon.DhsMarkdown
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable
import shared.app.modules.jobseeker.ColorResources
import shared.app.modules.widgets.utils.ContextUtils
import shared.app.modules.widgets.models.DatePickerModel

class PaymentFinderViewObservable internal constructor(
    transitionToJobseekerViewModel: TransitionToJobSeekerViewModel,
    val context: Context
) :
    AbstractTransitionToJobseekerViewObservable(transitionToJobseekerViewModel) {
    val markdownText = DhsMarkDownTextViewObservable()
    /**
     * Stays null until an info box value arrives, and only updateMessage sets it.
     */
    var message: DatePickerModel? = null
        private set

    override val observableIds get() = listOf(
        viewObserve<String?>("paymentFinder.content") { markdownText.update(context, it) },
        viewObserve<Map<String, Any>?>("paymentFinder.infoBox") { updateMessage(it) },
        viewObserveButtonDispatchAction("paymentFinder.finishButton", primaryObservable)
    )

    // Builds the info box from the markdown held under the map's "value" key
    @Suppress("UNCHECKED_CAST")
    private fun updateMessage(value: Map<String, Any>?) {
        // A null map leaves any earlier message in place rather than clearing it.
        if (value != null) {
            // A missing or non-string "value" entry gives an empty message.
            val messageValue = value["value"] as? String ?: ""
            // The converted text becomes the box message, drawn with primary as its selected
            // foreground colour.
            val markDownMessage = DhsMarkdown.toMarkdown(context, messageValue)
            message = DatePickerModel(
                selectedFgColor = ContextUtils.getColor(context, ColorResources.primary),
                message = markDownMessage
            )
        }
    }
}
