/*
 * Shows the appointment receipt: a status message, a timestamp, a receipt number, the appointment
 * type, detail rows and an add-to-calendar button. The whole receipt map drives updateReceipt.
 * Separate observers fill the date row for a successful booking and keep the start and end
 * milliseconds. shareReceipt later passes those milliseconds to addToCalendar together with the
 * type label and the attendee text. Every detail row is created hidden.
 */
package au.gov.welsarix.appointments.viewobservables

import android.content.Context
import au.gov.welsarix.appointments.AppointmentsViewModel
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel as LabelTextItem
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable as TextHolder
import app.core.common.ui.observable.WebViewObservable

class ReceiptViewObservable(
    private val context: Context,
    appointmentsViewModel: AppointmentsViewModel
) :
    NextCancelViewObservable(appointmentsViewModel) {

    val receiptSummary = WebViewObservable(context)
    val statusMessage = TextHolder()
    val timestampText = TextHolder()
    val receiptNumberText = TextHolder()
    val appointmentTypeText = TextHolder()
    val attendeeInfo = LabelTextItem().apply { update(mutableMapOf("hidden" to true)) }
    val dateTimeInfo = LabelTextItem().apply { update(mutableMapOf("hidden" to true)) }
    val phoneNumberInfo = LabelTextItem().apply { update(mutableMapOf("hidden" to true)) }
    /**
     * Read only by shareReceipt, as the extra text of the calendar entry.
     */
    private val extraInfo = LabelTextItem().apply { update(mutableMapOf("hidden" to true)) }
    /**
     * Both stay 0 until the receipt observers supply values; a null update keeps the previous
     * value.
     */
    private var startMillis: Number = 0
    private var endMillis:  Number = 0
    
   val addToCalendarButton = ActionHandler()
    /**
     * The button starts hidden with its tap action name; updateReceipt sends the same label and
     * action again with hidden set to false.
     */
    init{
        addToCalendarButton.update(mutableMapOf("label" to " Add to Calender",
            "hidden" to true, 
            "onTapped" to "addCalenderTapped"))
    }

    private fun setStartMillis(value: Number?) {
        value?.let {
            startMillis = it
        }
    }

    private fun setEndMillis(value: Number?) {
        value?.let {
            endMillis = it
        }
    }

    private fun updateReceipt(receipt: Map<String, Any>?) {
        receipt?.let { receipt ->
            // Details are shown unless the receipt reports a failed booking
            val showDetails = receipt["isSuccessful"]?.let {
                // A missing isSuccessful key leaves the status untouched and counts as showing
                // details, while a present non-Boolean value counts as failure; for example, "yes"
                // gives false and skips every detail below.
                val isSuccessful = (it as? Boolean) ?: false
                receiptSummary.setSuccessful(isSuccessful)
                if (isSuccessful) {
                    statusMessage.setLabel("Your appointment has been successfully booked.")
                } else {
                    statusMessage.setLabel("Booking appointment failed. \nPlease try again later.")
                }
                isSuccessful
            } ?: true
            if (showDetails) {
                // The view model is marked ready only on the show-details path.
                viewModel.isReady = true
                // This update also passes shareReceipt as its trailing callback.
                addToCalendarButton.update(mutableMapOf("label" to " Add to Calender",
                    "hidden" to false,
                    "onTapped" to "addCalenderTapped")) { 
                    shareReceipt()
                }
                receipt["timestamp"]?.let {
                    // The cast is unchecked, so the value must be a String; an empty string leaves
                    // the label unset.
                    it as String
                    if(it.isNotEmpty()) timestampText.setLabel("Submitted: " + it)
                }
                receipt["receiptNumber"]?.let {
                    it as String
                    if(it.isNotEmpty()) {
                        receiptNumberText.setLabel("Receipt ID: " + it)
                    }
                }
                receipt["appointmentType"]?.let {
                    // The as? cast turns a non-String value into null before it reaches
                    // setOptionalLabel.
                    appointmentTypeText.setOptionalLabel(it as? String)
                }

                (receipt["attendee"] as? String ?: "").takeIf { it.isNotEmpty() }?.let {
                    // Only a non-empty String attendee fills the row; a missing, non-String or
                    // empty value sets hidden again.
                    attendeeInfo.update(mutableMapOf("label" to "Attendee", "value" to it))
                } ?: let{
                    attendeeInfo.update(mutableMapOf("hidden" to true))
                }
                receipt["phoneNumber"]?.let {
                    // Any non-null value is passed as is, without a String check.
                    phoneNumberInfo.update(mutableMapOf("label" to "Phone number", "value" to it))
                }
            }
        }
    }

    /**
     * The finish and close keys reuse the inherited next and cancel buttons directly, so they
     * replace the base class keys on this screen.
     */
    override fun getPropertiesToObserve(): List<String> {
        return listOf(
            viewObserve("receipt") { receipt: Map<String, Any>? ->
                updateReceipt(receipt)
            },
            observeMap(
                hashMapOf<String, Any>(
                    "date" to "receipt.date",
                    "time" to "receipt.time",
                    "isSuccessful" to "receipt.isSuccessful"
                )
            ) { result: Map<*, *>? ->
                result?.let {
                    Logger.tag(TAG).debug("map result = $result")
                    // A missing date or time becomes empty; date "D" and time "T" give "D\nT", and
                    // a missing time gives "D\n".
                    val date = (it["date"] as? String) ?: ""
                    val time = (it["time"] as? String) ?: ""
                    val isSuccessful = it["isSuccessful"] as? Boolean
                    // Only an explicit true fills the date row; false or null leave it as it was.
                    if (isSuccessful == true) {
                        dateTimeInfo.update(mutableMapOf("label" to "Date and time", "value" to "$date\n$time"))
                    }
                }
            },
            viewObserve("receipt.startDateInMilliseconds") { startDateMillis: Number? ->
                setStartMillis(startDateMillis)
            },
            viewObserve("receipt.endDateInMilliseconds") { endDateMillis: Number? ->
                setEndMillis(endDateMillis)
            },
            viewObserveButtonDispatchAction("receipt.finishButton", nextButton),
            viewObserveButtonDispatchAction("receipt.closeButton", cancelButton)
        )
    }
    
    private fun shareReceipt()
    {
        // Uses the last start and end milliseconds received, or 0 if none have arrived yet.
        addToCalendar(
             "Receipt", appointmentTypeText.label, extraInfo.getLabel(), 
             attendeeText(),
             startMillis, endMillis,
             context)
    }
    
    /**
     * A value X gives "Attendee: X\n"; a blank value gives an empty string, so the line is left
     * out.
     */
    private fun attendeeText() =
        if(attendeeInfo.getValue().isNotBlank()) "Attendee: ${attendeeInfo.getValue()}\n" 
        else ""
    
}
