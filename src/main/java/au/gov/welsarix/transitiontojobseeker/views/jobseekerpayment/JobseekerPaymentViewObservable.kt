/*
 * Turns the jobseeker payment section of the view model into bindable state. The info box entry is
 * a map whose "value" text is rendered as markdown and packed with the info box colour into
 * infoBox. The select input entry goes to selectInputAction through the base class's index-options
 * helper.
 */
package au.gov.welsarix.transitiontojobseeker.views.jobseekerpayment

import android.content.Context
import au.gov.welsarix.transitiontojobseeker.AbstractTransitionToJobseekerViewObservable
import au.gov.welsarix.transitiontojobseeker.TransitionToJobSeekerViewModel
import au.gov.welsarix.widget.markwon.DhsMarkdown
import shared.app.modules.jobseeker.ColorResources as ColorIds
import shared.app.modules.widgets.utils.ContextUtils
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel as IndexListOptionState
import shared.app.modules.widgets.models.DatePickerModel

class JobseekerPaymentViewObservable(
    transitionToJobseekerViewModel: TransitionToJobSeekerViewModel,
    private val context: Context
) : AbstractTransitionToJobseekerViewObservable(transitionToJobseekerViewModel) {

    var infoBox: DatePickerModel? = null
        /**
         * Only the info box observer below writes this, and it stays null until the first value
         * arrives.
         */
        private set
    val selectInputAction = IndexListOptionState()

    override val observableIds: List<String> get() {
        return listOf(
            viewObserve<Map<String, Any>?>("jobSeekerPayment.infoBox") {
                // A null map or a missing "value" entry gives empty text, so a model is still
                // built and the box is not left null.
                val text: String = it?.get("value") as String? ?: ""
                val mdVal = DhsMarkdown.toMarkdown(context, text)
                infoBox = DatePickerModel(
                    title = ContextUtils.getColor(context, ColorIds.infoBox),
                    message = mdVal
                )
            },
            viewObserveIndexOptionsDispatchAction("jobSeekerPayment.selectInput", selectInputAction)
        )
    }
}
