package shared.mobile.core.ui.util

/** Script arrays and lists read as lists of maps; entries that are not maps are left out. */
object JsonUtils {

    fun parseArray(value: Array<*>): List<Map<String, Any?>> = value.filterIsInstance<Map<String, Any?>>()

    fun parseList(value: List<*>): List<Map<String, Any?>> = value.filterIsInstance<Map<String, Any?>>()
}
