/*
 * Date screen with separate start and end date pickers, each built from the same context and bound
 * under its own property name. The next and cancel buttons follow the pickers.
 */
package au.gov.welsarix.tortaren.viewobservables.add

import android.content.Context
import au.gov.welsarix.tortaren.TortaRenViewModel
import au.gov.welsarix.tortaren.viewobservables.NextCancelViewObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel as DateInputModel
class CourseDatesViewObservable internal constructor(context: Context, tortaRenViewModel: TortaRenViewModel)
    : NextCancelViewObservable(tortaRenViewModel) {

    /**
     * The two pickers are independent instances, and nothing in this class links the start date to
     * the end date.
     */
    val startDatePicker = DateInputModel(context)
    val endDatePicker = DateInputModel(context)

    override fun getInitialObservables(): List<String> = listOf(
                viewObserveDateFieldDispatchAction("startDatePicker", startDatePicker),
                viewObserveDateFieldDispatchAction("endDatePicker", endDatePicker),
                observeNextButton(),
                observeCancelButton()
        )

}
