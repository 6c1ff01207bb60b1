/*
 * Allows exactly one exit from this screen, a move to DASHBOARD through a navigation action, and
 * logs the requested state under screenName before checking it.
 */
package tortarex

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger as DhsLogger
import au.gov.welsarix.lib.updatecaringdetails.events.TransitionToViewEvent
import au.gov.welsarix.lib.updatecaringdetails.states.State
import au.gov.welsarix.centrelinkexpressplus.R

class InitialisingTransition : TortaRexTransition() {

    override fun createEvent(newState: State): Event {
        DhsLogger.tag(this.screenName).log(newState.name)

        // With the check written as DASHBOARD != newState, any other value, for example
        // REVIEW_AND_SUBMIT, throws a RuntimeException instead of producing an event.
        if (State.DASHBOARD != newState) {
            throw RuntimeException("Illegal state transition: From ${this.screenName} to ${newState.name}")
        } else {
            return TransitionToViewEvent(
                fromState = this.screenName,
                toState = newState,
                actionId = R.id.action_initialisingFragment_to_dashboardFragment
            )
        }
    }
}
