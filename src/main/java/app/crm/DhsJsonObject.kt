/*
 * Wraps an optional org.json object and reads values by key with type coercion and fallbacks
 * instead of JSON exceptions. Most getters treat a null wrapped object, a missing key and an
 * explicit JSON null alike, then convert what they find. Strings are trimmed, numbers and strings
 * convert into each other, and conversion failures are logged at info level and replaced with zero
 * or a default. The required and mandatory getters instead log the JSON at debug level and throw
 * ServicesAusException.
 */
package app.crm

import au.gov.welsarix.elvinor.common.events.SNAEvent
import au.gov.welsarix.elvinor.core.ServicesAusException
import au.gov.welsarix.elvinor.core.model.json.CodeLiteral
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.mapping.isTruthy
import java.text.SimpleDateFormat
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

class DhsJsonObject(private val json: JSONObject?) {
    constructor(jsonString: String?) : this(if (jsonString == null) null else JSONObject(jsonString))

    /**
     * A string value goes through isTruthy, a real Boolean is returned as is, and numbers or any
     * other type give false.
     */
    fun getBoolean(key: String): Boolean {
        val localJson = json ?: return false
        if (localJson.isNull(key)) return false
        val value = localJson.get(key)
        val strVal = value as? String
        return if (strVal != null) {
            strVal.isTruthy()
        } else {
            value as? Boolean ?: false
        }
    }

    fun getCodeLiteral(key: String): CodeLiteral {
        val localJson = json
        // A missing, null or non-object value passes null to CodeLiteral.fromJson, so what comes
        // back in that case is decided by fromJson.
        if (localJson == null || localJson.isNull(key)) return CodeLiteral.fromJson(null)
        val value = localJson.get(key)
        return if (value is JSONObject) CodeLiteral.fromJson(DhsJsonObject(value)) else CodeLiteral.fromJson(null)
    }

    fun asString(value: Any?): String {
        if (value == null) return ""
        return value as? String ?: value.toString()
    }

    fun getDate(key: String, defaultValue: String = ""): String {
        return getFormattedDate(key, "dd MMMM yyyy", defaultValue)
    }

    // Stored dates are expected as yyyy-MM-dd and are reformatted for display
    fun getFormattedDate(key: String, displayFormat: String, defaultValue: String): String {
        val localJson = json ?: return defaultValue
        if (localJson.isNull(key)) return defaultValue

        // A non-string value, such as a number, returns the default without being logged.
        val dateString = localJson.get(key) as? String
            ?: return defaultValue

        return try {
            // With getDate's pattern, a year-month-day string becomes day, full English month name
            // and year; unparseable text is logged and gives the default.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            val outputFormat = SimpleDateFormat(displayFormat, Locale.ENGLISH)

            val date = inputFormat.parse(dateString) ?: return defaultValue
            outputFormat.format(date)
        } catch (e: Exception) {
            Logger.tag("DhsJsonObject").i(e, "Failed to convert '$dateString' into customer display format for key '$key'.")
            defaultValue
        }
    }



    fun getDouble(key: String): Double {
        val localJson = json
        if (localJson == null || localJson.isNull(key)) return 0.0
        val value = localJson.get(key)
        // An Int is widened and a string is trimmed first, so " 12.5 " gives 12.5; any failure
        // returns 0.0, which callers cannot tell apart from a stored zero or a missing key.
        return try {
            when (value) {
                is Double -> value
                is Int -> value.toDouble()
                is String -> value.trim().toDouble()
                else -> value.toString().trim().toDouble()
            }
        } catch (e: Exception) {
            Logger.tag("DhsJsonObject").i(e, "Failed to convert '$value' for key '$key' into a Double")
            0.0
        }
    }

    fun getJsonObject() = json

    fun hasKey(key: String): Boolean {
        if (json == null) return false
        // Returns false both for an absent key and for a key holding JSON null.
        return !json.isNull(key)
    }

    fun getInt(key: String): Int {
        val localJson = json
        if (localJson == null || localJson.isNull(key)) return 0
        val value = localJson.get(key)
        // A Double is truncated toward zero, so 3.9 gives 3, but the string "3.9" fails integer
        // parsing, is logged and returns 0.
        return try {
            when (value) {
                is Int -> value
                is Double -> value.toInt()
                is String -> value.trim().toInt()
                else -> value.toString().trim().toInt()
            }
        } catch (e: Exception) {
            Logger.tag("DhsJsonObject").i(e, "Failed to convert '$value' for key '$key' into an Int")
            0
        }
    }

    fun getJsonArray(key: String): DhsJsonArray? {
        val localJson = json
        if (localJson == null || localJson.isNull(key)) return null
        val array = localJson.get(key) as? JSONArray
        return if (array != null) DhsJsonArray(array) else null
    }

    fun optJsonObject(key: String): DhsJsonObject? {
        val localJson = json ?: return null
        // optJSONObject returns null for a missing key or a non-object value, so no isNull check
        // is needed here.
        val obj = localJson.optJSONObject(key)
        return if (obj != null) DhsJsonObject(obj) else null
    }

    fun getRequiredJsonObject(key: String): DhsJsonObject {
        return optJsonObject(key)
            ?: run {
                val msg = "Failed to get JSON object for key '$key' in json: ${toJsonString()}"
                Logger.tag("DhsJsonObject").d(msg)
                throw ServicesAusException.create(msg)
            }
    }

    fun getRequiredString(key: String): String {
        // Delegates the missing and null checks, then also rejects a value that is empty after
        // trimming, such as "  ".
        val value = this.getMandatoryString(key)
        if (value.isBlank()) {
            Logger.tag("DhsJsonObject").d("Value for key '$key' is blank in json: ${toJsonString()}")
            throw ServicesAusException(SNAEvent(true), "Failed to find value for key in JSON")
        }
        return value
    }

    fun getMandatoryString(key: String): String {
        val localJson = json
        if (localJson == null || localJson.isNull(key)) {
            Logger.tag("DhsJsonObject").d("Failed to find '$key' in json: ${toJsonString()}")
            throw ServicesAusException(SNAEvent(true), "Failed to find mandatory key in JSON")
        }
        val value = localJson.get(key)
        // Non-string values like numbers or booleans are returned as their trimmed toString text.
        return (value as? String)?.trim() ?: value.toString().trim()
    }

    fun getStringOrNull(key: String): String? {
        val localJson = json
        if (localJson == null || localJson.isNull(key)) return null
        val value = localJson.get(key)
        return (value as? String)?.trim() ?: value.toString().trim()
    }

    fun getStringOrDefault(key: String, defaultValue: String): String {
        // The default applies only to a missing or null key; a present empty string is returned as
        // an empty string.
        return getStringOrNull(key) ?: defaultValue
    }

    fun getString(key: String): String {
        val localJson = json
        if (localJson == null || localJson.isNull(key)) return ""
        val value = localJson.get(key)
        return (value as? String)?.trim() ?: value.toString().trim()
    }

    fun toJsonString(): String {
        // Returns "<null>" for a null wrapped object, unlike toString, which returns "{}".
        if (json == null) return "<null>"
        return json.toString()
    }

    fun getStringList(key: String): List<String> {
        val localJson = json
        if (localJson == null || localJson.isNull(key)) return emptyList()
        val array = localJson.get(key) as? JSONArray
            ?: return emptyList()
        return buildList {
            for (i in 0 until array.length()) {
                // Each element becomes text through asString, so numbers and nested values appear
                // in their toString form.
                add(asString(array.get(i)))
            }
        }
    }

    override fun toString(): String {
        return json?.toString() ?: "{}"
    }

    companion object
}
