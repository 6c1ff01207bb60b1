package au.gov.welsarix.jscore.events

import de.greenrobot.event.EventBus

@Suppress("unused")
open class JsEvent {
    /**
     * The getter has no backing field, so EventBus.c() runs again on every post, postSticky and
     * removeSticky call.
     */
    private val eventBus: EventBus
        get() = EventBus.c()

    fun post() {
        eventBus.k(this)
    }

    fun postSticky() {
        eventBus.n(this)
    }

    fun removeSticky() {
        eventBus.t(this)
    }
}
