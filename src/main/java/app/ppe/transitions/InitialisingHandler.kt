/*
 * Maps transitions out of the initialising step. BEFORE_YOU_BEGIN and UNABLE_TO_UPDATE each become
 * a TransitionToViewEvent carrying the matching navigation action id. Any other state throws a
 * RuntimeException naming this class and the state, so handleTransition posts nothing for it.
 */
package app.ppe.transitions

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger as AppLogger
import au.gov.welsarix.elvinor.expressplus.services.ppe.events.TransitionToViewEvent
import au.gov.welsarix.elvinor.expressplus.services.ppe.states.State
import au.gov.welsarix.centrelinkexpressplus.R

class InitialisingHandler : BaseStateHandler() {

    override fun createEvent(newState: State): Event {
        AppLogger.tag(className).debug(newState.name)

        return when(newState) {
            State.BEFORE_YOU_BEGIN -> TransitionToViewEvent(
                className,
                newState, R.id.action_initialisingFragment_to_beforeYouBeginFragment
            )
            State.UNABLE_TO_UPDATE -> TransitionToViewEvent(
                className,
                newState,
                R.id.action_initialisingFragment_to_unableToUpdateFragment
            )
            else -> throw RuntimeException("Illegal state transition: From $className to ${newState.name}")
        }
    }

}
