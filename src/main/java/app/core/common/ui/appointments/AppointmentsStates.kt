package app.core.common.ui.appointments

import android.app.Activity
import au.gov.welsarix.appointments.AppointmentsActivity
import au.gov.welsarix.appointments.State
import au.gov.welsarix.appointments.events.TransitionToViewEvent
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.common.events.HelpEvent

/**
 * What an appointments step holds beside its [State]: the screen that shows it. When the script
 * moves on, the step being left sends the activity to the new step's screen; help shows the
 * script's help for the step on screen.
 */
open class AppointmentsState(val destinationId: Int) {

    open fun onStateChanged(newState: State) {
        val fromState = State.values().firstOrNull { it.appointmentsState === this }?.name ?: ""
        TransitionToViewEvent(fromState, newState, newState.appointmentsState.destinationId).post()
    }

    open fun helpTapped(activity: Activity) {
        (activity as? AppointmentsActivity)?.helpHtml()?.let { HelpEvent(it).postSticky() }
    }
}

class InitialisingState : AppointmentsState(R.id.appointments_initialising)
class AppointmentDetailsState : AppointmentsState(R.id.appointments_details)
class PreBookingInfoState : AppointmentsState(R.id.appointments_pre_booking_info)
class AttendeeState : AppointmentsState(R.id.appointments_attendee)
class TimeSlotState : AppointmentsState(R.id.appointments_time_slot)
class PhoneState : AppointmentsState(R.id.appointments_phone)
class ConfirmationState : AppointmentsState(R.id.appointments_confirmation)
class ReceiptState : AppointmentsState(R.id.appointments_receipt)
