package app.core.common.lib.shared

/**
 * Turns a map for the script engine into plain maps and lists all the way down: nested maps are
 * converted the same way and arrays become lists.
 */
object MapConverter {

    fun convert(map: Map<String, Any?>): Map<String, Any?> =
        map.entries.associate { (key, value) -> key to convertValue(value) }

    private fun convertValue(value: Any?): Any? = when (value) {
        is Map<*, *> -> convert(value.entries.associate { (key, item) -> key.toString() to item })
        is Array<*> -> value.map { convertValue(it) }
        is Iterable<*> -> value.map { convertValue(it) }
        else -> value
    }
}
