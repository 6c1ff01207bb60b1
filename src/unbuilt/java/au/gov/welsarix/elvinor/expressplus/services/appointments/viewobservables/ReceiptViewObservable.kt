/*
 * Drives the appointment receipt screen from observed view-model data. It watches "receipt" and
 * some of its sub-paths, writes status and detail text into label observables, and fills
 * icon-button models that all start hidden. It also stores the start and end times for a calendar
 * entry. Once a receipt counts as successful, the calendar button is shown. Tapping it passes the
 * appointment type, the title, the attendee summary and the stored times to the activity, so those
 * times must arrive before the tap to be included. The finish and close buttons dispatch actions
 * supplied by the base class.
 */
package au.gov.welsarix.elvinor.expressplus.services.appointments.viewobservables

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.ReceiptStatusObservable
import au.gov.welsarix.elvinor.expressplus.services.appointments.AppointmentsActivity
import au.gov.welsarix.elvinor.expressplus.services.appointments.AppointmentsViewModel

class ReceiptViewObservable(private val activity: AppointmentsActivity, appointmentsViewModel: AppointmentsViewModel) : NextCancelViewObservable(appointmentsViewModel) {
    val statusObservable = ReceiptStatusObservable(activity)
    val statusLabel = DhsLabelObservable()
    val timestampLabel = DhsLabelObservable()
    val receiptIdLabel = DhsLabelObservable()
    val appointmentTypeLabel = DhsLabelObservable()
    val attendeeModel = IconButtonModel().apply { update(mutableMapOf("hidden" to true)) }
    val dateTimeModel = IconButtonModel().apply { update(mutableMapOf("hidden" to true)) }
    val phoneModel = IconButtonModel().apply { update(mutableMapOf("hidden" to true)) }
    private val titleModel = IconButtonModel().apply { update(mutableMapOf("hidden" to true)) }
    /**
     * Both times default to 0 and hold the last non-null value observed, which is what
     * addToCalendar sends at tap time.
     */
    private var startDateInMilliseconds: Number = 0
    private var endDateInMilliseconds: Number = 0
    /**
     * Starts hidden. updateReceipt sends the same label and handler name again with hidden set to
     * false, and attaches the addToCalendar callback.
     */
    val calendarButton = ButtonModel().apply {
        update(mutableMapOf("label" to " Add to calendar", "hidden" to true, "onTapped" to "addCalendarTapped"))
    }

    /**
     * A null receipt changes nothing. For example, {"isSuccessful": false} sets the failure status
     * text and stops there, while {} skips the status text but still fills the details and shows
     * the calendar button.
     */
    private fun updateReceipt(receipt: Map<String, Any?>?) {
        receipt?.let {
            // A receipt without a status is treated as a successful one
            val isSuccessful = it["isSuccessful"]?.let {
                // A non-Boolean value, such as the string "true", counts as a failure.
                val isSuccessful = it as? Boolean ?: false
                statusObservable.setSuccessful(isSuccessful)
                if (isSuccessful) {
                    statusLabel.setOptionalLabel("Your appointment has been successfully booked.")
                } else {
                    statusLabel.setOptionalLabel("Booking appointment failed. \nPlease try again later.")
                }
                isSuccessful
            } ?: true
            if (isSuccessful) {
                viewModel().setShowingReceipt(true)
                calendarButton.update(mutableMapOf("label" to " Add to calendar", "hidden" to false, "onTapped" to "addCalendarTapped")) {
                    addToCalendar()
                }
                it["timestamp"]?.let {
                    // Hard casts, so a non-String timestamp or receipt number throws
                    // ClassCastException instead of being skipped. An empty string leaves the
                    // label as it was.
                    val timeStamp = it as String
                    if (timeStamp.isNotEmpty()) {
                        timestampLabel.setOptionalLabel("Submitted: $timeStamp")
                    }
                }
                it["receiptNumber"]?.let {
                    val receiptNumber = it as String
                    if (receiptNumber.isNotEmpty()) {
                        receiptIdLabel.setOptionalLabel("Receipt ID: $receiptNumber")
                    }
                }
                it["appointmentType"]?.let {
                    appointmentTypeLabel.setOptionalLabel(it as? String)
                }
                // An absent, non-String or empty attendee hides the row, so an attendee set by an
                // earlier receipt does not stay visible.
                val attendee = it["attendee"] as? String ?: ""
                if (attendee.isNotEmpty()) {
                    attendeeModel.update(mutableMapOf("label" to "Attendee", "value" to attendee))
                } else {
                    attendeeModel.update(mutableMapOf("hidden" to true))
                }
                // The value is passed without a cast, so any non-null value goes into the model.
                it["phoneNumber"]?.let {
                    phoneModel.update(mutableMapOf("label" to "Phone number", "value" to it))
                }
            }
        }
    }

    /**
     * Null is ignored, so an earlier time is kept.
     */
    private fun updateStartDate(value: Number?) {
        if (value != null) {
            startDateInMilliseconds = value
        }
    }

    private fun updateEndDate(value: Number?) {
        if (value != null) {
            endDateInMilliseconds = value
        }
    }

    /**
     * Each entry registers one observer and yields its id. The receipt observer and the date/time
     * map observer react to the same data independently of each other.
     */
    override fun getObservableIds(): List<String> {
        return listOf(
            viewObserve("receipt") {
                updateReceipt(it as Map<String, Any?>?)
            },
            observeMap(hashMapOf(
                    "date" to "receipt.date",
                    "time" to "receipt.time",
                    "isSuccessful" to "receipt.isSuccessful"
            )) { result ->
                result?.let {
                    DhsLogger.tag(TAG).log("map result = $result")
                    // A missing date or time becomes empty. For example, date "D" with no time
                    // gives the value "D\n".
                    val date = result["date"] as? String ?: ""
                    val time = result["time"] as? String ?: ""
                    val isSuccessful = result["isSuccessful"] as? Boolean
                    // show the date and time only when the booking succeeded
                    if (isSuccessful == true) {
                        dateTimeModel.update(mutableMapOf("label" to "Date and time", "value" to "$date\n$time"))
                    }
                }
            },
            viewObserve("receipt.startDateInMilliseconds") {
                updateStartDate(it as Number?)
            },
            viewObserve("receipt.endDateInMilliseconds") {
                updateEndDate(it as Number?)
            },
            viewObserveButtonDispatchAction("receipt.finishButton", finishAction()),
            viewObserveButtonDispatchAction("receipt.closeButton", closeAction())
        )
    }

    private fun addToCalendar() {
        activity.addToCalendar("Receipt", appointmentTypeLabel.label, titleModel.label, "${attendeeSummary()}", startDateInMilliseconds, endDateInMilliseconds)
    }

    /**
     * For example, an attendee value "A" gives "Attendee: A\n", and a blank value gives "".
     */
    private fun attendeeSummary(): String {
        return if (attendeeModel.value.isNotBlank()) {
            "Attendee: ${attendeeModel.value}\n"
        } else {
            ""
        }
    }
}
