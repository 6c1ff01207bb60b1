package app.common.core.lib.module.services.content

/**
 * Content that a script sends to a screen: a [Listener] is handed the new values each time they
 * arrive (for example "content" to the whole text).
 */
interface ContentUpdates {
    fun interface Listener {
        fun onUpdate(values: Map<String, Any>)
    }
}
