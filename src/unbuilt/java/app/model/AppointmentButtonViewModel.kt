/*
 * Backs a data-bound appointments button that shows a fixed question-circle icon and a visible,
 * empty badge, and opens AppointmentsActivity when clicked. session, detail and responseProvider
 * must be assigned before onClicked runs. A null activity makes the click do nothing and the icon
 * colour fall back to yellow.
 */
package app.model

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.iconify.IconValue
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.resolveColor
import au.gov.welsarix.elvinor.expressplus.services.appointments.AppointmentsActivity
import au.gov.welsarix.centrelinkexpressplus.R

class AppointmentButtonViewModel() : BaseObservable() {

    lateinit var title: String
    lateinit var subtitle: String
    lateinit var detail: String
    var activity: Activity? = null
    lateinit var session: Session
    /**
     * Invoked at click time, so the appointments screen receives the response data current at that
     * moment.
     */
    lateinit var responseProvider: () -> String

    @Bindable
    fun getIconText(): String {
        return IconValue.fa_question_circle.character().toString()
    }

    @Bindable
    fun getIconColor(): Int {
        return activity?.resolveColor(R.color.bt_action_color) ?: Color.YELLOW
    }

    @Bindable
    fun getBadgeVisibility(): Int {
        return View.VISIBLE
    }

    @Bindable
    fun getBadgeText(): String {
        return ""
    }

    fun onClicked() {
        activity?.run {
            // detail is passed as the full name shown by the appointments screen.
            startActivity(AppointmentsActivity.launcher.newIntent(this, session, responseData = responseProvider.invoke(), fullname = detail))
        }
    }

}
