package shared.mobile.core.ui.json

/** Script values read as maps and lists of maps (the dashboard's items). */
object JsonUtils {

    /** The value as a map, or null when it is not one. */
    @Suppress("UNCHECKED_CAST")
    fun toMap(value: Any): Map<String, Any>? = value as? Map<String, Any>

    /** The map entries of a script list; entries that are not maps are left out. */
    @Suppress("UNCHECKED_CAST")
    fun toList(value: Any): List<Map<String, Any>> = (value as? List<*>)?.filterIsInstance<Map<String, Any>>() ?: emptyList()
}
