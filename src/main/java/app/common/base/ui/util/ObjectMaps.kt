package app.common.base.ui.util

/** A script's object as a map (null when it is no object). */
@Suppress("UNCHECKED_CAST")
fun Any.toObjectMap(): Map<String, Any?>? = this as? Map<String, Any?>
