package app.shared.base.util.json

import json.JsonArrayWrapper
import json.JsonObjectWrapper
import org.json.JSONArray
import org.json.JSONException

object JsonUtils {

    /** The value as a list of maps, or null when it is not a list. */
    @JvmStatic
    fun asMapList(value: Any?): List<Map<String, Any>>? = app.mapping.SafeCasts.asMapList(value)

    /** The value as a string, or null when it is not one. */
    @JvmStatic
    fun asString(value: Any?): String? = value as? String

    /** The value as a map: a map as it is, a JSON object string parsed; otherwise null. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun toMap(value: Any?): Map<String, Any?>? = when (value) {
        is Map<*, *> -> value as Map<String, Any?>
        is String -> parseObject(value)?.json?.let { o -> o.keys().asSequence().associateWith { o.opt(it) } }
        else -> null
    }

    /** The map entries of a script array value; entries that are not maps are left out. */
    @JvmStatic
    fun toArray(value: Any?): Array<Map<String, Any?>> = toList(value).toTypedArray()

    /** The map entries of a script list or array value; entries that are not maps are left out. */
    @JvmStatic
    fun toList(value: Any?): List<Map<String, Any?>> {
        val items: List<*> = when (value) {
            is Array<*> -> value.asList()
            is List<*> -> value
            else -> emptyList<Any?>()
        }
        return items.filterIsInstance<Map<*, *>>().map { map -> map.entries.associate { (key, item) -> key.toString() to item } }
    }

    /** As [toList], each entry a map that can be changed. */
    @JvmStatic
    fun toMapList(value: Any?): List<MutableMap<String, Any?>> = toList(value).map { it.toMutableMap() }

    /** The strings of a script list or array value. */
    @JvmStatic
    fun toStringList(value: Any?): List<String> = when (value) {
        is Array<*> -> value.asList()
        is List<*> -> value
        else -> emptyList<Any?>()
    }.filterIsInstance<String>()

    /** The array in jsonString, or null when it is null or not a JSON array. */
    @JvmStatic
    fun parseArray(jsonString: String?): JsonArrayWrapper? {
        if (jsonString == null) return null
        return try {
            JsonArrayWrapper(JSONArray(jsonString))
        } catch (e: JSONException) {
            null
        }
    }

    /** The object in jsonString, or null when it is null or not a JSON object. */
    @JvmStatic
    fun parseObject(jsonString: String?): JsonObjectWrapper? {
        if (jsonString == null) return null
        return try {
            JsonObjectWrapper(jsonString)
        } catch (e: JSONException) {
            null
        }
    }
}
