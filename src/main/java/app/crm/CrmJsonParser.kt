package app.crm

import android.text.TextUtils
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * A parser for converting String data from a CRM call into more useable formats.
 */
object CrmJsonParser {


    /**
     * Joins the given strings together and separates them with a space, whilst discarding any
     * empty Strings.
     *
     * @param strings the Strings to join together
     * @return the joined Strings
     */
    @JvmStatic
    fun joinNonEmpty(vararg strings: String): String {
        // An empty vararg returns straight away; otherwise each non-empty string gets a trailing
        // space and the last one is trimmed off, so ("A", "", "B") gives "A B".
        if (strings.isEmpty()) {
            return ""
        }

        return StringBuilder().apply {
            strings.forEach {
                if (!TextUtils.isEmpty(it)) {
                    append("$it ")
                }
            }
        }.toString().trim()

    }


    /**
     * Converts a [Map] to a [JSONObject] and wraps the response.
     */
    @JvmStatic
    fun wrapMapAsResult(map: Map<String, Any?>?): DhsJsonObject =
        DhsJsonObject(toJsonObject(map))


    /**
     * Reads the "DATA" value out of a response wrapped as d -> result and wraps it as a JSON object.
     * Returns null when the wrapping is missing or the response is not valid JSON.
     */
    @JvmStatic
    fun parseDataObject(str: String?): DhsJsonObject? {
        if (str == null) {
            return null
        }
        try {
            val json: JSONObject = JSONObject(str)
            if (!json.has("d")) {
                Logger.tag("CrmJsonParser").error("Failed to find 'd' tag in JSON\n" + str)
                return null
            }
            // A "d" that is present but not an object returns null without logging.
            val innerJson = json.optJSONObject("d") ?: return null
            if (!innerJson.has("result")) {
                Logger.tag("CrmJsonParser").error("Failed to find 'result' tag in JSON\n" + str)
                return null
            }
            // "result" holds JSON text that is parsed a second time; text that is not valid JSON
            // throws and is caught below.
            val hintsJson = JSONObject(innerJson.optString("result", ""))
            if (!hintsJson.has("DATA")) {
                Logger.tag("CrmJsonParser").error("Failed to find 'DATA' tag in JSON\n" + hintsJson)
                return null
            }
            val data = hintsJson.get("DATA")
            // A DATA that is not an object still returns a wrapper, holding null, so callers get a
            // non-null result here.
            return DhsJsonObject(if (data is JSONObject) data else null.also {
                Logger.tag("CrmJsonParser")
                    .error("The type of DATA in this JSON was not compatible with a JSONObject\n" + data)
            })
        } catch (e: JSONException) {
            Logger.tag("CrmJsonParser").error(e, "Failed to convert to JSON\n$str")
            return null
        }
    }

    /**
     * Reads the "DATA" value out of a response wrapped as d -> result and wraps it as a JSON array.
     * Returns null when the wrapping is missing or the response is not valid JSON.
     */
    @JvmStatic
    fun parseDataArray(str: String?): DhsJsonArray? {
        if (str == null) {
            return null
        }
        try {
            val json: JSONObject = JSONObject(str)
            if (!json.has("d")) {
                Logger.tag("CrmJsonParser").error("Failed to find 'd' tag in JSON\n" + str)
                return null
            }
            val innerJson = json.optJSONObject("d") ?: return null
            if (!innerJson.has("result")) {
                Logger.tag("CrmJsonParser").error("Failed to find 'result' tag in JSON\n" + str)
                return null
            }
            val hintsJson = JSONObject(innerJson.optString("result", ""))
            if (!hintsJson.has("DATA")) {
                Logger.tag("CrmJsonParser").error("Failed to find 'DATA' tag in JSON\n" + hintsJson)
                return null
            }
            val data = hintsJson.get("DATA")
            // A DATA that is not an array still returns a wrapper, holding null, rather than null.
            return DhsJsonArray(if (data is JSONArray) data else null.also {
                Logger.tag("CrmJsonParser")
                    .error("The type of DATA in this JSON was not compatible with a JSONArray\n" + data)
            })
        } catch (e: JSONException) {
            Logger.tag("CrmJsonParser").error(e, "Failed to convert to JSON\n$str")
            return null
        }
    }

    /**
     * Reads the "DATA" value out of a response wrapped as d -> result as a String.
     * Returns an empty String when the wrapping is missing or the response is not valid JSON.
     */
    @JvmStatic
    fun parseDataString(str: String?): String {
        if (str == null) {
            return ""
        }
        try {
            val json: JSONObject = JSONObject(str)
            if (!json.has("d")) {
                Logger.tag("CrmJsonParser").error("Failed to find 'd' tag in JSON\n" + str)
                return ""
            }
            val innerJson = json.optJSONObject("d") ?: return ""
            if (!innerJson.has("result")) {
                Logger.tag("CrmJsonParser").error("Failed to find 'result' tag in JSON\n" + str)
                return ""
            }
            val hintsJson = JSONObject(innerJson.optString("result", ""))
            if (!hintsJson.has("DATA")) {
                Logger.tag("CrmJsonParser").error("Failed to find 'DATA' tag in JSON\n" + hintsJson)
                return ""
            }
            // optString returns non-string DATA values, such as numbers or objects, as their
            // string form.
            return hintsJson.optString("DATA") ?: ""
        } catch (e: JSONException) {
            Logger.tag("CrmJsonParser").error(e, "Failed to convert to JSON\n$str")
            return ""
        }
    }

    /**
     * Converts a map to a [JSONObject] by serialising it with Gson; a null map gives an empty object.
     */
    fun toJsonObject(map: Map<*, *>?): JSONObject =
        if (map == null) {
            JSONObject()
        } else {
            // The map is turned into JSON text by Gson and parsed back, so nested values become
            // nested JSON objects and arrays.
            JSONObject(Gson().toJson(map))
        }

}
