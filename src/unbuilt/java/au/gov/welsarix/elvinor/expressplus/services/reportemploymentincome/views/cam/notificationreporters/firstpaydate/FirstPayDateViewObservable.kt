/*
 * Backs the first pay date screen. It watches two view model entries together, an editing flag and
 * the date value, and passes the date to the dateInput picker under a label chosen by that flag.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.notificationreporters.firstpaydate

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewobservables.AbstractOptionListViewObservable
import au.gov.welsarix.centrelinkexpressplus.R
import app.mapping.SafeCasts

class FirstPayDateViewObservable(viewModel: MiraVikIncomeViewModel,
                                 context: Context) : AbstractOptionListViewObservable(viewModel, context) {
    val dateInput = DatePickerModel(context)

    override fun getObservableIds(): List<String> {
        return listOf(
                observeMap(hashMapOf("editingToggle" to "NOTIFICATION_FIRST_PAY_DATE.editingToggle",
                        "dateInput" to "NOTIFICATION_FIRST_PAY_DATE.dateInput")) { map ->
                    val editingToggle = map?.get("editingToggle") as? Boolean ?: false
                    // The date label depends on whether an existing entry is being edited
                    map?.get("dateInput")?.let { SafeCasts.asStringMap(it) }?.let {
                        // For example, editingToggle true gives label T123, while false or absent
                        // gives T122. If dateInput is absent or asStringMap yields null, this call
                        // is skipped.
                        observeDateInput(it,
                                getString(if (editingToggle) R.string.T123 else R.string.T122), dateInput)
                    }
                })
    }
}
