package common.app.core.module.base.bridge.events

/** What a withholdings screen hands to the views that follow it. */
object Events {
    /** Takes the screen's changed parts by name (the upcoming withholdings, the description). */
    interface Listener {
        fun onUpdate(data: Map<String, Any?>)
    }
}
