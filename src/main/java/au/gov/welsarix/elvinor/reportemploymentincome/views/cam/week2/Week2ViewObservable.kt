/*
 * Holds the display state for the week-two activity form: read-only LiveData for the name, type,
 * date range, notification flag and week label, plus four input models for work and travel hours
 * and minutes. getObservableIds subscribes each value to a dotted key and posts the results into
 * the private mutable LiveData behind those public views. The reset action clears only the four
 * input models.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.week2

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractOptionListViewObservable
import au.gov.welsarix.elvinor.reportemploymentincome.res.StringIds
import app.base.common.ui.components.AmountInputModel

class Week2ViewObservable(viewModel: MiraVikIncomeViewModel,
                          context: Context) : AbstractOptionListViewObservable(viewModel, context) {

    private val mActivityName = MutableLiveData<String>("")
    val activityNameData: LiveData<String> = mActivityName
    private val mActivityType = MutableLiveData<String>("")
    val activityTypeData: LiveData<String> = mActivityType
    private val unusedText = MutableLiveData<String>("")
    private val mDateRange =MutableLiveData<String>("")
    val dateRangeData: LiveData<String> = mDateRange
    private val mNotificationReporter =MutableLiveData<Boolean>(false)
    val notificationReporterData: LiveData<Boolean> = mNotificationReporter
    private val mWeekLabel =MutableLiveData<String>("")
    val weekLabelData: LiveData<String> = mWeekLabel

    val workHoursInput = AmountInputModel(2)
    val workMinutesInput = AmountInputModel(2)
    val travelHoursInput = AmountInputModel(2)
    val travelMinutesInput = AmountInputModel(2)

    /**
     * Cached only so the weekEndDate handler can build the range, which therefore uses whichever
     * start date arrived last.
     */
    private var weekStartDate : String = ""

    init {
        setOnResetAction {
            workHoursInput.reset()
            workMinutesInput.reset()
            travelHoursInput.reset()
            travelMinutesInput.reset()
        }
        // Because postValue is used, the label reaches observers on the main thread after
        // construction rather than during it.
        mWeekLabel.postValue(formatString(StringIds.week_label,"2"))
    }

    /**
     * Name and notification values post nulls through, while the type and both dates ignore nulls
     * and keep their last value. For example, once a start date is cached and an end date arrives,
     * the range is the formatted start, a spaced hyphen, then the alternately formatted end.
     */
    override fun getObservableIds(): List<String> =
        listOf(
        viewObserve<Boolean?>("CARER_ACTIVITY_WEEK1.isNotificationReporter") { mNotificationReporter.postValue(it) },
        viewObserveString("CARER_ACTIVITY_WEEK2.activityName") { mActivityName.postValue(it) },
        viewObserveString("CARER_ACTIVITY_WEEK2.activityType") { it?.let { mActivityType.postValue(getFormattedMessage(it)) } },
        viewObserveString("CARER_ACTIVITY_WEEK2.weekStartDate") { it?.let { weekStartDate=it } },
        viewObserveString("CARER_ACTIVITY_WEEK2.weekEndDate") { it?.let { mDateRange.postValue("${formatDate(weekStartDate)} - ${formatDateAlternate(it)}") } },
        viewObserveAmountFieldWithLabel("CARER_ACTIVITY_WEEK2.workHoursInput",getStringResource(StringIds.hours),workHoursInput),
        viewObserveAmountFieldWithLabel("CARER_ACTIVITY_WEEK2.workMinutesInput",getStringResource(StringIds.minutes),workMinutesInput),
        viewObserveAmountFieldWithLabel("CARER_ACTIVITY_WEEK2.travelHoursInput",getStringResource(StringIds.hours),travelHoursInput),
        viewObserveAmountFieldWithLabel("CARER_ACTIVITY_WEEK2.travelMinutesInput",getStringResource(StringIds.minutes),travelMinutesInput),
    )
}
