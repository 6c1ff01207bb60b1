package json

import org.json.JSONArray

/**
 * Read access to a JSON array of objects, in array order.
 */
class JsonArrayWrapper(val array: JSONArray) : Iterable<JsonObjectWrapper> {

    fun length(): Int = array.length()

    /** The object at index, or null when the index is outside the array or holds no object. */
    fun getObject(index: Int): JsonObjectWrapper? = array.optJSONObject(index)?.let { JsonObjectWrapper(it) }

    /** The element at index as text, or null when the index is outside the array or holds null. */
    fun getString(index: Int): String? = if (array.isNull(index)) null else array.get(index).toString()

    fun getJsonObject(index: Int): JsonObjectWrapper? = getObject(index)

    fun optJsonObject(index: Int): JsonObjectWrapper? = getObject(index)

    override fun iterator(): Iterator<JsonObjectWrapper> =
        (0 until array.length()).map { JsonObjectWrapper(array.getJSONObject(it)) }.iterator()
}
