/*
 * Drives the first pay date screen by observing two keys together and refreshing a single date
 * input model from them. Each time the callback runs, the editing toggle chooses the label, and
 * the dateInput JSON is turned into a map for updateDateModel.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.notificationreporters.firstpaydate

import android.content.Context
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel as DateInputModel
import app.shared.base.util.json.JsonUtils
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractOptionListViewObservable

class FirstPayDateViewObservable(
        viewModel: MiraVikIncomeViewModel,
        context: Context
) : AbstractOptionListViewObservable(viewModel, context) {

    val dateInputObservable = DateInputModel(context)

    override fun getObservableIds(): List<String> {
        return listOf(
            observeMap(
                hashMapOf(
                    "editingToggle" to "NOTIFICATION_FIRST_PAY_DATE.editingToggle",
                    "dateInput" to "NOTIFICATION_FIRST_PAY_DATE.dateInput"
                )
            ) {
                // A missing map, a missing key or a non-Boolean value all count as false, so the
                // plain first pay date label is the default.
                val editingToggle = it?.get("editingToggle") as? Boolean ?: false
                // If there is no dateInput value, or JsonUtils.toMap returns null, the model is
                // left unchanged.
                it?.get("dateInput")?.let { dateInput ->
                    JsonUtils.toMap(dateInput)?.let { map ->
                        // The date label depends on the editing toggle
                        updateDateModel(
                            map,
                            getStringResource(if (editingToggle) R.string.first_pay_date_editing_label else R.string.first_pay_date_label),
                            dateInputObservable
                        )
                    }
                }
            }
        )
    }
}
