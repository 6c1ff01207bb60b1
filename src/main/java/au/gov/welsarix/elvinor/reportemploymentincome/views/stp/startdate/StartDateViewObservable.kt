/*
 * Drives a date input whose question names the employer. getObservableIds observes the employer
 * and dateInput properties under STP_START_DATE as one map. processMap formats the question and
 * applies the dateInput data to dateInputObservable through updateDateModel.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.stp.startdate

import android.content.Context

import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractNextCancelViewObservable
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable

import au.gov.welsarix.elvinor.reportemploymentincome.res.StringIds
import app.shared.core.util.json.asJsonMap
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel as DateInputModel

class StartDateViewObservable(
    viewModel: MiraVikIncomeViewModel,
    context: Context,
) : AbstractNextCancelViewObservable(viewModel, context) {

    private val msgObservable = DhsMarkDownTextViewObservable()
    /**
     * Exposed as a public property; every call to updateDateModel receives this same instance.
     */
    val dateInputObservable = DateInputModel(context)

    /**
     * Skips the update unless employer is present and dateInput reads as a map. A missing or
     * non-string NAME reaches formatString as null.
     */
    private fun processMap(obj: Map<*, *>?) {
        if (obj == null) return

        obj["employer"]?.let { jsonObj ->
            val employerName = jsonObj.asJsonMap()?.get("NAME") as? String
            obj["dateInput"]?.let { jsonObj2 ->
                jsonObj2.asJsonMap()?.let { jsonObject2 ->
                    updateDateModel(jsonObject2, formatString(StringIds.startDateQuestion, employerName), dateInputObservable)
                }
            }
        }
    }

    override fun getObservableIds(): List<String> {
        val propertyNames = hashMapOf<String, Any>("employer" to "STP_START_DATE.employer",
            "dateInput" to "STP_START_DATE.dateInput")
        val observeProperty = observeMap(propertyNames) { processMap(it) }
        return listOf(observeProperty)
    }
}
