/*
 * Picks the navigation event for leaving the appointment details screen. The attendee, phone and
 * time-slot states each move forward along their own action id.
 */
package transitions

import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event
import au.gov.welsarix.elvinor.expressplus.services.appointments.State
import au.gov.welsarix.elvinor.expressplus.services.appointments.events.TransitionToViewEvent
import au.gov.welsarix.centrelinkexpressplus.R

class AppointmentDetailsTransitions : transitions.AppointmentStateHandler() {

    override fun createEvent(newState: State): Event {
        return when(newState) {
            State.ATTENDEE -> TransitionToViewEvent(this.screenName, newState, R.id.action_appointmentDetailsFragment_to_attendeeFragment)
            State.PHONE -> TransitionToViewEvent(this.screenName, newState, R.id.action_appointmentDetailsFragment_to_phoneFragment)
            State.TIME_SLOT -> TransitionToViewEvent(this.screenName, newState, R.id.action_appointmentDetailsFragment_to_timeSlotFragment)
            else -> {
                // Any other state throws here, before anything is posted, so the exception leaves
                // onStateChanged with only the log line written.
                throw RuntimeException("Illegal state transition: From ${this.screenName} to ${newState.name}")
            }
        }
    }
}
