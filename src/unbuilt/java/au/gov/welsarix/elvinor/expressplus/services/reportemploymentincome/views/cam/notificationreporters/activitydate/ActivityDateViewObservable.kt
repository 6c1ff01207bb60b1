/*
 * Backs the activity date screen with a single date option. The answer keyed
 * NOTIFICATION_ACTIVITY_DATE.dateInput is tied to the dateInput picker model and labelled from a
 * string resource.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.notificationreporters.activitydate

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewobservables.AbstractOptionListViewObservable
import au.gov.welsarix.centrelinkexpressplus.R

class ActivityDateViewObservable(viewModel: MiraVikIncomeViewModel,
                                 context: Context) : AbstractOptionListViewObservable(viewModel, context) {

    /**
     * Each observable has one picker model, created with the constructor's context and passed to
     * dateOption below.
     */
    val dateInput = DatePickerModel(context)

    override fun getObservableIds(): List<String> {
        return listOf(dateOption("NOTIFICATION_ACTIVITY_DATE.dateInput", getString(R.string.T280), dateInput))
    }
}
