package common.app.core.base.data.json.wrapper

import org.json.JSONObject

/**
 * Reads values from a JSON object. Malformed text and a missing required value throw JSONException.
 */
class JsonWrapper(val json: JSONObject) {

    constructor(jsonString: String) : this(JSONObject(jsonString))

    fun optBoolean(key: String): Boolean = json.optBoolean(key)

    fun optString(key: String, fallback: String): String = json.optString(key, fallback)

    fun getString(key: String): String = json.getString(key)

    fun optJsonObject(key: String): JsonWrapper? = json.optJSONObject(key)?.let { JsonWrapper(it) }

    override fun toString(): String = json.toString()
}
