/*
 * Connects a part-time study date screen to the shared view model through a date field dispatch
 * observation plus the next and cancel buttons. It extends NextCancelViewObservable rather than
 * the option base, so it has no option list.
 */
package au.gov.welsarix.tortaren.viewobservables.add.yaljsk

import android.content.Context

import au.gov.welsarix.tortaren.TortaRenViewModel
import au.gov.welsarix.tortaren.viewobservables.NextCancelViewObservable

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel as DateInputModel
class YalJskPartTimeStudyDateViewObservable(context: Context, tortaRenViewModel: TortaRenViewModel) :
        NextCancelViewObservable(tortaRenViewModel)
{
    /**
     * Date picker model built from the constructor Context and passed under "dateInput".
     */
    val dateField = DateInputModel(context);

    override fun getInitialObservables(): List<String> = listOf(
            viewObserveDateFieldDispatchAction("dateInput", dateField),
            observeNextButton(),
            observeCancelButton()
    )
}
