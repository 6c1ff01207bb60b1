package app.common.core.childcare.subsidy.attendance

/**
 * Turns one entry of a script list into the string-keyed map the item view models read; an entry
 * that is no map gives an empty one.
 */
object ItemConverter {
    @JvmStatic
    fun convert(item: Any?): Map<String, Any> {
        val map = item as? Map<*, *> ?: return emptyMap()
        val result = LinkedHashMap<String, Any>()
        for ((key, value) in map) {
            if (key != null && value != null) {
                result[key.toString()] = value
            }
        }
        return result
    }
}
