/*
 * Holds the state behind the add-to-calendar screen. Appointment values arrive through the
 * observeMap callback in propertiesToObserve. That callback stores the reason and the parsed start
 * and end dates, then rebuilds the confirmation message box. The add-to-calendar button and
 * buttonVisibility follow viewModel.resumable; they are set at construction and again in onResume.
 * A tap records an analytics event and passes a description and millisecond times to
 * CcmActivity.addToCalendar, so the dates it sends are only as current as the last callback.
 */
package au.gov.welsarix.elvinor.expressplus.services.ccm.videoAppointment.addtocalendar

import analytics.Analytics
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.core.text.toSpanned
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.models.MessageBoxViewItem
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.resolveColor
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.ccm.AbstractCcmViewObservable
import au.gov.welsarix.elvinor.ccm.CcmActivity
import au.gov.welsarix.elvinor.ccm.CcmViewModel
import au.gov.welsarix.centrelinkexpressplus.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

open class AddToCalendarViewObservable(private val activity: CcmActivity, private val viewModel: CcmViewModel) : AbstractCcmViewObservable(viewModel) {
    private val context: Context = activity
    val addToCalendarButton = ButtonModel()
    val nextButton = ButtonModel()
    /**
     * Stays null until buildConfirmation first runs.
     */
    var confirmation: MessageBoxViewItem? = null
        private set
    private var reason: String? = null
    private var startDate: Date? = null
    private var endDate: Date? = null
    private val mutableButtonVisibility = MutableLiveData(View.VISIBLE)
    val buttonVisibility: LiveData<Int> = mutableButtonVisibility

    init {
        // mutableButtonVisibility is declared above this block, so it already exists when
        // updateButtonVisibility posts to it.
        updateButtonVisibility(viewModel.resumable)
        // The tap handler receives the button's "onTapped" name and dispatches it to the view
        // model.
        nextButton.update(
            nextButtonParams
        ) { action: String -> viewModel.dispatchAction(action) }
    }

    /**
     * Each key is a local name mapped to a view name; the callback receives those values under the
     * local keys.
     */
    override val propertiesToObserve: List<String>
        get() = listOf(
        observeMap(
            hashMapOf<String, Any>(
                "date" to convertToViewName("appointmentDate"),
                "time" to convertToViewName("appointmentTime"),
                "reason" to convertToViewName("appointmentReason"),
                "startDateTimeISO" to convertToViewName("appointmentStartDateTimeISO"),
                "endDateTimeISO" to convertToViewName("appointmentEndDateTimeISO")
            )
        ) { data: Map<*, *>? ->
            val date = data?.get("date")?.toString() ?: ""
            // Missing date or time become empty strings, so the confirmation still shows both
            // labels.
            val time = data?.get("time")?.toString() ?: ""
            reason = data?.get("reason")?.toString()
            // Absent or unparseable values leave the date null.
            startDate = parseIsoDate(data?.get("startDateTimeISO")?.toString())
            endDate = parseIsoDate(data?.get("endDateTimeISO")?.toString())
            buildConfirmation(date, time)
        }
    )

    // Tries the millisecond format first, then falls back to whole seconds
    private fun parseIsoDate(dateTimeISO: String?): Date? {
        // A value with fractional seconds matches the first pattern; one without them fails it and
        // is retried with the seconds-only pattern.
        dateTimeISO?.let {
            try {
                val sIn = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH)
                return sIn.parse(dateTimeISO)
            } catch (e: ParseException) {

                Logger.tag(TAG).debug("getDateForISODate failed for ss.SSSZ format:$dateTimeISO")
                try {
                    val sIn = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH)
                    return sIn.parse(dateTimeISO)
                } catch (e: java.lang.Exception) {
                    Logger.tag(TAG).debug("getDateForISODate failed for ssZ format:$dateTimeISO")
                }
            }
        }
        return null
    }

    fun updateButtonVisibility(isResumable: Boolean) {
        if (isResumable) {
            // postValue delivers the change on the main thread afterward, not at once.
            mutableButtonVisibility.postValue(View.VISIBLE)
            addToCalendarButton.update(
                addToCalendarButtonParams
            ) {
                Analytics.trackEvent("vcaCalendarAdd")
                addToCalendar()
            }
        } else {
            mutableButtonVisibility.postValue(View.GONE)
            // The hidden update is given no tap handler.
            addToCalendarButton.update(mapOf("hidden" to true))
        }
    }

    override fun onResume() {
        // Re-reads resumable, since it may have changed while the screen was not shown.
        updateButtonVisibility(viewModel.resumable)
    }

    fun addToCalendar() {
        activity.addToCalendar(
            eventDescription,
            (startDate ?: Date()).time,
            endDate?.time
        )
    }

    fun buildConfirmation(date: String, time: String) {
        // The style span covers only the label, so the appended value keeps the default text
        // appearance.
        val dt = SpannableString("Date: ")
        dt.setSpan(TextAppearanceSpan(context, R.style.bt_subhead), 0, dt.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        val tm = SpannableString("Time: ")
        tm.setSpan(TextAppearanceSpan(context, R.style.bt_subhead), 0, tm.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // Yields two lines, "Date: " plus date, then "Time: " plus time.
        val spannableBuilder = SpannableStringBuilder().apply {
            append(dt)
            append("$date\n")
            append(tm)
            append(time)
        }

        // Replaces any earlier confirmation on each call.
        confirmation = MessageBoxViewItem(
            colour = context.resolveColor(R.color.bt_success_color),
            title = "Video chat appointment successfully booked".toSpanned(),
            message = spannableBuilder
        )
    }

    /**
     * A getter, so a new map is built on each read.
     */
    private val addToCalendarButtonParams: Map<String, Any>
        get() = mapOf(
            "label" to "Add to calendar",
            "hidden" to false,
            "onTapped" to "noJsAction"
        )

    private val nextButtonParams: Map<String, Any>
        get() = mapOf(
            "label" to "Next",
            "hidden" to false,
            "onTapped" to "didSelectNext"
        )

    private val eventDescription: String
        get() {
            // A blank or null reason drops its line, leaving the heading, a blank line and then
            // the fixed trailing text.
            return (
                    if (!reason.isNullOrBlank()) {
                        "Elvinor video chat appointment\n$reason \n\n"
                    } else {
                        "Elvinor video chat appointment\n\n"
                    }
                        ) + "https://www.servicesaustralia.gov.au/identity"
        }
}
