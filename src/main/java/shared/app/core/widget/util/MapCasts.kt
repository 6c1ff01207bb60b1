package shared.app.core.widget.util

/**
 * This value as a map keyed by string, or null when it is no map.
 */
@Suppress("UNCHECKED_CAST")
fun Any.toMapString(): Map<String, Any?>? = (this as? Map<*, *>)?.mapKeys { it.key.toString() }
