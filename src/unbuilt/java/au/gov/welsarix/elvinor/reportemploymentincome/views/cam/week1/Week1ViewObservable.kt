package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.week1

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractNextCancelViewObservable

import app.common.shared.module.res.StringIds
import app.common.shared.ui.input.AmountInputModel

class Week1ViewObservable(viewModel: MiraVikIncomeViewModel, context: Context) : AbstractNextCancelViewObservable(viewModel, context) {

    /**
     * Every LiveData starts non-null, as an empty string or false, so bindings have a value before
     * the first update.
     */
    private val activityNameData = MutableLiveData<String>("")
    val activityName: LiveData<String> = activityNameData

    private val activityTypeData = MutableLiveData<String>("")
    val activityType: LiveData<String> = activityTypeData

    private val spareData = MutableLiveData<String>("")

    private val weekEndDateData = MutableLiveData<String>("")
    val weekEndDate: LiveData<String> = weekEndDateData

    private val notificationReporterData = MutableLiveData<Boolean>(false)
    val notificationReporter: LiveData<Boolean> = notificationReporterData

    private val selectedValueData = MutableLiveData<String>("")
    val selectedValue: LiveData<String> = selectedValueData

    /**
     * A plain field, read only when the end date arrives to build the range.
     */
    private var weekStartDate = ""

    /**
     * Each time field accepts at most two characters.
     */
    val workHoursInput = AmountInputModel(maxLength = 2)
    val workMinutesInput = AmountInputModel(maxLength = 2)
    val travelHoursInput = AmountInputModel(maxLength = 2)
    val travelMinutesInput = AmountInputModel(maxLength = 2)

    init {
        // postValue delivers on the main thread later, so the title is not set the moment this
        // runs.
        selectedValueData.postValue(formatString(StringIds.week_title, "1"))
        // These are separate calls, so every click validates all four fields.
        initNextDoneWithOnButtonClicked {
            workHoursInput.validate()
            workMinutesInput.validate()
            travelHoursInput.validate()
            travelMinutesInput.validate()
        }
    }

    override fun getObservedPropertyNames(): List<String> {
        return listOf(
                viewObserve(propertyName = "CARER_ACTIVITY_WEEK1.isNotificationReporter") {
                    notificationReporterData.postValue(it)
                },
                viewObserveString(propertyName = "CARER_ACTIVITY_WEEK1.activityName") {
                    activityNameData.postValue(it)
                },
                viewObserveString(propertyName = "CARER_ACTIVITY_WEEK1.activityType") {
                    // Null values are ignored, so the previous title stays.
                    it?.let { activityTypeData.postValue(getFormattedMessage(it)) }
                },
                viewObserveString(propertyName = "CARER_ACTIVITY_WEEK1.weekStartDate") {
                    // Start date is listed before end date. The range uses whatever start value is
                    // held when the end value arrives.
                    it?.let { weekStartDate = it }
                },
                viewObserveString(propertyName = "CARER_ACTIVITY_WEEK1.weekEndDate") {
                    // A null end date leaves the shown range unchanged.
                    it?.let { weekEndDateData.postValue(formatMixedDateRange(weekStartDate, it)) }
                },
                addInputObservable(
                        observableName = "CARER_ACTIVITY_WEEK1.workHoursInput",
                        title = getStringResource(StringIds.hours),
                        inputModel = workHoursInput),
                addInputObservable(
                        observableName = "CARER_ACTIVITY_WEEK1.workMinutesInput",
                        title = getStringResource(StringIds.minutes),
                        inputModel = workMinutesInput),
                addInputObservable(
                        observableName = "CARER_ACTIVITY_WEEK1.travelHoursInput",
                        title = getStringResource(StringIds.hours),
                        inputModel = travelHoursInput),
                addInputObservable(
                        observableName = "CARER_ACTIVITY_WEEK1.travelMinutesInput",
                        title = getStringResource(StringIds.minutes),
                        inputModel = travelMinutesInput))
    }
}
