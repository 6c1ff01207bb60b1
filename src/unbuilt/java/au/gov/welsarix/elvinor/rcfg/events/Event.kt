package au.gov.welsarix.elvinor.rcfg.events

import de.greenrobot.event.EventBus

/**
 * Basic Event for the eventBus.
 */

open class Event {

    /** Send this event on EventBus */
    fun post() {
        // Passes this instance itself, so a subclass is posted as its own type.
        EventBus.c().c(this)
    }

    /** Send this event as a sticky event on EventBus */
    fun postSticky() {
        EventBus.c().d(this)
    }
}
