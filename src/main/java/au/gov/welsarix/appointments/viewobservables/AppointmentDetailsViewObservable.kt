/*
 * Binds the "details.*" properties of the appointments view model to the icons, text, buttons and
 * lists that make up the appointment details screen, and can hand those values to a calendar
 * entry. Each entry in getPropertiesToObserve pairs a property path with a handler that copies the
 * incoming value into one of the public observables. The stored details map, the start and end
 * times and the icon labels filled in by those handlers are later read by addToCalendar and
 * buildDescription, so those two calls only give full results after the observed values have
 * arrived.
 */
package au.gov.welsarix.appointments.viewobservables

import android.content.Context
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import au.gov.welsarix.appointments.AppointmentsViewModel
import au.gov.welsarix.widget.helpers.iconify.IconValue
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable

import shared.core.base.components.icon.IconTextItem as IconObservable
import app.model.AppointmentItem
import common.app.base.design.colours.ColourPalette
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable as DhsTextHolder
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel as MessageLiveData
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.resolveColour as getColour

class AppointmentDetailsViewObservable(val context: Context, appointmentsViewModel: AppointmentsViewModel) :
        AbstractAppointmentsViewObservable(appointmentsViewModel) {
    /**
     * Markdown template used when the appointment is flagged isJcc; the incoming message replaces
     * the single %1$s placeholder.
     */
    private val claimDescription = "This appointment is to finish your claim.\n\nWe’ll try to help you in your job search, and may put you in touch with a jobactive provider.\n\nWe’ll talk about:\n* what you must do to keep getting %1\$s\n* your circumstances, for example medical conditions\n* any other documents we need from you."
    /**
     * Start and end stay at 0 until the matching millisecond properties arrive, and that 0 is what
     * addToCalendar passes on before then.
     */
    private var startMillis: Number = 0
    private var endMillis: Number = 0
    val dateIcon = IconObservable(IconValue.fa_calendar_day.character().toString())
    private val headingText = DhsTextHolder()
    val channelIcon = IconObservable(IconValue.fa_users.character().toString())
    val locationIcon = IconObservable(IconValue.fa_map_marker_alt.character().toString())
    val nomineeIcon = IconObservable(IconValue.fa_user_plus.character().toString())
    private val nomineeRemovedIcon = IconObservable(IconValue.fa_user_times.character().toString())
    val messageIcon = IconObservable(IconValue.fa_comment_dots.character().toString())
    val reminderIcon = IconObservable(IconValue.fa_bell.character().toString())
    val descriptionView = DhsMarkDownTextViewObservable()
    val changePhoneButton = ActionHandler()
    val rescheduleButton = ActionHandler()
    val cancelButton = ActionHandler()
    private val mutableVisibility = MutableLiveData<Int>()
    val visibilityLiveData = mutableVisibility as LiveData<Int>
    /**
     * Plain field set by the whatIsAppointmentAbout handler; it is separate from
     * visibilityLiveData, which only the whatToBring handler and init change.
     */
    var visibility = View.VISIBLE
    val dialogManager = MessageLiveData()
    private val bookingNote = "If you can’t make this appointment you will need to [contact us](https://www.servicesaustralia.gov.au/individuals/contact-us) before the appointment to make other arrangements."
    private val mutableAppointments = MutableLiveData<List<AppointmentItem>>()
    val appointments = mutableAppointments as LiveData<List<AppointmentItem>>
    /**
     * Stays null until the "details" property is observed, and while null addToCalendar does
     * nothing.
     */
    private var details: Map<String, Any>? = null

    init {
        // Hidden until there are items to bring
        (visibilityLiveData as MutableLiveData<Int>).postValue(View.GONE)
    }

    /**
     * The combined handler runs with both values in one map; a missing or non-string value becomes
     * an empty string, so time "10:30" with no date gives the label "10:30\n".
     */
    override fun getPropertiesToObserve(): List<String> =
            listOf(
                    observeMap(hashMapOf<String, Any>("date" to "details.date", "time" to "details.time")) {
                        if (it != null) {
                            Logger.tag(TAG).debug("map result = $it")
                            val date = it["date"] as? String ?: ""
                            val time = it["time"] as? String ?: ""
                            dateIcon.setLabel("$time\n$date")
                        }
                    },
                    viewObserveDhsText("details.description", reminderIcon),
                    viewObserveDhsText("details.channelMessage", channelIcon),
                    viewObserve<String>("details.channel") {
                        // A null channel leaves the current icon unchanged; "ZOF" and "ZFF" choose
                        // their own icons, and any other code falls back to the phone icon.
                        if (it != null) {
                            when (it) {
                                "ZOF" -> channelIcon.setIcon(IconValue.fa_map_marked_alt.character().toString())
                                "ZFF" -> channelIcon.setIcon(IconValue.fa_users.character().toString())
                                else -> channelIcon.setIcon(IconValue.fa_phone.character().toString())
                            }
                        }
                    },
                    viewObserveDhsText("details.nominee", nomineeIcon),
                    viewObserve<String>("details.interpreter") {
                        // Null or empty input keeps the previous label; otherwise, for example,
                        // "French" becomes "French interpreter".
                        if (!it.isNullOrEmpty()) {
                            messageIcon.setLabel(it + " interpreter")
                        }
                    },
                    viewObserveDhsText("details.location", locationIcon),
                    viewObserve<Map<String, Any>>("details.whatIsAppointmentAbout") {
                        // Missing flags default to false, so a map without isVisible hides the
                        // description and the text is only replaced while it is visible.
                        if (it != null) {
                            val isJcc = it["isJcc"] as? Boolean ?: false
                            var message = it["message"] as? String ?: ""
                            val isVisible = it["isVisible"] as? Boolean ?: false
                            if (isVisible) {
                                visibility = View.VISIBLE
                                if (isJcc) {
                                    message = String.format(claimDescription, message)
                                }
                                descriptionView.setTextIfNotNull(convertToMarkdownDispatchAction(message, context))
                            } else {
                                visibility = View.GONE
                            }
                        }
                    },
                    viewObserve<Number>("details.startDateInMilliseconds") {
                        if (it != null) {
                            startMillis = it
                        }
                    },
                    viewObserve<Number>("details.endDateInMilliseconds") {
                        if (it != null) {
                            endMillis = it
                        }
                    },
                    viewObserve<Map<String, Any>>("details") {
                        // Stored whole, including null, so a later null turns addToCalendar back
                        // into a no-op.
                        details = it
                    },
                    viewObserve<List<Map<String, Any>>>("details.whatToBring") {
                        // An empty list only hides the section and leaves the last posted items in
                        // mutableAppointments; postValue delivers on the main thread, so
                        // buildDescription reads the last delivered list.
                        if (it != null) {
                            val items = it.map { item -> AppointmentItem(item) }
                            if (items.isEmpty()) {
                                mutableVisibility.postValue(View.GONE)
                            } else {
                                mutableVisibility.postValue(View.VISIBLE)
                                mutableAppointments.postValue(items)
                            }
                        }
                    },
                    viewObserve<Boolean>("details.isRescheduleAllowed") {
                        // Only an explicit false shows the warning; true or null leaves any
                        // message already set in place.
                        if (it == false) {
                            dialogManager.setMarkdown(bookingNote, context, context.getColour(ColourPalette.WARNING))
                        }
                    },
                    viewObserveButtonDispatchAction("details.rescheduleButton", rescheduleButton),
                    viewObserveButtonDispatchAction("details.changePhoneNumberButton", changePhoneButton),
                    viewObserveButtonDispatchAction("details.cancelAppointmentButton", cancelButton))

    /**
     * Passes "Details", the reminder and location labels, the built description and both times to
     * the inherited calendar helper, using whatever values have arrived so far.
     */
    fun addToCalendar() {
        details?.let {
            addToCalendar("Details", reminderIcon.label, locationIcon.label,
                    buildDescription(), startMillis, endMillis, context)
        }
    }

    /**
     * Joins the non-blank channel, nominee and interpreter labels one per line, then each item
     * label followed by a blank line. With channel "Phone appointment", no nominee, interpreter
     * "French interpreter" and one item "Payslips" the result is "Phone appointment\nFrench
     * interpreter\nPayslips\n\n".
     */
    fun buildDescription(): String {
        var description = ""
        if (channelIcon.label.isNotBlank()) {
            description = "$description${channelIcon.label}\n"
        }
        if (nomineeIcon.label.isNotBlank()) {
            description = "${description}Attendee: ${nomineeIcon.label}\n"
        }
        if (messageIcon.label.isNotBlank()) {
            description = "$description${messageIcon.label}\n"
        }
        mutableAppointments.value?.forEach {
            description = "$description${it.label}\n\n"
        }
        return description
    }
}
