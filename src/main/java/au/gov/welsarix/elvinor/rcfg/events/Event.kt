package au.gov.welsarix.elvinor.rcfg.events

import de.greenrobot.event.EventBus

/**
 * Basic Event for the eventBus.
 */

open class Event {

    /** Send this event on EventBus */
    fun post() {
        // Passes this instance itself, so a subclass is posted as its own type.
        EventBus.getDefault().post(this)
    }

    /** Send this event as a sticky event on EventBus */
    fun postSticky() {
        EventBus.getDefault().postSticky(this)
    }

    /** Take this sticky event off EventBus once it has been handled */
    fun removeSticky() {
        EventBus.getDefault().removeStickyEvent(this)
    }
}
