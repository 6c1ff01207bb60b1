/*
 * Backs the information screen: content under the information.content key is rendered into the
 * inherited markdown observable, and the continue button key is bound through primaryObservable.
 */
package au.gov.welsarix.transitiontojobseeker.views.information

import android.content.Context
import au.gov.welsarix.transitiontojobseeker.TransitionToJobSeekerViewModel
import au.gov.welsarix.transitiontojobseeker.views.MarkdownViewObservable

internal class InformationViewObservable(
    viewModel: TransitionToJobSeekerViewModel, context: Context
) : MarkdownViewObservable(viewModel, context) {

    /**
     * The content is a nullable String handed straight to markdown.update with the stored Context;
     * the button binding comes second.
     */
    override val observableIds
        get() = listOf(
            viewObserve<String?>("information.content") { markdown.update(context, it) }
            ,
            viewObserveButtonDispatchAction(
                "information.continueButton",
                primaryObservable
            )
        )
}
