package va.message

import au.gov.welsarix.centrelinkexpressplus.library.va.json.MessageType
import org.json.JSONObject

/**
 * The page asks the app to fetch data from the backend (type fetch): value.url relative to the
 * session's base URL, value.options as given.
 */
class BackEndRequest(val json: JSONObject) : AssistantMessage(MessageType.FETCH_DATA) {

    val ref = json.optString("ref", "")
    val url = json.optJSONObject("value")?.optString("url", "") ?: ""

    fun buildUrl(baseUrl: String) = if (url.startsWith("/")) baseUrl + url else "$baseUrl/$url"

    override fun toString() = json.toString()
}
