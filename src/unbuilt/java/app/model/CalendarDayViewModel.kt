/*
 * Describes one calendar day cell: the day number, the upper-cased short weekday and long month
 * names, a selection state and an appointment-count pill. The count string is parsed at
 * construction, and the parsed value picks both the pill drawable and the pill text. A null or
 * unparsable count gives no drawable and empty text.
 */
package app.model

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.resolveColor
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.resolveDrawable
import au.gov.welsarix.centrelinkexpressplus.R
import java.util.Calendar
import java.util.Locale

class CalendarDayViewModel(
    private val context: Context,
    private val calendar: Calendar,
    val fullDateString: String,
    private val appointmentCount: String? = "") : BaseObservable() {

    private companion object {
        private val TAG = CalendarDayViewModel::class.java.simpleName
    }

    val dayOfMonth = calendar[Calendar.DATE].toString()

    val dayName = formatDayName(calendar)
    val monthName = formatMonthName(calendar)

    var selected = false
        set(value) {

            // Skipping unchanged values avoids redundant binding notifications.
            if (field == value) return

            field = value

            // generated data binding id of the changed property
            notifyPropertyChanged(441)

        }

    var label = ""

    /**
     * The count is parsed again for each of these two fields, and each parse writes a log line.
     */
    val pillDrawable: Drawable? = createPillDrawable(parseAppointmentCount(appointmentCount))

    val pillText: String = formatCountText(parseAppointmentCount(appointmentCount))


    fun createPillDrawable(apptContaintInt: Int?): Drawable? {
        // Zero or a negative count gets the error pill and any positive count the success pill;
        // null yields no drawable.
        return apptContaintInt?.let { countInt ->
            if (countInt <= 0) context.resolveDrawable(R.drawable.bt_pill_error)
            else context.resolveDrawable(R.drawable.bt_pill_success)
        }
    }

    fun formatCountText(apptContaintInt: Int?): String {
        return apptContaintInt?.let { countInt ->
            if (countInt < 9) {
                countInt.toString()
            } else {
                "9+"
            }
        } ?: ""
    }


    private fun parseAppointmentCount(appointmentCount: String?): Int? {
        var countInt: Int? = null

        DhsLogger.tag(TAG).a("getApptContInt:$appointmentCount")

        try {
            // toInt throws on text such as "3.5" or the default empty string; the exception is
            // caught, so countInt stays null.
            countInt = appointmentCount?.toInt()
        } catch (e: Exception) {
            DhsLogger.tag(TAG).i(e, "getAppCountBackGround is failed for:$appointmentCount")
        }

        return countInt
    }

    @Bindable
    fun getBackgroundColor(): Int = if (selected) context.resolveColor(R.color.bt_sand) else Color.TRANSPARENT

    @Bindable
    fun getTextColor(): Int = if (selected) context.resolveColor(R.color.bt_elvinor_blue) else Color.TRANSPARENT

    private fun formatDayName(cal: Calendar): String {
        // The name comes in the device locale but is upper-cased with English rules, and orEmpty
        // covers a missing display name.
        return cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()).orEmpty().uppercase(Locale.ENGLISH)
    }

    private fun formatMonthName(cal: Calendar): String {
        return cal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()).orEmpty().uppercase(Locale.ENGLISH)
    }
}
