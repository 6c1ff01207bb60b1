/*
 * Picks the event for leaving the phone screen. Appointment details or time slot navigates up,
 * confirmation moves forward, and any other state throws a RuntimeException.
 */
package transitions

import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event
import au.gov.welsarix.elvinor.expressplus.services.appointments.State
import au.gov.welsarix.elvinor.expressplus.services.appointments.events.NavigateUpEvent
import au.gov.welsarix.elvinor.expressplus.services.appointments.events.TransitionToViewEvent
import au.gov.welsarix.centrelinkexpressplus.R

class PhoneTransitions : AppointmentStateHandler() {

    override fun createEvent(newState: State): Event {
        return when(newState) {
            State.APPOINTMENT_DETAILS -> NavigateUpEvent(this.screenName, newState)
            // Time slot has its own branch but yields the same NavigateUpEvent as appointment
            // details, carrying the requested state.
            State.TIME_SLOT -> NavigateUpEvent(this.screenName, newState)
            State.CONFIRMATION -> TransitionToViewEvent(this.screenName, newState, R.id.action_phoneFragment_to_confirmationFragment)
            else -> {
                throw RuntimeException("Illegal state transition: From ${this.screenName} to ${newState.name}")
            }
        }
    }
}
