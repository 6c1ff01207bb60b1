package app.core.common.util.json

/** Reads the script's values (maps and lists as the engine hands them over) as Kotlin ones. */
@Suppress("UNCHECKED_CAST")
object JsonUtils {

    fun asJsonMap(value: Any): Map<String, Any>? = value as? Map<String, Any>

    fun asJsonMapList(value: Any): List<Map<String, Any>>? = (value as? List<*>)?.filterIsInstance<Map<String, Any>>()

    /** The script's array as a list of its elements; null when the value is no array. */
    fun toIterable(value: Any?): Iterable<Any?>? = when (value) {
        is Iterable<*> -> value
        is Array<*> -> value.asIterable()
        else -> null
    }

    /** The script's value with its maps and arrays copied to mutable Kotlin maps and lists. */
    fun toList(value: Any): Any = when (value) {
        is Map<*, *> -> value.entries.associateTo(HashMap<String, Any?>()) { it.key.toString() to it.value?.let(::toList) }
        is Iterable<*> -> value.map { it?.let(::toList) }.toMutableList()
        else -> value
    }
}
