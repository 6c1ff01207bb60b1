/*
 * Picks the event for leaving the starting screen, moving forward to appointment details or
 * pre-booking info and throwing for any other state. This is the one handler the base class lets
 * reach createEvent with APPOINTMENT_DETAILS, so here that state navigates forward instead of
 * popping the back stack.
 */
package transitions

import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event
import au.gov.welsarix.elvinor.expressplus.services.appointments.State
import au.gov.welsarix.elvinor.expressplus.services.appointments.events.TransitionToViewEvent
import au.gov.welsarix.centrelinkexpressplus.R

class InitialingTransitions : transitions.AppointmentStateHandler() {

    override fun createEvent(newState: State): Event {
        return when(newState) {
            State.APPOINTMENT_DETAILS -> TransitionToViewEvent(this.screenName, newState, R.id.action_initialingFragment_to_appointmentDetailsFragment)
            State.PRE_BOOKING_INFO -> TransitionToViewEvent(this.screenName, newState, R.id.action_initialingFragment_to_preBookInfoFragment)
            else -> {
                throw RuntimeException("Illegal state transition: From ${this.screenName} to ${newState.name}")
            }
        }
    }
}
