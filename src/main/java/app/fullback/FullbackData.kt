package app.fullback

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import java.security.MessageDigest
import org.json.JSONArray
import org.json.JSONException

class FullbackData(val jsonString: String?) {
    val items: List<FullbackDataItem> = parseItems(jsonString)
    /**
     * This is the account with the highest login count, skipping negative counts. On a tie the
     * first entry wins. For example, [{a,3},{b,5}] gives b.
     */
    val topItem: FullbackDataItem? = items.filter { it.loginCount > -1 }.maxByOrNull { it.loginCount }
    private val loginCounts = items.associate { it.hashedCrn to it.loginCount }

    /**
     * Null, empty or malformed input yields no items. Array entries that are not objects, or that
     * lack a hash, are dropped.
     */
    private fun parseItems(jsonString: String?) =
        if (jsonString.isNullOrEmpty()) {
            listOf()
        } else {
            try {
                jsonString
                    .let { JSONArray(it) }
                    .let { jsonArray -> List(jsonArray.length()) { jsonArray.optJSONObject(it) } }
                    .mapNotNull { FullbackDataItem.fromJson(it) }
            } catch (e: JSONException) {
                DhsLogger.tag("FullbackData").error(e, "Failed to convert fullback data into JSON array")
                listOf()
            }
        }

    /**
     * Record a user's login using their CRN. This increments the tracked login count for that user
     * only, and returns the updated fullback data to be saved.
     */
    fun recordLogin(crn: String): String {
        val hashedCrn = hashCrn(crn)
        var seenCrn = false
        // Stored entries keep their order, and an unseen CRN is appended with count 1. For
        // example, [{a,2}] after recording b becomes [{a,2},{b,1}].
        return items.fold(JSONArray()) { acc, item ->
            acc.put(
                if (item.hashedCrn == hashedCrn) {
                    seenCrn = true
                    item.incrementLoginCount().toJson()
                } else {
                    item.toJson()
                }
            )
        }
            .also { if (!seenCrn) it.put(FullbackDataItem(hashedCrn, 1).toJson()) }
            .toString()
    }

    /**
     * This is the lowercase hex SHA-1 of the UTF-8 bytes, always 40 characters. Only this hash is
     * stored.
     */
    fun hashCrn(crn: String) =
        MessageDigest.getInstance("SHA1")
            .digest(crn.toByteArray())
            .joinToString("") { "%02x".format(it) }

    /**
     * True if the CRN specified is known to the device, but the entry for this CRN is not the account
     * with the highest login count.
     */
    fun isMismatch(crn: String): Boolean {
        val hashedCrn = hashCrn(crn)
        // With no stored items, or a CRN never seen before, nothing can mismatch. Otherwise any
        // CRN but the top item's counts as a mismatch.
        return if (topItem == null || hashedCrn !in loginCounts) false else {
            hashedCrn != topItem.hashedCrn
        }
    }
}
