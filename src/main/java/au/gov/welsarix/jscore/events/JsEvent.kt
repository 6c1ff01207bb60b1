package au.gov.welsarix.jscore.events

import de.greenrobot.event.EventBus

@Suppress("unused")
open class JsEvent {
    /**
     * The getter has no backing field, so EventBus.getDefault() runs again on every post, postSticky and
     * removeSticky call.
     */
    private val eventBus: EventBus
        get() = EventBus.getDefault()

    fun post() {
        eventBus.post(this)
    }

    fun postSticky() {
        eventBus.postSticky(this)
    }

    fun removeSticky() {
        eventBus.removeStickyEvent(this)
    }
}
