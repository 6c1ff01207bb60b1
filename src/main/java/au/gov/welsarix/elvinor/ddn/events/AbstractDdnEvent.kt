package au.gov.welsarix.elvinor.ddn.events

import au.gov.welsarix.elvinor.common.utils.EventUtils

/**
 * All app-wide events must inherit from this one.
 */
abstract class AbstractDdnEvent {

    /**
     * Post this event to the relevant event bus.
     */
    fun post() {
        val eb = EventUtils.getInstance()
        // this is the concrete subclass instance, not the abstract base.
        eb.getEventBus().post(this)
    }
}
