/*
 * Base for screen observables that show markdown text: it holds one markdown text observable and
 * keeps the Context, which subclasses pass to that observable whenever they update it from their
 * own bindings.
 */
package au.gov.welsarix.transitiontojobseeker.views

import android.content.Context
import au.gov.welsarix.transitiontojobseeker.AbstractTransitionToJobseekerViewObservable
import au.gov.welsarix.transitiontojobseeker.TransitionToJobSeekerViewModel
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable

/**
 * Base observable for screens that render markdown text
 */
open class MarkdownViewObservable(viewModel: TransitionToJobSeekerViewModel, val context: Context) :
    AbstractTransitionToJobseekerViewObservable(viewModel) {
    // observables
    val markdown = DhsMarkDownTextViewObservable()

    /**
     * Subclasses override this with their own key bindings; because it is a getter, a new list is
     * built on every read.
     */
    override val observableIds
        get() = listOf("")
}
