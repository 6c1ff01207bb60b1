/*
 * Describes the work type screen's one option-select entry. It is keyed by the
 * NOTIFICATION_WORK_TYPE select input, labelled with the work type string and filled from the
 * optionList inherited from AbstractOptionListViewObservable.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.notificationreporters.worktype

import android.content.Context
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractOptionListViewObservable
import app.shared.core.features.reportincome.StringIds

class WorkTypeViewObservable(
    viewModel: MiraVikIncomeViewModel,
    context: Context
) : AbstractOptionListViewObservable(viewModel, context) {
    override fun getObservableIds(): List<String> {
        return listOf(buildOptionSelect("NOTIFICATION_WORK_TYPE.selectInput",
            getStringResource(StringIds.work_type_label), optionList))
    }
}
