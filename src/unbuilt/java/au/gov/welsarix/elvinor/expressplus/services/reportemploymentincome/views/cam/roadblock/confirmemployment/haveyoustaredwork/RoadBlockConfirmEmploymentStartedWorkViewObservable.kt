/*
 * Drives the started-work roadblock screen by watching two entries of the income data. One map
 * callback formats the employer name into a heading held in LiveData. It also passes the same name
 * into the select's label, along with selectOptions.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.roadblock.confirmemployment.haveyoustaredwork

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewobservables.AbstractOptionListViewObservable
import au.gov.welsarix.centrelinkexpressplus.R
import utils.safeAsMutableMap

class RoadBlockConfirmEmploymentStartedWorkViewObservable(viewModel: MiraVikIncomeViewModel, context: Context) :
    AbstractOptionListViewObservable(viewModel, context) {

    /**
     * Starts empty and is written only by the map callback; the layout reads it through
     * employerNameLiveData.
     */
    private val employerName = MutableLiveData("")
    val employerNameLiveData: LiveData<String> = employerName

    var selectInput = TextFieldModel(2).apply {
        maxLength = 11
    }
    val listObservable = DhsMarkdownMessageViewModel(viewModel.messageSource())

    override fun getObservableIds(): List<String> {
        return listOf(
            observeMap(
                hashMapOf(
                    "employerName" to "ROADBLOCK_CONFIRM_EMPLOYMENT_STARTED_WORK.employerName",
                    "selectInput" to "ROADBLOCK_CONFIRM_EMPLOYMENT_STARTED_WORK.selectInput"
                )
            ) { map ->
                val employerNameString = (map?.get("employerName") as? String).orEmpty()
                // A missing map, missing key or non-String value gives an empty name. postValue
                // can be called from any thread and sets the value on the main thread.
                employerName.postValue(formatString(R.string.T335, employerNameString))
                // If the entry is missing or does not convert to a map, the select is not set up.
                map?.get("selectInput")?.safeAsMutableMap()?.let { selectInputMap ->
                    observeSelect(
                        selectInputMap,
                        formatString(R.string.T336, employerNameString),
                        selectOptions
                    )
                }
            }
        )
    }
}
