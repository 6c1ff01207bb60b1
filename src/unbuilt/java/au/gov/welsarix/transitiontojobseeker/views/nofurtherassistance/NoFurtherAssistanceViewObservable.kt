package au.gov.welsarix.transitiontojobseeker.views.nofurtherassistance

import android.content.Context
import au.gov.welsarix.transitiontojobseeker.AbstractTransitionToJobseekerViewObservable
import au.gov.welsarix.transitiontojobseeker.TransitionToJobSeekerViewModel
import au.gov.welsarix.widget.markwon.DhsMarkdown
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable
import app.mobile.common.jobseeker.ColorIds
import app.mobile.common.ui.util.ContextUtils
import app.mobile.common.ui.model.DatePickerModel

class NoFurtherAssistanceViewObservable(
    transitionToJobseekerViewModel: TransitionToJobSeekerViewModel,
    val context: Context
) : AbstractTransitionToJobseekerViewObservable(transitionToJobseekerViewModel) {

    /**
     * Null until the first infoBox value arrives. Only the observer below assigns it.
     */
    var infoBox: DatePickerModel? = null
        private set
    /**
     * Content markdown goes through this observable, while infoBox markdown is converted directly
     * with DhsMarkdown.
     */
    val markdownObservable = DhsMarkDownTextViewObservable()

    override fun getObservableIds(): List<String> {
        return listOf(
            viewObserve("noFurtherAssistance.content") {text ->
                markdownObservable.renderMarkdown(context, text)
            },
            viewObserve("noFurtherAssistance.infoBox") {
                // Requires a String under "value". A null map or a missing entry makes this cast
                // throw.
                val text: String = it?.get("value") as String
                infoBox = DatePickerModel(
                    title = ContextUtils.getColor(
                        context,
                        ColorIds.infoBox
                    ),
                    message =  DhsMarkdown.toMarkdown(context, text)
                )
            },
            viewObserveButtonDispatchAction(
                "noFurtherAssistance.finishButton",
                viewModel
            )
        )
    }
}
