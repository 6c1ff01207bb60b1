/*
 * Holds the income dashboard's display state as LiveData: view visibilities, formatted texts, the
 * status message, the hasIncome flag and an info message. Construction calls initialize, which
 * sets the default visibilities and clears every text. updateLiveData then maps a DashboardData
 * into those values. All values go out through postValue, so updates may be issued from any thread
 * and reach observers later on the main thread. observe registers this object with a lifecycle and
 * returns it for chaining.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.viewobservables

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import bridge.observables.JsObservable
import shared.app.base.domain.formatting.dates.DateUtils
import shared.app.base.domain.income.R
import shared.app.base.domain.income.model.remote.dashboard.DashboardData
import shared.app.base.logging.core.Logger
import shared.app.base.ui.utils.ContextUtils
import shared.app.base.ui.messages.MessageLiveData
import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale

class ReiDashboardViewObservable(private val context: Context): JsObservable {
    private val incomeVisibility = MutableLiveData<Int>()
    val incomeVisibilityData: LiveData<Int> = incomeVisibility
    private val periodVisibility = MutableLiveData<Int>()
    val periodVisibilityData: LiveData<Int> = periodVisibility
    private val rangeVisibility = MutableLiveData<Int>()
    val rangeVisibilityData: LiveData<Int> = rangeVisibility

    private val lastIncomeText = MutableLiveData<String>()
    val lastIncomeTextData: LiveData<String> = lastIncomeText
    private val incomeAmountVisibility = MutableLiveData<Int>()
    val incomeAmountVisibilityData: LiveData<Int> = incomeAmountVisibility

    private val dateRangeText = MutableLiveData<String>()
    val dateRangeTextData: LiveData<String> = dateRangeText
    private val dateRangeVisibility = MutableLiveData<Int>()
    val dateRangeVisibilityData: LiveData<Int> = dateRangeVisibility

    private val lastReportedDate = MutableLiveData<String>()
    val lastReportedDateData: LiveData<String> = lastReportedDate
    private val lastReportedDateVisibility = MutableLiveData<Int>()
    val lastReportedDateVisibilityData: LiveData<Int> = lastReportedDateVisibility

    private val statusMessage = MutableLiveData<String>()
    val statusMessageData: LiveData<String> = statusMessage

    private val hasIncome = MutableLiveData<Boolean?>()
    val hasIncomeData: LiveData<Boolean?> = hasIncome

    val infoComponent = MessageLiveData()

    init {
        initialize()
    }

    /**
     * Default layout: the income section, amount, date range and last reported date are visible,
     * the period and range sections are hidden, and hasIncome is false.
     */
    fun resetState() {
        incomeVisibility.postValue(View.VISIBLE)
        periodVisibility.postValue(View.GONE)
        rangeVisibility.postValue(View.GONE)
        incomeAmountVisibility.postValue(View.VISIBLE)
        dateRangeVisibility.postValue(View.VISIBLE)
        lastReportedDateVisibility.postValue(View.VISIBLE)
        hasIncome.postValue(false)

        // The info message is the dashboard info string shown in the cool grey colour.
        infoComponent.setMessage(
            context.getString(R.string.rei_dashboard_info_message),
                context,
                ContextUtils.getColor(context, R.color.coolGrey)
        )
    }

    private fun formatDate(inputDate: String?): String =
            DateUtils.formatDate(inputDate)

    /**
     * Starts false and changes only when updateLiveData sees both period dates. Otherwise it keeps
     * the value from an earlier call.
     */
    var estimate = false
        private set

    /**
     * Unlike resetState, this also clears the four text values to empty strings.
     */
    fun initialize() {
        resetState()
        lastIncomeText.postValue("")
        dateRangeText.postValue("")
        lastReportedDate.postValue("")
        statusMessage.postValue("")
    }

    fun observe(lifecycleOwner: LifecycleOwner): ReiDashboardViewObservable {
        lifecycleOwner.lifecycle.addObserver(this)
        return this
    }

    /**
     * Declares ParseException so Java callers must handle failures raised while dates are
     * formatted.
     */
    @Throws(ParseException::class)
    fun updateLiveData(data: DashboardData?) {

        Logger.forTag(LOG_TAG).log("updateLiveData lastReportedIncome:${data?.lastReportedIncome}")

        // With null data this whole block is skipped, so texts and their visibilities keep
        // whatever was posted before.
        data?.let { reported ->
            if (reported!!.lastReportedIncome == null) {
                incomeAmountVisibility.postValue(View.GONE)
            } else {
                incomeAmountVisibility.postValue(View.VISIBLE)
                // Uses US currency formatting, so 1234.5 becomes "$1,234.50".
                val format = NumberFormat.getCurrencyInstance(Locale("en", "US"))
                lastIncomeText.postValue(format.format(reported.lastReportedIncome))
            }

            // A date range is shown only when both start and end dates are present. If either is
            // missing, the range is hidden and estimate is left unchanged.
            if (reported!!.period.startDate == null || reported!!.period.endDate == null) {
                dateRangeVisibility.postValue(View.GONE)
            } else {
                dateRangeVisibility.postValue(View.VISIBLE)
                // Check if a date range has been specified.
                    dateRangeText.postValue("${formatDate(reported.period.startDate)} - ${formatDate(reported.period.endDate)}")
                    estimate = reported.period.isEstimate
            }

            if (reported!!.lastReportedDate == null) {
                lastReportedDateVisibility.postValue(View.GONE)
            } else {
                lastReportedDateVisibility.postValue(View.VISIBLE)
                lastReportedDate.postValue(formatDate(reported.lastReportedDate))
            }
            // Picks the status on or status off string from isStatusOn.
            statusMessage.postValue(if (reported.isStatusOn)
                context.getString(R.string.rei_dashboard_status_on)
            else
                context.getString(R.string.rei_dashboard_status_off))
        }
        // Whether or not data is null, the income section is hidden and the period section shown
        // after an update.
        incomeVisibility.postValue(View.GONE)
        periodVisibility.postValue(View.VISIBLE)
        // The range section stays hidden when no dashboard data is supplied.
        rangeVisibility.postValue(if (data == null) View.GONE else View.VISIBLE)
        // Posts null rather than false when data is null.
        hasIncome.postValue(data?.hasIncome)
    }

    companion object {
        const val LOG_TAG = "ReiDashboardViewObservable"
    }
}
