/*
 * Turns the no further assistance section of the view model into bindable state. Content text goes
 * to markdownObservable. The info box map is read for its "value" text and rebuilt into infoBox
 * with the info box colour. The finish button entry is dispatched through the inherited
 * primaryObservable.
 */
package au.gov.welsarix.transitiontojobseeker.views.nofurtherassistance

import android.content.Context
import au.gov.welsarix.transitiontojobseeker.AbstractTransitionToJobseekerViewObservable
import au.gov.welsarix.transitiontojobseeker.TransitionToJobSeekerViewModel
import au.gov.welsarix.widget.markwon.DhsMarkdown
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable
import shared.app.modules.jobseeker.ColorResources as ColorIds
import shared.app.modules.widgets.utils.ContextUtils
import shared.app.modules.widgets.models.DatePickerModel

class NoFurtherAssistanceViewObservable(
    transitionToJobseekerViewModel: TransitionToJobSeekerViewModel,
    val context: Context
) : AbstractTransitionToJobseekerViewObservable(transitionToJobseekerViewModel) {

    var infoBox: DatePickerModel? = null
        /**
         * Only the info box observer below writes this, and it stays null until its first value.
         */
        private set
    /**
     * Created once and updated in place on each content value, rather than replaced.
     */
    val markdownObservable = DhsMarkDownTextViewObservable()

    override val observableIds: List<String> get() {
        return listOf(
            viewObserve<String?>("noFurtherAssistance.content") {text ->
                markdownObservable.update(context, text)
            },
            viewObserve<Map<String, Any>?>("noFurtherAssistance.infoBox") {
                // Reads the String under "value". A null map or a missing entry gives an empty
                // message.
                val text: String = it?.get("value") as? String ?: ""
                // A new model replaces the old one on every info box value, so the colour is read
                // again each time.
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
                primaryObservable
            )
        )
    }
}
