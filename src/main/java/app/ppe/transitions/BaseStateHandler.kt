/*
 * Shared transition flow for state handlers: handleTransition logs the target state under the
 * subclass's simple class name, asks the subclass for an event through createEvent and posts it.
 */
package app.ppe.transitions

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger as AppLogger
import au.gov.welsarix.elvinor.expressplus.services.ppe.states.State

abstract class BaseStateHandler : StateHandler {

    override fun handleTransition(newState: State) {
        AppLogger.tag(className).debug(newState.name)
        createEvent(newState).post()
    }

    protected abstract fun createEvent(newState: State): Event

    protected val className: String
        get() = this.javaClass.simpleName

}
