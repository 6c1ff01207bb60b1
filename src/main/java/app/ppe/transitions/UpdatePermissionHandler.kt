/*
 * Handles transitions for the update-permission step. A request for UPDATE_PERMISSION itself
 * yields a NavigateUpEvent rather than a view transition. Every other state throws a
 * RuntimeException before anything is posted.
 */
package app.ppe.transitions

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger as AppLogger
import au.gov.welsarix.elvinor.expressplus.services.ppe.events.NavigateUpEvent
import au.gov.welsarix.elvinor.expressplus.services.ppe.states.State

class UpdatePermissionHandler : BaseStateHandler() {

    override fun createEvent(newState: State): Event {
        AppLogger.tag(className).debug(newState.name)

        return when(newState) {
            State.UPDATE_PERMISSION -> NavigateUpEvent(className, newState)
            else -> throw RuntimeException("Illegal state transition: From $className to ${newState.name}")
        }
    }

}
