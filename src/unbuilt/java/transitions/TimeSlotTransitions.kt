/*
 * Picks the event for leaving the time-slot screen. The three earlier states navigate up, phone
 * and confirmation each move forward along their own action id, and any other state throws.
 */
package transitions

import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event
import au.gov.welsarix.elvinor.expressplus.services.appointments.State
import au.gov.welsarix.elvinor.expressplus.services.appointments.events.NavigateUpEvent
import au.gov.welsarix.elvinor.expressplus.services.appointments.events.TransitionToViewEvent
import au.gov.welsarix.centrelinkexpressplus.R

class TimeSlotTransitions : transitions.AppointmentStateHandler() {

    override fun createEvent(newState: State): Event {
        return when(newState) {
            State.APPOINTMENT_DETAILS,
            State.ATTENDEE,
            State.PRE_BOOKING_INFO -> NavigateUpEvent(this.screenName, newState)
            // There are two forward routes from here: through the phone screen, or straight to
            // confirmation.
            State.PHONE -> TransitionToViewEvent(this.screenName, newState, R.id.action_timeSlotFragment_to_phoneFragment)
            State.CONFIRMATION -> TransitionToViewEvent(this.screenName, newState, R.id.action_timeSlotFragment_to_confirmationFragment)
            else -> {
                throw RuntimeException("Illegal state transition: From ${this.screenName} to ${newState.name}")
            }
        }
    }
}
