/*
 * Handler for steps that allow no transition: createEvent logs the requested state and then always
 * throws, so handleTransition never posts an event.
 */
package app.ppe.transitions

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger as AppLogger
import au.gov.welsarix.elvinor.expressplus.services.ppe.states.State

// Rejects every transition
class UnsupportedStateHandler : BaseStateHandler() {

    override fun createEvent(newState: State): Event {
        AppLogger.tag(className).debug(newState.name)

        throw RuntimeException("Illegal state transition: From $className to ${newState.name}")
    }

}
