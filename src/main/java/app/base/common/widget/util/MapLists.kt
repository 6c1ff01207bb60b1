package app.base.common.widget.util

/** A script's list of objects (cards) as a list of maps; entries that are not maps are left out. */
@Suppress("UNCHECKED_CAST")
fun Any.toMapList(): List<Map<String, Any>> =
    (this as? List<*>)?.filterIsInstance<Map<*, *>>()?.map { it as Map<String, Any> } ?: emptyList()
