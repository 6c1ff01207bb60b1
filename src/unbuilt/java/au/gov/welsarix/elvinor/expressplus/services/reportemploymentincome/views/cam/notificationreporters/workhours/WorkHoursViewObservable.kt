/*
 * Keeps one two-character text field model in step with observed work-hours notification data,
 * picking its label by whether a weekly toggle is on. The inherited lifecycle hook resets the
 * field, and a single observeMap feeds both entries into updateTextField.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.notificationreporters.workhours

import android.content.Context

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewobservables.AbstractOptionListViewObservable
import au.gov.welsarix.centrelinkexpressplus.R

import app.mapping.asMutableMap

class WorkHoursViewObservable(
    viewModel: MiraVikIncomeViewModel,
    context: Context
) : AbstractOptionListViewObservable(viewModel, context) {
    val textInput = TextFieldModel(2)

    init {
        lifecycle {
            textInput.reset()
        }
    }

    override fun getObservableIds(): List<String> =
        listOf(
            observeMap(
                hashMapOf(
                    "weeklyToggle" to "NOTIFICATION_WORK_HOURS.weeklyToggle",
                    "textInput" to "NOTIFICATION_WORK_HOURS.textInput"
                )
            ) { map ->
                val weekly = map?.get("weeklyToggle") as? Boolean ?: true
                // When textInput is absent the field is left untouched, so a toggle change alone
                // does not relabel it.
                map?.get("textInput")?.asMutableMap()?.let {
                    updateTextField(
                        it, getString(if (weekly) R.string.T289 else R.string.T290),
                        textInput
                    )
                }
            }
        )
}
