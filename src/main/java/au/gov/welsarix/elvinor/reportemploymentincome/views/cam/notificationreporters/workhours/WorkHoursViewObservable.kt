/*
 * Observes the weekly toggle and text input under NOTIFICATION_WORK_HOURS. When an input object is
 * present, it refreshes the single textInput model with a weekly or fortnightly label picked by
 * the toggle. The next/done action validates that model.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.notificationreporters.workhours

import android.content.Context
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractOptionListViewObservable
import au.gov.welsarix.elvinor.reportemploymentincome.res.StringIds
import app.shared.base.util.json.JsonUtils
import app.base.common.ui.components.AmountInputModel

class WorkHoursViewObservable(
    viewModel: MiraVikIncomeViewModel,
    context: Context
) : AbstractOptionListViewObservable(viewModel, context) {

    // AmountInputModel for CustomInputView data binding
    val textInput: AmountInputModel = AmountInputModel(2)

    init {
        // Register activation of the input model
        initNextDoneWithOnButtonClicked {
            textInput.validate()
        }
    }
    override fun getObservableIds(): List<String> {
        return listOf(
            observeMap(
                hashMapOf(
                    "weeklyToggle" to "NOTIFICATION_WORK_HOURS.weeklyToggle",
                    "textInput" to "NOTIFICATION_WORK_HOURS.textInput"
                )
            ){ map ->

                val isWeekly = map?.get("weeklyToggle") as? Boolean ?: true
                val obj = map?.get("textInput")?.let { JsonUtils.toMap(it) }

                // If textInput is missing or converts to null, the model keeps its previous
                // contents.
                obj?.let {
                    updateFieldInJsonPath(it, getStringResource(if (isWeekly) StringIds.weekly_hours else StringIds.fortnightly_hours), textInput)                }
            }
        )
    }

}
