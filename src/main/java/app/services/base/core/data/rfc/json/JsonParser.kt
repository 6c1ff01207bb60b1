package app.services.base.core.data.rfc.json

import json.JsonObjectWrapper
import org.json.JSONException
import org.json.JSONObject

/**
 * Reads the DATA object out of an RFC response body shaped {"d":{"result":"<JSON text>"}}, where
 * the result text holds {"DATA":{...}}.
 */
object JsonParser {

    /** Throws JSONException when the body is null, not JSON, or lacks d / result / DATA. */
    @JvmStatic
    @Throws(JSONException::class)
    fun parseJsonObject(body: String?): JsonObjectWrapper {
        if (body == null) throw JSONException("No body")
        val result = JSONObject(body).getJSONObject("d").getString("result")
        return JsonObjectWrapper(JSONObject(result).getJSONObject("DATA"))
    }

    /** As parseJsonObject, but null instead of an exception. */
    @JvmStatic
    fun parseJsonObjectOrNull(body: String?): JsonObjectWrapper? =
        try {
            parseJsonObject(body)
        } catch (e: JSONException) {
            null
        }
}
