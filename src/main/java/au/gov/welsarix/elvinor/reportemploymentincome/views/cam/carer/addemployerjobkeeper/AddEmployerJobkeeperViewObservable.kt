/*
 * Watches two keys together, the employer name and a JSON option list. Whenever they arrive, it
 * rebuilds the jobkeeper employer select input with a heading that includes the employer name.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.carer.addemployerjobkeeper

import android.content.Context
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractOptionListTextInputViewObservable
import au.gov.welsarix.elvinor.reportemploymentincome.res.StringIds
import app.shared.base.util.json.JsonUtils

class AddEmployerJobkeeperViewObservable(
    viewModel: MiraVikIncomeViewModel,
    context: Context
) : AbstractOptionListTextInputViewObservable(viewModel, context) {

    override fun getObservableIds(): List<String> {
        return listOf(
            observeMap(
                hashMapOf(
                    "employerName" to "ADD_EMPLOYER_JOBKEEPER.employerName",
                    "jobkeeperEmployerSelectInput" to "ADD_EMPLOYER_JOBKEEPER.jobkeeperEmployerSelectInput"
                )
            ) {
                // A missing or non-String name becomes an empty string, so the heading is still
                // formatted, just without a name.
                val employerName = it?.get("employerName") as? String ?: ""
                val optionListJson = it?.get("jobkeeperEmployerSelectInput")
                // Nothing is updated when the option list is absent or when JsonUtils.toMap
                // returns null for it; this callback then leaves the select input untouched.
                if (optionListJson != null) {
                    val optionList = JsonUtils.toMap(optionListJson)
                    if (optionList != null) {
                        updateSelectInput(
                            optionList,
                            formatString(StringIds.jobkeeper_employer_heading, employerName),
                            this.optionList
                        )
                    }
                }
            }
        )
    }
}
