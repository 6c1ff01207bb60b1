/*
 * Binds a course end-date edit screen with a start-date label, a date picker, and next and cancel
 * buttons, registered in that order.
 */
package au.gov.welsarix.tortaren.viewobservables.edit

import android.content.Context
import au.gov.welsarix.tortaren.TortaRenViewModel
import au.gov.welsarix.tortaren.viewobservables.NextCancelViewObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel as DateInputModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable as TextHolder
class CourseEndDateViewObservable(
    context: Context,
    tortaRenViewModel: TortaRenViewModel
) : NextCancelViewObservable(tortaRenViewModel) {

    /**
     * Created with no text, and nothing in this class assigns its text.
     */
    val startDateLabel: TextHolder = TextHolder()

    /**
     * Takes the constructor's context; the class keeps no reference to it.
     */
    val dateField = DateInputModel(context)

    override fun getInitialObservables(): List<String> {
        return listOf(
            viewObserveDhsText("startDateLabel", startDateLabel),
            viewObserveDateFieldDispatchAction("dateInput", dateField),
            observeNextButton(),
            observeCancelButton()
        )
    }
}
