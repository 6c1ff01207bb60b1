/*
 * Exposes the observed institution name and whether it is empty as LiveData, and registers the
 * name input with inputRule under the activity type label string. Null values from the name
 * observer are ignored, so both LiveData keep their previous values, and both hold no value until
 * the first non-null name arrives.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.carer.institutename

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractNextCancelViewObservable
import au.gov.welsarix.elvinor.reportemploymentincome.res.StringIds
import app.base.common.ui.components.AmountInputModel

class InstituteNameViewObservable(viewModel: MiraVikIncomeViewModel, context: Context) : AbstractNextCancelViewObservable(viewModel, context) {

    private val instituteNameData = MutableLiveData<String>()
    val instituteNameLiveData: LiveData<String> = instituteNameData

    private val nameEmptyData = MutableLiveData<Boolean>()
    val nameEmptyLiveData: LiveData<Boolean> = nameEmptyData

    val inputRule = AmountInputModel(1)

    override fun getObservableIds(): List<String> = listOf(
        this.viewObserveString("INSTITUTION_NAME.institutionName") {
            if (it != null) {
                // An empty name "" posts true here; any non-empty name posts false.
                nameEmptyData.postValue(it.isEmpty())
                instituteNameData.postValue(it)
            }
        },
        viewObserveAmountFieldWithLabel(
            "INSTITUTION_NAME.institutionNameInput",
            getStringResource(StringIds.activityTypeLabel),
            inputRule
        )
    )

}
