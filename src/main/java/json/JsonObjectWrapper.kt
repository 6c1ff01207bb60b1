package json

import app.mapping.isTruthy
import au.gov.welsarix.elvinor.core.model.json.CodeLiteral
import java.text.SimpleDateFormat
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/**
 * Read access to one JSON object. Getters give a default ("" / false / 0 / null) for a key that is
 * missing or holds JSON null, instead of throwing.
 */
class JsonObjectWrapper(val json: JSONObject) {

    /** Malformed text makes the JSONObject constructor throw JSONException. */
    constructor(jsonString: String) : this(JSONObject(jsonString))

    fun has(key: String): Boolean = !json.isNull(key)

    /** The value under key as trimmed text, or "" when the key is absent. */
    fun getString(key: String?): String = if (key == null || json.isNull(key)) "" else json.get(key).toString().trim()

    fun optString(key: String): String = getString(key)

    fun readString(key: String): String = getString(key)

    /** A Boolean, or a string that is "X", "Y" or "true" in any case. */
    fun getBoolean(key: String): Boolean {
        if (json.isNull(key)) return false
        val value = json.get(key)
        return if (value is String) value.isTruthy() else value as? Boolean ?: false
    }

    fun optBoolean(key: String): Boolean = getBoolean(key)

    fun readBoolean(key: String): Boolean = getBoolean(key)

    fun getDouble(key: String): Double =
        if (json.isNull(key)) 0.0 else json.get(key).toString().trim().toDoubleOrNull() ?: 0.0

    fun getInt(key: String): Int =
        if (json.isNull(key)) 0 else json.get(key).toString().trim().let { it.toIntOrNull() ?: it.toDoubleOrNull()?.toInt() ?: 0 }

    fun getCodeLiteral(key: String): CodeLiteral = CodeLiteral.fromJson(json.optJSONObject(key)?.let { app.crm.DhsJsonObject(it) })

    fun optCodeLiteral(key: String): CodeLiteral = getCodeLiteral(key)

    fun readCodeLiteral(key: String): CodeLiteral = getCodeLiteral(key)

    fun optJsonObject(key: String): JsonObjectWrapper? = json.optJSONObject(key)?.let { JsonObjectWrapper(it) }

    /** Throws JSONException when the key holds no object. */
    fun getJsonObject(key: String): JsonObjectWrapper = JsonObjectWrapper(json.getJSONObject(key))

    fun getObject(key: String): JsonObjectWrapper? = optJsonObject(key)

    fun readObject(key: String): JsonObjectWrapper? = optJsonObject(key)

    fun getName(key: String): JsonObjectWrapper? = optJsonObject(key)

    fun optJsonArray(key: String): JsonArrayWrapper? = json.optJSONArray(key)?.let { JsonArrayWrapper(it) }

    fun getJsonArray(key: String): JsonArrayWrapper? = optJsonArray(key)

    fun getArray(key: String?): JsonArrayWrapper? = key?.let { optJsonArray(it) }

    fun getObjectList(key: String): JsonArrayWrapper? = optJsonArray(key)

    fun readStringList(key: String): List<String> {
        val array: JSONArray = json.optJSONArray(key) ?: return emptyList()
        return (0 until array.length()).map { array.get(it).toString() }
    }

    /** The stored date text as the server sent it (yyyy-MM-dd), or "". */
    fun readRfcDate(key: String): String = getString(key)

    /** A stored yyyy-MM-dd date in display form ("05 March 2020"), or "" when absent or unreadable. */
    fun getDateString(key: String): String {
        val text = getString(key)
        if (text.isEmpty()) return ""
        return try {
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(text) ?: return ""
            SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH).format(date)
        } catch (e: Exception) {
            ""
        }
    }

    fun readDate(key: String): String = getDateString(key)

    fun optDateString(key: String): String = getDateString(key)

    override fun toString(): String = json.toString()
}
