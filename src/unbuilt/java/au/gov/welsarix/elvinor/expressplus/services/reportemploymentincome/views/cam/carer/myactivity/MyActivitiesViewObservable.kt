/*
 * Turns one activity record under MY_ACTIVITY into display text. The observeMap callback reads
 * eleven keys and turns each missing or non-String value into an empty string. It then posts the
 * name, the translated type, the ABN, and the per-week date ranges and hours to LiveData.
 * viewModel.isSingleWeek() decides whether week 2 text is produced. The edit and delete
 * ButtonModels get translated labels through observeButton. getObservableIds returns the three
 * resulting ids in that order.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.carer.myactivity

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewobservables.AbstractRecyclerViewObservable
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * viewModel is kept as a property because the callback queries isSingleWeek on every update.
 */
class MyActivitiesViewObservable(private val viewModel: MiraVikIncomeViewModel, private val lifecycleOwner: LifecycleOwner, private val context: Context) : AbstractRecyclerViewObservable(viewModel, context) {
    private val _activityName = MutableLiveData<String>()
    val activityName: LiveData<String> = _activityName
    private val _abn = MutableLiveData<String>()
    val abn: LiveData<String> = _abn
    private val _type = MutableLiveData<String>()
    val type: LiveData<String> = _type
    private val _week1Dates = MutableLiveData<String>()
    val week1Dates: LiveData<String> = _week1Dates
    private val _week2Dates = MutableLiveData<String>()
    val week2Dates: LiveData<String> = _week2Dates
    private val _week1Hours = MutableLiveData<String>()
    val week1Hours: LiveData<String> = _week1Hours
    private val _week2Hours = MutableLiveData<String>()
    val week2Hours: LiveData<String> = _week2Hours
    private val _singleWeek = MutableLiveData<Boolean>()
    val singleWeek: LiveData<Boolean> = _singleWeek
    private val _abnMissing = MutableLiveData<Boolean>()
    val abnMissing: LiveData<Boolean> = _abnMissing
    private val _typeDescription = MutableLiveData<String>()
    val typeDescription: LiveData<String> = _typeDescription

    /**
     * Passed to observeButton with the MY_ACTIVITY.editButton path and the T106 label; the delete
     * button below does the same with T94.
     */
    val editButton = ButtonModel()
    val deleteButton = ButtonModel()

    override fun getObservableIds(): List<String> {
        return listOf(
            observeMap(hashMapOf(
                    "activityName" to "MY_ACTIVITY.activityName",
                    "activityABN" to "MY_ACTIVITY.activityABN",
                    "activityType" to "MY_ACTIVITY.activityType",
                    "week1StartDate" to "MY_ACTIVITY.week1StartDate",
                    "week1EndDate" to "MY_ACTIVITY.week1EndDate",
                    "week2StartDate" to "MY_ACTIVITY.week2StartDate",
                    "week2EndDate" to "MY_ACTIVITY.week2EndDate",
                    "week1Hours" to "MY_ACTIVITY.week1Hours",
                    "week1Minutes" to "MY_ACTIVITY.week1Minutes",
                    "week2Hours" to "MY_ACTIVITY.week2Hours",
                    "week2Minutes" to "MY_ACTIVITY.week2Minutes")
            ) { data ->
                data?.let {
                    // The empty-string fallbacks let a partial record still produce text; for
                    // example, a missing week1Minutes still formats T31, with an empty minutes
                    // argument.
                    val name = it["activityName"] as? String ?: ""
                    val abnValue = it["activityABN"] as? String ?: ""
                    val typeValue = it["activityType"] as? String ?: ""
                    val week1StartDate = it["week1StartDate"] as? String ?: ""
                    val week1EndDate = it["week1EndDate"] as? String ?: ""
                    val week2StartDate = it["week2StartDate"] as? String ?: ""
                    val week2EndDate = it["week2EndDate"] as? String ?: ""
                    val week1Hours = it["week1Hours"] as? String ?: ""
                    val week1Minutes = it["week1Minutes"] as? String ?: ""
                    val week2Hours = it["week2Hours"] as? String ?: ""
                    val week2Minutes = it["week2Minutes"] as? String ?: ""

                    _activityName.postValue(name)
                    // The raw type is translated before posting. The description below wraps that
                    // translated text in T154.
                    _type.postValue(typeValue.translate())
                    _typeDescription.postValue(translateResource(R.string.T154, typeValue.translate()))
                    // An empty ABN only sets abnMissing to true and posts nothing to _abn, so abn
                    // keeps whatever it last held.
                    if (abnValue.isNotEmpty()) {
                        _abnMissing.postValue(false)
                        // For abnValue "12345", this posts "ABN 12345".
                        _abn.postValue("ABN $abnValue")
                    } else {
                        _abnMissing.postValue(true)
                    }
                    // The week label is T189 formatted with "1", followed by two spaces, followed
                    // by formatDateRange of the week 1 start and end dates.
                    _week1Dates.postValue(buildString {
                        append(translateResource(R.string.T189, "1"))
                        append("  ")
                        append(formatDateRange(week1StartDate, week1EndDate))
                    })
                    _week1Hours.postValue(translateResource(R.string.T31, week1Hours, week1Minutes))
                    // In single-week mode, week 2 dates and hours are not posted, so they keep any
                    // earlier values; only singleWeek changes.
                    if (viewModel.isSingleWeek()) {
                        _singleWeek.postValue(true)
                    } else {
                        _singleWeek.postValue(false)
                        _week2Dates.postValue(buildString {
                            append(translateResource(R.string.T189, "2"))
                            append("  ")
                            append(formatDateRange(week2StartDate, week2EndDate))
                        })
                        // Week 2 hours use the same T31 format as week 1, with week 2's hours and
                        // minutes.
                        _week2Hours.postValue(translateResource(R.string.T31, week2Hours, week2Minutes))

                    }

                }
            },
            observeButton("MY_ACTIVITY.editButton", getString(R.string.T106), editButton),
            observeButton("MY_ACTIVITY.deleteButton", getString(R.string.T94), deleteButton)
        )
    }
}
