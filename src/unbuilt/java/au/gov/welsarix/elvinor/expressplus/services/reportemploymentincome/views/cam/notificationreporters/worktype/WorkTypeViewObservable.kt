/*
 * Supplies the options for the work-type question as a list with one entry. That entry is a select
 * input keyed "NOTIFICATION_WORK_TYPE.selectInput", labelled with the T113 string and filled from
 * getOptions().
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.notificationreporters.worktype

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewobservables.AbstractOptionListViewObservable
import au.gov.welsarix.centrelinkexpressplus.R

class WorkTypeViewObservable(
    viewModel: MiraVikIncomeViewModel,
    context: Context
) : AbstractOptionListViewObservable(viewModel, context) {
    override fun buildOptionList(): List<String> {
        return listOf(
            buildSelectInput(
                "NOTIFICATION_WORK_TYPE.selectInput",
                getString(R.string.T113),
                getOptions()
            )
        )
    }
}
