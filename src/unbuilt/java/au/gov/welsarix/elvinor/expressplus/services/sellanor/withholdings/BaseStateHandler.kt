/*
 * Base state handler that, on each state change, logs the new state under the subclass's simple
 * class name, then has the subclass build an event for that state and posts it sticky.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings

import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger

abstract class BaseStateHandler : StateHandler {
    private val stateName = this::class.java.simpleName

    override fun onStateChanged(newState: State) {
        DhsLogger.tag(stateName).info("newStateReceived ${newState.name}")
        val event = this.createEvent(newState)
        event.postSticky()
    }

    abstract fun createEvent(newState: State): Event
}
