package json

import org.json.JSONObject

/**
 * Read access to one JSON object.
 */
class JsonObjectWrapper(val json: JSONObject) {

    /** The value under key as text, or "" when the key is absent. */
    fun getString(key: String): String = json.optString(key)
}
