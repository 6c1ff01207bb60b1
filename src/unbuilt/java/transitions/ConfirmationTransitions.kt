/*
 * Picks the event for leaving the confirmation screen. Time slot or phone navigates up, receipt
 * moves forward to the receipt fragment, and any other state, confirmation itself included,
 * throws.
 */
package transitions

import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event
import au.gov.welsarix.elvinor.expressplus.services.appointments.State
import au.gov.welsarix.elvinor.expressplus.services.appointments.events.NavigateUpEvent
import au.gov.welsarix.elvinor.expressplus.services.appointments.events.TransitionToViewEvent
import au.gov.welsarix.centrelinkexpressplus.R

class ConfirmationTransitions : transitions.AppointmentStateHandler() {

    override fun createEvent(newState: State): Event {
        return when(newState) {
            // Both back targets are handled alike, with one NavigateUpEvent carrying the requested
            // state.
            State.TIME_SLOT, State.PHONE -> NavigateUpEvent(this.screenName, newState)
            State.RECEIPT -> TransitionToViewEvent(this.screenName, newState, R.id.action_confirmationFragment_to_receiptFragment)
            else -> {
                throw RuntimeException("Illegal state transition: From ${this.screenName} to ${newState.name}")
            }
        }
    }
}
