/*
 * Handles transitions out of the before-you-begin step. Only UPDATE_PERMISSION is accepted, and it
 * produces a TransitionToViewEvent carrying the action id to the update-permission fragment. Any
 * other state throws a RuntimeException, so handleTransition posts nothing for it.
 */
package app.ppe.transitions

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger as AppLogger
import au.gov.welsarix.elvinor.expressplus.services.ppe.events.TransitionToViewEvent
import au.gov.welsarix.elvinor.expressplus.services.ppe.states.State
import au.gov.welsarix.centrelinkexpressplus.R

class BeforeYouBeginHandler : BaseStateHandler() {

    override fun createEvent(newState: State): Event {
        AppLogger.tag(className).debug(newState.name)

        return when(newState) {
            State.UPDATE_PERMISSION -> TransitionToViewEvent(
                className,
                newState,
                R.id.action_beforeYouBeginFragment_to_updatePermissionFragment
            )
            else -> throw RuntimeException("Illegal state transition: From $className to ${newState.name}")
        }
    }

}
