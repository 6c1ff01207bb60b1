/*
 * Handles transitions after the update-permission step. Going to BEFORE_YOU_BEGIN navigates up
 * with a NavigateUpEvent. Going to RECEIPT moves forward with a TransitionToViewEvent carrying the
 * receipt action id. Any other state throws a RuntimeException.
 */
package app.ppe.transitions

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger as AppLogger
import au.gov.welsarix.elvinor.expressplus.services.ppe.events.NavigateUpEvent
import au.gov.welsarix.elvinor.expressplus.services.ppe.events.TransitionToViewEvent
import au.gov.welsarix.elvinor.expressplus.services.ppe.states.State
import au.gov.welsarix.centrelinkexpressplus.R

class UpdatePermissionNextHandler : BaseStateHandler() {

    override fun createEvent(newState: State): Event {
        AppLogger.tag(className).debug(newState.name)

        return when(newState) {
            State.BEFORE_YOU_BEGIN -> NavigateUpEvent(className, newState)
            State.RECEIPT -> TransitionToViewEvent(
                className,
                newState,
                R.id.action_updatePermissionFragment_to_receiptFragment
            )
            else -> throw RuntimeException("Illegal state transition: From $className to ${newState.name}")
        }
    }

}
