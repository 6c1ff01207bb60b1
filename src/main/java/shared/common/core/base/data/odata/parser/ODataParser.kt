package shared.common.core.base.data.odata.parser

import app.crm.DhsJsonObject
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import org.json.JSONException
import org.json.JSONObject

/**
 * Reads OData JSON replies.
 */
object ODataParser {

    /**
     * The entry of a reply shaped {"d": {...}}, or null when the reply is not JSON or has no entry.
     */
    @JvmStatic
    fun parseEntry(body: String?): DhsJsonObject? {
        if (body == null) return null
        return try {
            JSONObject(body).optJSONObject("d")?.let { DhsJsonObject(it) }
        } catch (e: JSONException) {
            Logger.tag("ODataParser").exception(e, "Failed to parse OData entry")
            null
        }
    }
}
