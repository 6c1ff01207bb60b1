/*
 * Binds a single start-date screen: getInitialObservables registers the date picker under
 * "dateInput", then the inherited next and cancel buttons, and returns their results as a list in
 * that order.
 */
package au.gov.welsarix.tortaren.viewobservables.common

import android.content.Context
import au.gov.welsarix.tortaren.TortaRenViewModel
import au.gov.welsarix.tortaren.viewobservables.NextCancelViewObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel as DateInputModel
class StartDateViewObservable(
    context: Context,
    tortaRenViewModel: TortaRenViewModel
) : NextCancelViewObservable(tortaRenViewModel) {

    /**
     * Built from the constructor's context, which is not kept as a property.
     */
    val dateField: DateInputModel =
        DateInputModel(
            context
        )

    override fun getInitialObservables(): List<String> {
        return listOf(
            viewObserveDateFieldDispatchAction("dateInput", dateField),
            observeNextButton(),
            observeCancelButton()
        )
    }
}
