package app.base.common.util.json

/** This value as a script's map (object), or null when it is none. */
@Suppress("UNCHECKED_CAST")
fun Any.isMap(): Map<String, Any>? = this as? Map<String, Any>
