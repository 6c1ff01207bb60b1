/*
 * Handler for a screen with no allowed transitions. Every state except APPOINTMENT_DETAILS throws,
 * and that one is popped by the base class instead.
 */
package transitions

import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event
import au.gov.welsarix.elvinor.expressplus.services.appointments.State

class IllegalTransitions : transitions.AppointmentStateHandler() {

    override fun createEvent(newState: State): Event {
        throw RuntimeException("Illegal state transition: From ${this.screenName} to ${newState.name}")
    }
}
