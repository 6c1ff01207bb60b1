/*
 * Holds the state for the employer name screen: a label LiveData and an activity type LiveData,
 * both seeded from string resources at construction. When the observed activity type arrives, the
 * label switches between two string resources by exact match on the formatted type. The input
 * field is registered with inputRule, which the fragment also attaches to the text field.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.carer.employername

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractOptionListViewObservable
import au.gov.welsarix.elvinor.reportemploymentincome.res.StringIds
import app.base.common.ui.components.AmountInputModel

class EmployerNameViewObservable(viewModel: MiraVikIncomeViewModel, context: Context) : AbstractOptionListViewObservable(viewModel, context) {

    val employerNameData = MutableLiveData<String>("")
    val employerNameLiveData: LiveData<String> = employerNameData

    val activityTypeData = MutableLiveData<String>("")
    val activityTypeLiveData: LiveData<String> = activityTypeData

    var inputRule = AmountInputModel(1)
    var activityType = ""

    init {
        // The button lambda only runs inputRule.validate(); the posts below reach observers later
        // on the main thread, and a later post made before then replaces them.
        initNextDoneWithOnButtonClicked { inputRule.validate() }
        (employerNameLiveData as MutableLiveData<String>).postValue(getStringResource(StringIds.defaultLabel))
        (activityTypeLiveData as MutableLiveData<String>).postValue(getStringResource(StringIds.activityTypeHint))
    }

    override fun getObservableIds(): List<String> = listOf(
        this.viewObserveString("ADD_EMPLOYER_NAME.activityType") {
            if (it != null) {
                // Relabel the employer name field to suit the activity type
                activityType = getFormattedMessage(it) ?: ""
                employerNameData.postValue(labelForActivityType(activityType))
                activityTypeData.postValue(activityType)
            }
        },
        viewObserveAmountFieldWithLabel(
            "ADD_EMPLOYER_NAME.employerNameInput",
            labelForActivityType(activityType),
            inputRule
        )
    )

    /**
     * Matching is exact and case-sensitive: "Study" gives activityTypeLabel, while "study" or ""
     * falls to defaultLabel.
     */
    private fun labelForActivityType(activityType: String): String =
        when (activityType) {
            "Training", "Study", "Voluntary work" -> {
                getStringResource(StringIds.activityTypeLabel)
            }
            else -> {
                getStringResource(StringIds.defaultLabel)
            }
        }
}
