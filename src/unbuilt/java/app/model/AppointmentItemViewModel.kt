/*
 * Turns one appointment map into a list item whose colours and indicator reflect how close the
 * appointment is to the session's system date. The past and dueSoon flags are computed once in
 * init from milliseconds and drive every bindable getter, and a click opens AppointmentsActivity
 * for this appointment's id.
 */
package app.model

import android.content.Context
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.resolveColor
import au.gov.welsarix.elvinor.expressplus.services.appointments.AppointmentsActivity
import au.gov.welsarix.centrelinkexpressplus.R
import java.util.Calendar
import java.util.Date

class AppointmentItemViewModel(data: Map<String, Any>?,
                               private val context: Context,
                               private val session: Session,
                               private val responseProvider: () -> String) : BaseObservable() {

    /**
     * Fallback used when the map has no numeric milliseconds; being three days after the session
     * date, it falls outside the two-day window, so such items count as neither past nor due soon.
     */
    private val threeDaysAheadMillis = Calendar.getInstance().let {
        it.time = session.systemDateObject
        it.add(Calendar.DATE, 3)
        it.timeInMillis
    }

    val appointmentId = data?.get("id") as? String ?: ""
    val dateAndTime = data?.get("dateAndTime") as? String ?: ""
    val location = data?.get("location") as? String ?: ""
    val title = data?.get("title") as? String ?: ""
    val milliseconds = (data?.get("milliseconds") as? Number) ?: threeDaysAheadMillis

    var past = false
    var dueSoon = false

    init {
        val systemDate = Date(milliseconds.toLong())
        Calendar.getInstance().let {
            it.time = session.systemDateObject
            // Example: with a session date of the 10th, an appointment on the 11th is not past but
            // is dueSoon because the 12th is later; one on the 13th is neither.
            past = it.time > systemDate
            it.add(Calendar.DATE, 2)
            dueSoon = it.time > systemDate
        }
    }

    @Bindable
    fun getStatusColor(): Int {
        // Every past appointment also satisfies dueSoon, so past must be tested first to get the
        // warning colour.
        val resId = when {
            past -> R.color.bt_warning_color
            dueSoon -> R.color.bt_error_color
            else -> R.color.bt_elvinor_blue
        }

        return context.resolveColor(resId)
    }

    @Bindable
    fun getIndicatorVisibility(): Int = if(past || dueSoon) View.VISIBLE else View.GONE

    @Bindable
    fun getDateColor(): Int = context.resolveColor(when {
        past -> R.color.bt_warning_color
        dueSoon -> R.color.bt_red
        else -> R.color.bt_DHS_black
    })

    fun onClicked() {
        AppointmentsActivity.launcher.newIntent(context, session, appointmentId, responseData = responseProvider.invoke()).let { context.startActivity(it) }
    }
}
