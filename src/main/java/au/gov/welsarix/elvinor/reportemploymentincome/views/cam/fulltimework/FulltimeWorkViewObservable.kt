/*
 * Backs the full-time employment question, an option list whose label includes the employer's
 * name.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.fulltimework

import android.content.Context
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractOptionListViewObservable
import app.base.common.module.resources.StringIds

class FulltimeWorkViewObservable(viewModel: MiraVikIncomeViewModel, context: Context) :
    AbstractOptionListViewObservable(viewModel, context) {

    /**
     * Starts empty and keeps its last non-null value, because null strings from the observer are
     * ignored.
     */
    var employerName = ""

    override fun getObservableIds(): List<String> {
        return listOf(
            viewObserveString("FULL_TIME_EMPLOYMENT.employerName") { if (it != null) employerName = it },
            viewObserveOptionListWithLabel(
                "FULL_TIME_EMPLOYMENT.fullTimeEmploymentInput",
                formatString(StringIds.fulltime_work_label, employerName),
                optionList
            )
        )
    }
}
