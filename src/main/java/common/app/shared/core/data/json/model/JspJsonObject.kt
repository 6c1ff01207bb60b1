package common.app.shared.core.data.json.model

import org.json.JSONObject

/**
 * A JSON object of a backend answer as the JobSeeker grant notice reads it: missing or null
 * entries read as absent, numbers given as text read as numbers.
 */
class JspJsonObject(private val json: JSONObject) {

    /** One entry of the object, read as text. */
    class Field(private val value: Any?) {
        /** Null when the entry is missing or null. */
        fun asString(): String? = value?.toString()
    }

    fun has(key: String): Boolean = json.has(key) && !json.isNull(key)

    fun getField(key: String): Field = Field(if (has(key)) json.get(key) else null)

    /** The entry as text; a missing entry gives an empty string. */
    fun getString(key: String): String = json.optString(key, "")

    fun optString(key: String): String = getString(key)

    fun stringOrNull(key: String): String? = if (has(key)) json.get(key).toString() else null

    /** The entry as a number, also when sent as text; a missing or unreadable entry gives 0. */
    fun getDouble(key: String): Double = when (val value = if (has(key)) json.get(key) else null) {
        is Number -> value.toDouble()
        is String -> value.trim().toDoubleOrNull() ?: 0.0
        else -> 0.0
    }

    fun optObject(key: String): JspJsonObject? = json.optJSONObject(key)?.let { JspJsonObject(it) }

    fun optArray(key: String): JspJsonArray? = json.optJSONArray(key)?.let { JspJsonArray(it) }
}
