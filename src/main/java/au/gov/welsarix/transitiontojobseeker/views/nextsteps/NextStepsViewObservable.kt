/*
 * Maps the next steps section of the view model onto the markdown and primary button state
 * inherited from MarkdownViewObservable. Content text updates markdown, and the next button entry
 * is dispatched through primaryObservable.
 */
package au.gov.welsarix.transitiontojobseeker.views.nextsteps

import android.content.Context
import au.gov.welsarix.transitiontojobseeker.TransitionToJobSeekerViewModel
import au.gov.welsarix.transitiontojobseeker.views.MarkdownViewObservable

class NextStepsViewObservable(
    transitionToJobseekerViewModel: TransitionToJobSeekerViewModel,
    context: Context
) : MarkdownViewObservable(transitionToJobseekerViewModel, context) {

    override val observableIds: List<String> get() {
        return listOf(
            viewObserve<String?>("nextSteps.content") { text ->
                markdown.update(context, text)
            },
            viewObserveButtonDispatchAction(
                "nextSteps.nextButton",
                primaryObservable
            )
        )
    }
}
