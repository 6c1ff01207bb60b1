/*
 * Gives the start-date question screen one observed date field, keyed to the full-time employment
 * start date input and labelled from a string resource. Next and cancel behaviour comes from the
 * parent class.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.startdate

import android.content.Context
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractNextCancelViewObservable
import common.lib.core.design.resources.StringIds
import common.lib.core.ui.inputs.DateInputModel

/**
 * Custom Observable Class
 */
class StartDateViewObservable(viewModel: MiraVikIncomeViewModel, context: Context) :
    AbstractNextCancelViewObservable(viewModel,context) {

    /**
     * Built from the screen's context and passed to the date-field observation as its handler.
     */
    val startDateHandler = DateInputModel(context)

    /**
     * get all observable properties of this view
     *
     * @return list of all observable properties
     */
    override fun getObservableIds(): List<String> {

        return listOf(
            viewObserveDateFieldWithLabelDispatchAction(
                "FULL_TIME_EMPLOYMENT_START_DATE.startDateInput",
                getStringResource(StringIds.startDateLabel),
                startDateHandler
            )
        )
    }
}
