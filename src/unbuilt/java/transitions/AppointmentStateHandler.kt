/*
 * Base class for the per-screen transition handlers. Each state change is logged under the
 * handler's class name, then turned into a navigation event that is posted sticky. Subclasses only
 * decide which event fits the new state.
 */
package transitions

import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.services.appointments.State
import au.gov.welsarix.elvinor.expressplus.services.appointments.events.PopToStateEvent
import au.gov.welsarix.centrelinkexpressplus.R

abstract class AppointmentStateHandler : StateListener {

    override fun onStateChanged(newState: State) {
        DhsLogger.tag(this.screenName).info(newState.name)
        // Going back to appointment details pops the back stack, except from the initial screen
        if (this !is InitialingTransitions && newState == State.APPOINTMENT_DETAILS) {
            // This branch covers every handler except InitialingTransitions, so for those handlers
            // APPOINTMENT_DETAILS never reaches createEvent.
            PopToStateEvent(screenName, newState, R.id.appointmentDetailsFragment).postSticky()
        } else {
            createEvent(newState).postSticky()
        }
    }

    abstract fun createEvent(newState: State): Event

    /**
     * The runtime simple class name, e.g. "PhoneTransitions", used as the log tag and as the
     * source screen in every event.
     */
    val screenName: String
        get() = this::class.java.simpleName
}
