/*
 * Holds the state of the week 2 carer activity screen: read-only LiveData for the activity name,
 * type, date range, notification reporter flag and title, plus four text field models for work and
 * travel hours and minutes. getObservableIds subscribes to values under string paths and posts
 * each one into its matching mutable holder. The init block sets the commit action and posts the
 * title.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.week2

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewobservables.AbstractOptionListViewObservable
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * This class is a ViewObservable for Report Employment Income.
 *
 */
class Week2ViewObservable(viewModel: MiraVikIncomeViewModel,
                              context: Context) : AbstractOptionListViewObservable(viewModel, context) {

    /**
     * Each value is a private MutableLiveData exposed through a read-only LiveData, so only this
     * class can change it.
     */
    private val activityNameMutable = MutableLiveData("")
    val activityName: LiveData<String> = activityNameMutable
    private val activityTypeMutable = MutableLiveData("")
    val activityType: LiveData<String> = activityTypeMutable
    private val notesMutable = MutableLiveData("")
    private val notes: LiveData<String> = notesMutable
    private val dateRangeMutable = MutableLiveData("")
    val dateRange: LiveData<String> = dateRangeMutable
    private val notificationReporterMutable = MutableLiveData(false)
    val notificationReporter: LiveData<Boolean> = notificationReporterMutable
    private val titleMutable = MutableLiveData("")
    val title: LiveData<String> = titleMutable

    val workHoursInput = TextFieldModel(2)
    val workMinutesInput = TextFieldModel(2)
    val travelHoursInput = TextFieldModel(2)
    val travelMinutesInput = TextFieldModel(2)

    /**
     * Cached by the start date callback so that the end date callback can build the range; if the
     * end date arrives first, the range is built from the empty start value.
     */
    private var weekStartDate: String = ""

    override fun getObservableIds(): List<String> {
        return listOf(
            viewObserve("CARER_ACTIVITY_WEEK1.isNotificationReporter") { b: Boolean? ->
                notificationReporterMutable.postValue(b) },
            viewObserveString("CARER_ACTIVITY_WEEK2.activityName") { s -> activityNameMutable.postValue(s) },
            viewObserveString("CARER_ACTIVITY_WEEK2.activityType") { s ->
                s?.let { activityTypeMutable.postValue(it.translateValue()) } },
            viewObserveString("CARER_ACTIVITY_WEEK2.weekStartDate") { s -> s?.let { weekStartDate = it } },
            viewObserveString("CARER_ACTIVITY_WEEK2.weekEndDate") { s ->
                s?.let { weekEndDate ->
                    dateRangeMutable.postValue("${weekStartDate.formatStartDate()} - ${weekEndDate.formatEndDate()}")
                } },
            viewObserveTextField("CARER_ACTIVITY_WEEK2.workHoursInput",
                getString(R.string.T107), workHoursInput),
            viewObserveTextField("CARER_ACTIVITY_WEEK2.workMinutesInput",
                getString(R.string.T152), workMinutesInput),
            viewObserveTextField("CARER_ACTIVITY_WEEK2.travelHoursInput",
                getString(R.string.T107), travelHoursInput),
            viewObserveTextField("CARER_ACTIVITY_WEEK2.travelMinutesInput",
                getString(R.string.T152), travelMinutesInput)
        )
    }

    init {
        // Committing runs commitEditText on all four text fields in turn, work before travel and
        // hours before minutes.
        setCommitAction {
            workHoursInput.commitEditText()
            workMinutesInput.commitEditText()
            travelHoursInput.commitEditText()
            travelMinutesInput.commitEditText()
        }
        // The title is formatted with "2" for this week; postValue delivers it to observers
        // asynchronously.
        titleMutable.postValue(getFormattedString(R.string.T189, "2"))
    }
}
