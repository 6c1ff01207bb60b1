/*
 * Supplies the activity date screen with one date input model, linked to the
 * NOTIFICATION_ACTIVITY_DATE.dateInput key under a fixed label from resources. It returns that
 * single observation id to the base class.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.notificationreporters.activitydate

import android.content.Context
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel as DateInputModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractOptionListViewObservable

class ActivityDateViewObservable(
        viewModel: MiraVikIncomeViewModel,
        context: Context
) : AbstractOptionListViewObservable(viewModel, context) {

    /**
     * This is public so the layout, which receives this object as viewObservable, can reach the
     * date model.
     */
    val dateInputObservable = DateInputModel(context)

    override fun getObservableIds(): List<String> {
        return listOf(
            viewObserveDateFieldWithLabelDispatchAction(
                "NOTIFICATION_ACTIVITY_DATE.dateInput",
                getStringResource(R.string.activity_date_label),
                dateInputObservable
            )
        )
    }
}
