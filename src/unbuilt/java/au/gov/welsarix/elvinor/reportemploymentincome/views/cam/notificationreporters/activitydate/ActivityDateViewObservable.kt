package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.notificationreporters.activitydate

import android.content.Context
import app.shared.common.income.res.R
import app.shared.common.util.forms.DateInputModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractOptionListViewObservable

class ActivityDateViewObservable(
        viewModel: MiraVikIncomeViewModel,
        context: Context
) : AbstractOptionListViewObservable(viewModel, context) {

    /**
     * Holds the entered date. The observer below keeps it in step with
     * NOTIFICATION_ACTIVITY_DATE.dateInput and always uses the fixed activity date label.
     */
    val dateInputObservable = DateInputModel(context)

    override fun getObservedPropertyNames(): List<String> {
        return listOf(
            viewObserveDateFieldWithLabelDispatchAction(
                "NOTIFICATION_ACTIVITY_DATE.dateInput",
                getStringResource(R.string.activity_date_label),
                dateInputObservable
            )
        )
    }
}
