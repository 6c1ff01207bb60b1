/*
 * Holds the employer name screen's state: an input field model, plus LiveData for the activity
 * label and the employer name, each exposed read-only through a cast. Both LiveData start empty
 * and are given default strings at construction. When the ADD_EMPLOYER_NAME.activityType value
 * arrives, the callback resolves it, stores it in employerName, and posts both a label chosen by
 * getActivityLabel and the name itself.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.carer.employername

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewobservables.AbstractOptionListViewObservable
import au.gov.welsarix.centrelinkexpressplus.R

class  EmployerNameViewObservable(viewModel: MiraVikIncomeViewModel, context: Context) : AbstractOptionListViewObservable(
    viewModel,
    context
) {

    var inputField = TextFieldModel(1)

    val activityTypeData = MutableLiveData("")
    val activityTypeText = activityTypeData as LiveData<String>

    val employerNameData = MutableLiveData("")
    val employerNameText = employerNameData as LiveData<String>

    var employerName: String = ""

    init {
        set { inputField.commitEditText() }
        // postValue delivers on the main thread asynchronously, so observers see these defaults
        // shortly after construction rather than at once.
        activityTypeData.postValue(getString(R.string.T168))
        employerNameData.postValue(getString(R.string.T190))
    }

    /**
     * Returns the input label for the given activity type.
     */
    private fun getActivityLabel(activityType: String): String {
        // The match is exact and case-sensitive. "Study", "Training" and "Voluntary work" give
        // T283, while "study" or the empty string employerName starts with falls to T168.
        return when (activityType) {
            "Study" -> getString(R.string.T283)
            "Training" -> getString(R.string.T283)
            "Voluntary work" -> getString(R.string.T283)
            else -> getString(R.string.T168)
        }
    }

    /**
     * The field label comes from employerName at the moment getObservableIds runs, so it is the T168
     * label if it runs before the activity type arrives.
     */
    override fun getObservableIds(): List<String> {
            return listOf(
                viewObserveString("ADD_EMPLOYER_NAME.activityType") { value: String? ->
                    value?.let {
                        // A null result from lookupString becomes an empty string, which
                        // getActivityLabel maps to T168.
                        employerName = lookupString(it).orEmpty()

                        activityTypeData.postValue(getActivityLabel(employerName))

                        // This replaces the T190 default posted in init with the resolved activity
                        // type text.
                        employerNameData.postValue(employerName)
                    }
                },
                observeTextField(
                    "ADD_EMPLOYER_NAME.employerNameInput",
                    getActivityLabel(employerName),
                    inputField
                )
            )
        }
}
