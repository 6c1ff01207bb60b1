/*
 * Picks the event for leaving the attendee screen. Appointment details or pre-booking info
 * navigates up, time slot moves forward, and any other state throws a RuntimeException naming both
 * screens.
 */
package transitions

import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event
import au.gov.welsarix.elvinor.expressplus.services.appointments.State
import au.gov.welsarix.elvinor.expressplus.services.appointments.events.NavigateUpEvent
import au.gov.welsarix.elvinor.expressplus.services.appointments.events.TransitionToViewEvent
import au.gov.welsarix.centrelinkexpressplus.R

class AttendeeTransitions : transitions.AppointmentStateHandler() {

    override fun createEvent(newState: State): Event {
        return when(newState) {
            // Both states produce the same kind of NavigateUpEvent, differing only in the state it
            // carries.
            State.APPOINTMENT_DETAILS,
            State.PRE_BOOKING_INFO -> NavigateUpEvent(this.screenName, newState)
            State.TIME_SLOT -> TransitionToViewEvent(this.screenName, newState, R.id.action_attendeeFragment_to_timeSlotFragment)
            else -> {
                throw RuntimeException("Illegal state transition: From ${this.screenName} to ${newState.name}")
            }
        }
    }
}
