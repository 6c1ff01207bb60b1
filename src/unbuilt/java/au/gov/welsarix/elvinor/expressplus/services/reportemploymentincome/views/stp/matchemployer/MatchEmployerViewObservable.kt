/*
 * Drives the employer matching step. It watches two keys together through observeMap and receives
 * them as one map keyed employer and selectInput. processEmployerMap reads the employer's NAME and
 * ABN, counts the select options and calls showOptions; the chosen label returns through the
 * callback and sets selectedLabel. maxOptionCount is the only state kept between updates.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.stp.matchemployer

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewobservables.AbstractOptionListViewObservable
import au.gov.welsarix.centrelinkexpressplus.R
import app.mapping.SafeCasts

class MatchEmployerViewObservable(
    viewModel: MiraVikIncomeViewModel,
    private val context: Context
) : AbstractOptionListViewObservable(viewModel, context) {
    private val selectedLabel = MutableLiveData("")
    val selectedLabelText: LiveData<String> = selectedLabel
    override fun getObservableIds(): List<String> =
        listOf(observeMap(hashMapOf<String, String>(
            "employer" to "STP_EMPLOYER_MATCH.employer",
            "selectInput" to "STP_EMPLOYER_MATCH.selectInput"
        )){
            processEmployerMap(it)
        })

    // Highest option count seen so far; updates with fewer options are ignored
    private var maxOptionCount = 0

    private fun processEmployerMap(map: Map<*, *>?) {
        map?.let {
            // A missing employer or selectInput entry, or a select input that is not a map, ends
            // processing without showing anything.
            val employerMap = it.get("employer") ?: return
            val employerName = SafeCasts.asMutableMap(employerMap)?.get("NAME") as? String
            val employerABN = SafeCasts.asMutableMap(employerMap)?.get("ABN") as? String
            val selectInput = it.get("selectInput") ?: return
            val selectItemMap = SafeCasts.asMutableMap(selectInput) ?: return
            // Only an ArrayList value gives a count; any other type leaves optionCount null and
            // nothing is shown.
            val optionCount: Int? = (selectItemMap.get("value") as? ArrayList<*>)?.size
            optionCount?.let { newOptionCount ->
                if( newOptionCount >= maxOptionCount ) {
                    maxOptionCount = newOptionCount
                    showOptions(
                        selectItemMap,
                        buildTitle(R.string.T43, employerName, employerABN),
                        getOptionItems(),
                    ){
                        processSelectedLabel(it)
                    }
                }
            }
        }
    }

    private fun processSelectedLabel(label: String?) {
        DhsLogger.tag(TAG).info("processSelectedLabel $label")
        selectedLabel.postValue(context.getString(
            if (label == "NONABOVE" || label == "None of the above") R.string.T45 else R.string.T44))
    }
}
