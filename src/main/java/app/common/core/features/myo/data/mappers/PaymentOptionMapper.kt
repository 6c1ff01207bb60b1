package app.common.core.features.myo.data.mappers

/** Copies the script's maps (nested maps and arrays included) into plain Kotlin maps and lists. */
object PaymentOptionMapper {

    fun convert(map: Map<String, Any?>): Map<String, Any?> = map.mapValues { convertValue(it.value) }

    fun fromMap(map: Map<String, Any?>): Map<String, Any?> = convert(map)

    @Suppress("UNCHECKED_CAST")
    fun map(value: Any?): Map<String, Any?> = convert(value as? Map<String, Any?> ?: emptyMap())

    @Suppress("UNCHECKED_CAST")
    private fun convertValue(value: Any?): Any? = when (value) {
        is Map<*, *> -> convert(value as Map<String, Any?>)
        is Iterable<*> -> value.map { convertValue(it) }
        is Array<*> -> value.map { convertValue(it) }
        else -> value
    }
}
