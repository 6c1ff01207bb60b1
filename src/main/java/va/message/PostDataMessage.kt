/*
 * Wraps a "postData" message, reading its "ref" string and parsing its nested "value" object into
 * PostDataValue and ClientInfo. Each string field falls back to a companion constant when its key
 * or the enclosing object is absent. So a message with no "value" still produces a fully populated
 * request description. Equality and hashing compare the parsed fields rather than the raw JSON,
 * while toString returns the raw JSON.
 */
package va.message

import au.gov.welsarix.centrelinkexpressplus.library.va.json.MessageType
import org.json.JSONObject

class PostDataMessage(val json: JSONObject) : AssistantMessage(MessageType.POST_DATA) {

    companion object {

        const val FIELD_NAME = "submitUpdatedEarnings"
        const val FIELD_TYPE = "postData"
        const val FIELD_URL = "sap/opu/odata/sap/ZGEN_EARNING_SRV;v=1/UpdateEarningSet"
        const val FIELD_CALLBACK = "pipa/earnings/didPostData"

        const val DATA_APPL = "MYO"
        const val DATA_CHANNEL = "mob"
        const val DATA_GSK = "123"
        const val DATA_JSON = "{}"
    }

    /**
     * A missing "ref" becomes "".
     */
    val ref = json.optString("ref", "")
    /**
     * optJSONObject gives null when "value" is missing or isn't an object, and PostDataValue then
     * uses every default.
     */
    val value = PostDataValue(json.optJSONObject("value"))

    /**
     * Two messages with the same ref and parsed value compare equal even when their raw JSON
     * differs, for example in key order or extra keys.
     */
    override fun equals(other: Any?) : Boolean {
        return when (other) {
            is PostDataMessage -> ref == other.ref && value == other.value
            else -> false
        }
    }

    /**
     * Hashes the same fields equals compares, in the usual 31-multiplier chain, so equal messages
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = ref.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString() = json.toString()

    class PostDataValue(json: JSONObject?) {

        // Each field falls back to its constant both when json is null (through ?:) and when the
        // key is missing (through optString's fallback).
        val name = json?.optString("name", FIELD_NAME) ?: FIELD_NAME
        val type = json?.optString("type", FIELD_TYPE) ?: FIELD_TYPE
        val url = json?.optString("url", FIELD_URL) ?: FIELD_URL
        val callback = json?.optString("callback", FIELD_CALLBACK) ?: FIELD_CALLBACK
        // A missing "data" object gives a ClientInfo filled entirely with the DATA_ defaults.
        val data = ClientInfo(json?.optJSONObject("data"))
        // urlPath also defaults to FIELD_URL, so when both keys are missing, url and urlPath hold
        // the same string.
        val urlPath = json?.optString("urlPath", FIELD_URL) ?: FIELD_URL

        override fun equals(other: Any?) : Boolean {
            return when (other) {
                is PostDataValue -> name == other.name
                        && type == other.type
                        && url == other.url
                        && callback == other.callback
                        && data == other.data
                        && urlPath == other.urlPath
                else -> false
            }
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + type.hashCode()
            result = 31 * result + url.hashCode()
            result = 31 * result + callback.hashCode()
            result = 31 * result + data.hashCode()
            result = 31 * result + urlPath.hashCode()
            return result
        }
    }

    class ClientInfo(jsonObject: JSONObject?) {

        val Appl = jsonObject?.optString("Appl", DATA_APPL) ?: DATA_APPL
        val Channel = jsonObject?.optString("Channel", DATA_CHANNEL) ?: DATA_CHANNEL
        val GSK = jsonObject?.optString("GSK", DATA_GSK) ?: DATA_GSK
        val JSON = jsonObject?.optString("JSON", DATA_JSON) ?: DATA_JSON

        /**
         * Compares field by field, so defaults filled in for a missing object equal the same
         * values given explicitly.
         */
        override fun equals(other: Any?) : Boolean {
            return when (other) {
                is ClientInfo -> Appl == other.Appl
                        && Channel == other.Channel
                        && GSK == other.GSK
                        && JSON == other.JSON
                else -> false
            }
        }

        override fun hashCode(): Int {
            var result = Appl.hashCode()
            result = 31 * result + Channel.hashCode()
            result = 31 * result + GSK.hashCode()
            result = 31 * result + JSON.hashCode()
            return result
        }
    }
}
