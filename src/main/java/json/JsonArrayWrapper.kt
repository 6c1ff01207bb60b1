package json

import org.json.JSONArray

/**
 * Read access to a JSON array of objects, in array order.
 */
class JsonArrayWrapper(val array: JSONArray) : Iterable<JsonObjectWrapper> {

    override fun iterator(): Iterator<JsonObjectWrapper> =
        (0 until array.length()).map { JsonObjectWrapper(array.getJSONObject(it)) }.iterator()
}
