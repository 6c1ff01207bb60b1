/*
 * Holds one hashed CRN with its login count, stored as a JSON object under the keys "n" and "v".
 */
package app.fullback

import org.json.JSONObject

private const val CRN_KEY = "n"
private const val VALUE_KEY = "v"

data class FullbackDataItem(val hashedCrn: String, val loginCount: Int) {
    fun incrementLoginCount() = copy(loginCount = loginCount + 1)

    fun toJson() = JSONObject().put(CRN_KEY, hashedCrn).put(VALUE_KEY, loginCount)

    companion object {
        // Gives null for a null object or a missing or blank "n". A missing "v" gives a count of
        // 1.
        fun fromJson(json: JSONObject?) =
            if (json == null) null else {
                json.optString(CRN_KEY, "")
                    .takeIf { it.isNotBlank() }
                    ?.let { FullbackDataItem(it, json.optInt(VALUE_KEY, 1)) }
            }
    }
}
