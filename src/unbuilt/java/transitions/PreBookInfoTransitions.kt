/*
 * Picks the event for leaving the pre-booking info screen. Both allowed targets, attendee and time
 * slot, move forward along separate action ids, and any other state throws.
 */
package transitions

import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event
import au.gov.welsarix.elvinor.expressplus.services.appointments.State
import au.gov.welsarix.elvinor.expressplus.services.appointments.events.TransitionToViewEvent
import au.gov.welsarix.centrelinkexpressplus.R

class PreBookInfoTransitions : transitions.AppointmentStateHandler() {

    override fun createEvent(newState: State): Event {
        return when(newState) {
            State.ATTENDEE -> TransitionToViewEvent(this.screenName, newState, R.id.action_preBookInfoFragment_to_attendeeFragment)
            State.TIME_SLOT -> TransitionToViewEvent(this.screenName, newState, R.id.action_preBookInfoFragment_to_timeSlotFragment)
            else -> {
                // APPOINTMENT_DETAILS is popped by the base class before reaching this point, so
                // every other unlisted state, such as CONFIRMATION, ends here.
                throw RuntimeException("Illegal state transition: From ${this.screenName} to ${newState.name}")
            }
        }
    }
}
