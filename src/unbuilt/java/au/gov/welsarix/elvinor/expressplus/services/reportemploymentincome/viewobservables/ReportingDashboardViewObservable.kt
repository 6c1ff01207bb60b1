package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewobservables

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.getColor
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel
import au.gov.welsarix.centrelinkexpressplus.R
import app.util2.DateUtils2
import kotlinx.coroutines.CoroutineDispatcher
import reporting.ReiDashBoard

/**
 * This is a simple View Observable that contains live data that changes how the view renders.
 */
class ReportingDashboardViewObservable(
    private val context: Context,
    mainDispatcher: CoroutineDispatcher
) {
    companion object

    private val mutableHeaderVisibility = MutableLiveData<Int>()
    val headerVisibility: LiveData<Int> = mutableHeaderVisibility

    private val mutableDetailsVisibility = MutableLiveData<Int>()
    val detailsVisibility: LiveData<Int> = mutableDetailsVisibility

    private val mutableEmptyVisibility = MutableLiveData<Int>()
    val emptyVisibility: LiveData<Int> = mutableEmptyVisibility

    private val mutableDateRange = MutableLiveData<String>()
    val dateRange: LiveData<String> = mutableDateRange

    private val mutableSummaryVisibility = MutableLiveData<Int>()
    val summaryVisibility: LiveData<Int> = mutableSummaryVisibility

    private val mutableDueDate = MutableLiveData<String>()
    val dueDate: LiveData<String> = mutableDueDate

    private val mutableDueDateVisibility = MutableLiveData<Int>()
    val dueDateVisibility: LiveData<Int> = mutableDueDateVisibility

    private val mutableReportingLabel = MutableLiveData<String>()
    val reportingLabel: LiveData<String> = mutableReportingLabel


    private val mutableNotificationVisibility = MutableLiveData(View.GONE)
    val notificationVisibility: LiveData<Int> get() = mutableNotificationVisibility

    val mutableNonNotifierVisibility = MutableLiveData(View.GONE)

    /**
     * Every value here goes through postValue, so it reaches observers later on the main thread,
     * not at the time of the call.
     */
    private fun resetState(){
        mutableHeaderVisibility.postValue(View.VISIBLE)
        mutableDetailsVisibility.postValue(View.GONE)
        mutableEmptyVisibility.postValue(View.GONE)
        mutableSummaryVisibility.postValue(View.VISIBLE)
        mutableDueDateVisibility.postValue(View.VISIBLE)
        messageObservable.setMarkdown(context.getString(R.string.T564), context, getColor(context, R.color.bt_info_color))
    }

    private fun formatDate(date: String): String {
        return DateUtils2.formatDefaultDate(date)
    }

    /**
     * A notification reporter has classification "NCR" or "NOT", no due date for the current
     * period, and is not a stimulus reporter. A null stimulusReporter counts as not a stimulus
     * reporter.
     */
    private fun isNotificationReporter(data: ReiDashBoard): Boolean {
        return when {
            data.classification != "NCR" && data.classification != "NOT" -> {
                DhsLogger.tag("ReiDashboardViewObser").log("Customer is not a notification reporter because their classification ('${data.classification}' is not 'NCR' nor 'NOT'")
                false
            }
            data.currentReportingPeriod.dueDate != null -> {
                DhsLogger.tag("ReiDashboardViewObser").log("Customer is not a notification reporter because their current reporting period due date is not null")
                false
            }
            data.stimulusReporter == true -> {
                DhsLogger.tag("ReiDashboardViewObser").log("Customer is not a notification reporter because they are a stimulus reporter.")

                false
            }
            else -> {
                DhsLogger.tag("ReiDashboardViewObser").log("Customer is a notification reporter.")
                true
            }
        }
    }

    fun clearFields(){
        resetState()
        mutableDateRange.postValue("")
        mutableDueDate.postValue("")
        mutableReportingLabel.postValue("")
    }


    /**
     * Unlike the LiveData fields, this is set at once in updateFromData, so it can be ahead of
     * what the view has shown.
     */
    var reportingPeriodFlag: Boolean = false
        private set
    /**
     * This must stay declared above the init block. Initializers run in declaration order, and
     * init calls resetState, which uses messageObservable.
     */
    val messageObservable = DhsMarkdownMessageViewModel(mainDispatcher)

    init {
        clearFields()
    }

    /**
     * A null data still switches from the header to the details view, but leaves every text and
     * the notification visibility as they were.
     */
    fun updateFromData(data: ReiDashBoard?){
        // Only update the date range when data exists
        data?.let {
            if (it.currentReportingPeriod.startDate != null && it.currentReportingPeriod.endDate != null) {
                mutableSummaryVisibility.postValue(View.VISIBLE)
                // For example, a start and end date give "<start> - <end>", each formatted by
                // DateUtils2.formatDefaultDate.
                mutableDateRange.postValue(
                    "${formatDate(it.currentReportingPeriod.startDate)} - ${formatDate(it.currentReportingPeriod.endDate)}"
                )
                // This keeps its previous value when either date is missing.
                reportingPeriodFlag = it.currentReportingPeriod.reportingPeriodFlag
            } else {
                // Hiding this text if date range is not present
                mutableSummaryVisibility.postValue(View.GONE)
            }
            // Due date
            if (it.currentReportingPeriod.dueDate == null) {
                // The old due date text is only hidden here, not cleared.
                mutableDueDateVisibility.postValue(View.GONE)
            } else {
                mutableDueDateVisibility.postValue(View.VISIBLE)
                mutableDueDate.postValue(formatDate(it.currentReportingPeriod.dueDate))
            }

            // Reporting label
            mutableReportingLabel.postValue(if (it.reportingFlag) context.getString(R.string.T229) else context.getString(R.string.T230))

            // Display only for Notification reporters
            if (isNotificationReporter(it)) {
                    mutableNotificationVisibility.postValue(View.VISIBLE)
                    mutableNonNotifierVisibility.postValue(View.GONE)
             } else {
                    mutableNotificationVisibility.postValue(View.GONE)
                    mutableNonNotifierVisibility.postValue(View.VISIBLE)
             }
        }

        // These run whether or not data is null.
        mutableHeaderVisibility.postValue(View.GONE)
        mutableDetailsVisibility.postValue(View.VISIBLE)
        mutableEmptyVisibility.postValue(if (data == null) View.GONE else View.VISIBLE)
    }
}
