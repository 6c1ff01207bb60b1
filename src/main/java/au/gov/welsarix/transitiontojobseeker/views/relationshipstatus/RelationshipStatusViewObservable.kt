/*
 * Holds the text the relationship status layout binds to. Markdown content is refreshed from the
 * relationshipStatus.content key. A subtext holder is built from a string resource, and
 * viewObserveDhsText links it to the relationshipStatus.subtext key.
 */
package au.gov.welsarix.transitiontojobseeker.views.relationshipstatus

import android.content.Context
import au.gov.welsarix.transitiontojobseeker.AbstractTransitionToJobseekerViewObservable
import au.gov.welsarix.transitiontojobseeker.TransitionToJobSeekerViewModel
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable
import shared.app.modules.jobseeker.RelationshipStatusStrings
import shared.app.modules.widgets.text.DhsTextHolder

class RelationshipStatusViewObservable internal constructor(
    transitionToJobseekerViewModel: TransitionToJobSeekerViewModel,
    val context: Context
) :
    AbstractTransitionToJobseekerViewObservable(transitionToJobseekerViewModel) {
    /**
     * Converts each incoming content string using the context given at construction.
     */
    val markdownText = DhsMarkDownTextViewObservable()
    val subtext = DhsTextHolder(RelationshipStatusStrings.subtext)

    override val observableIds get() = listOf(
        viewObserve<String?>("relationshipStatus.content") { markdownText.update(context, it) },
        viewObserveDhsText("relationshipStatus.subtext", subtext)
    )
}
