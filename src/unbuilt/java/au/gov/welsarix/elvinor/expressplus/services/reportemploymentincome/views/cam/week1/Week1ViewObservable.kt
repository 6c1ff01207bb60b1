/*
 * Publishes page content as read-only LiveData backed by private MutableLiveData, and holds four
 * two-digit text fields for work and travel hours and minutes. The content is filled by the
 * callbacks that r() registers under CARER_ACTIVITY_WEEK1 keys. Every update goes through
 * postValue, so observers see it on a later main-thread pass rather than at once. The end-date
 * callback combines the stored weekStartDate with the incoming end date, so it depends on the
 * start date arriving first.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.week1

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewobservables.AbstractNextCancelViewObservable
import au.gov.welsarix.centrelinkexpressplus.R

class Week1ViewObservable(
    viewModel: MiraVikIncomeViewModel,
    context: Context
) : AbstractNextCancelViewObservable(viewModel, context) {
    // Page content
    private val mutableActivityName = MutableLiveData("")
    val activityName: LiveData<String> = mutableActivityName
    private val mutableActivityType = MutableLiveData("")
    val activityType: LiveData<String> = mutableActivityType
    private val mutableWeekDates = MutableLiveData("")
    val weekDates: LiveData<String> = mutableWeekDates
    private val mutableWeekEndDate = MutableLiveData("")
    val weekEndDate: LiveData<String> = mutableWeekEndDate
    private val mutableNotificationReporter = MutableLiveData(false)
    val notificationReporter: LiveData<Boolean> = mutableNotificationReporter
    private val mutableTitle = MutableLiveData("")
    val title: LiveData<String> = mutableTitle

    // Work time input
    val workHoursInput = TextFieldModel(
        maxNumberOfDigits = 2
    )
    val workMinutesInput = TextFieldModel(
        maxNumberOfDigits = 2
    )

    // Travel time input
    val travelHoursInput = TextFieldModel(
        maxNumberOfDigits = 2
    )
    val travelMinutesInput = TextFieldModel(
        maxNumberOfDigits = 2
    )

    private var weekStartDate: String = ""


    // Title
    init {
        // Initial title value
        mutableTitle.postValue(w(R.string.T189, "1"))
    }

    override fun r(): List<String> {
        return listOf(
            viewObserve("CARER_ACTIVITY_WEEK1.isNotificationReporter"){
                // The raw value is cast to Boolean?, so null is posted as it is, and any
                // non-Boolean value throws ClassCastException.
                mutableNotificationReporter.postValue(it as Boolean?)},
            viewObserveString("CARER_ACTIVITY_WEEK1.activityName") {
                mutableActivityName.postValue(it)
            },
            viewObserveString("CARER_ACTIVITY_WEEK1.activityType") {
                // Null values are dropped, so activityType keeps its last non-null value.
                if (it != null) {
                    mutableActivityType.postValue(
                        t(it)
                    )
                }
            },
            viewObserveString("CARER_ACTIVITY_WEEK1.weekStartDate") {
                if (it != null) {
                    // Kept as a plain field rather than LiveData; only the weekEndDate callback
                    // below reads it.
                    weekStartDate = it
                }
            },
            viewObserveString("CARER_ACTIVITY_WEEK1.weekEndDate") {
                if (it != null) {
                    mutableWeekEndDate.postValue(
                        i(weekStartDate, it)
                    )
                }
            },
            N("CARER_ACTIVITY_WEEK1.workHoursInput", s(R.string.T107), workHoursInput),
            N("CARER_ACTIVITY_WEEK1.workMinutesInput", s(R.string.T152), workMinutesInput),
            N("CARER_ACTIVITY_WEEK1.travelHoursInput", s(R.string.T107), travelHoursInput),
            N("CARER_ACTIVITY_WEEK1.travelMinutesInput", s(R.string.T152), travelMinutesInput)

        )
    }

    /**
     * This block is declared after all four input fields, and initializers run in declaration
     * order, so every field exists when it runs.
     */
    init {
        Z {
            workHoursInput.commitEditText()
            workMinutesInput.commitEditText()
            travelHoursInput.commitEditText()
            travelMinutesInput.commitEditText()

        }
    }
}
