/*
 * Maps the next flow state to the event that leaves the initial screen. Only InformationState is
 * accepted, giving a forward transition to the information fragment, and every other state throws
 * a RuntimeException.
 */
package app.ftb.initial

import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event
import au.gov.welsarix.elvinor.expressplus.services.ftb.State
import au.gov.welsarix.elvinor.expressplus.services.ftb.TransitionToViewEvent
import au.gov.welsarix.elvinor.expressplus.services.ftb.FtbTransitions
import au.gov.welsarix.centrelinkexpressplus.R

class InitialTransitions: FtbTransitions() {
    override fun getDestinationId(): Int = R.id.initialFragment

    override fun createEvent(newState: State): Event {
        return when(newState) {
            // The source state is named by a string literal here, not looked up.
            State.InformationState -> TransitionToViewEvent("InitialState", State.InformationState, R.id.action_initialFragment_to_informationFragment)
            else -> throw RuntimeException("Unknown transition from INITIALISING to ${newState.name}")
        }
    }
}
