/*
 * Holds the week 1 screen state: LiveData for the activity name, activity type, week date range, a
 * notification-reporter flag and a heading, plus four two-character inputs for work and travel
 * hours and minutes. getObservableIds registers one handler per CARER_ACTIVITY_WEEK1 id, and each
 * handler posts its incoming value into the matching field. Next or done validates all four
 * inputs.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.week1

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractNextCancelViewObservable

import au.gov.welsarix.elvinor.reportemploymentincome.res.StringIds
import app.base.common.ui.components.AmountInputModel

class Week1ViewObservable(viewModel: MiraVikIncomeViewModel, context: Context) : AbstractNextCancelViewObservable(viewModel, context) {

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
     * This is a plain field, not LiveData. The weekStartDate handler sets it and only the
     * weekEndDate handler reads it, so if the end date arrives first the range is built with an
     * empty start.
     */
    private var weekStartDate = ""

    /**
     * Each input allows two characters, so a value such as 12 or 45 fits but 120 does not.
     */
    val workHoursInput = AmountInputModel().apply { setMaxLength(2) }
    val workMinutesInput = AmountInputModel().apply { setMaxLength(2) }
    val travelHoursInput = AmountInputModel().apply { setMaxLength(2) }
    val travelMinutesInput = AmountInputModel().apply { setMaxLength(2) }

    init {
        // postValue queues the heading (week_title with "1") for the main thread instead of
        // setting it at once.
        selectedValueData.postValue(formatString(StringIds.week_title, "1"))
        // All four validate calls run one after another with no early exit, so every field is
        // checked on each click.
        initNextDoneWithOnButtonClicked {
            workHoursInput.validate()
            workMinutesInput.validate()
            travelHoursInput.validate()
            travelMinutesInput.validate()
        }
    }

    override fun getObservableIds(): List<String> {
        return listOf(
                viewObserve<Boolean?>("CARER_ACTIVITY_WEEK1.isNotificationReporter") {
                    notificationReporterData.postValue(it)
                },
                viewObserveString("CARER_ACTIVITY_WEEK1.activityName") {
                    activityNameData.postValue(it)
                },
                viewObserveString("CARER_ACTIVITY_WEEK1.activityType") {
                    // Null types are ignored, and others pass through getFormattedMessage before
                    // the fragment shows them as the title.
                    it?.let { activityTypeData.postValue(getFormattedMessage(it)) }
                },
                viewObserveString("CARER_ACTIVITY_WEEK1.weekStartDate") {
                    it?.let { weekStartDate = it }
                },
                viewObserveString("CARER_ACTIVITY_WEEK1.weekEndDate") {
                    // The start date is whatever the weekStartDate handler stored earlier,
                    // combined with this end date by formatMixedDateRange.
                    it?.let { weekEndDateData.postValue(formatMixedDateRange(weekStartDate, it)) }
                },
                viewObserveAmountFieldWithLabel("CARER_ACTIVITY_WEEK1.workHoursInput", getStringResource(StringIds.hours), workHoursInput),
                viewObserveAmountFieldWithLabel("CARER_ACTIVITY_WEEK1.workMinutesInput", getStringResource(StringIds.minutes), workMinutesInput),
                viewObserveAmountFieldWithLabel("CARER_ACTIVITY_WEEK1.travelHoursInput", getStringResource(StringIds.hours), travelHoursInput),
                viewObserveAmountFieldWithLabel("CARER_ACTIVITY_WEEK1.travelMinutesInput", getStringResource(StringIds.minutes), travelMinutesInput))
    }
}
