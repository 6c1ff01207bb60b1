package va.message

import au.gov.welsarix.centrelinkexpressplus.library.va.json.MessageType
import org.json.JSONObject

/**
 * An analytics event the page asks the app to record.
 */
class TrackEventMessage(val json: JSONObject) : AssistantMessage(MessageType.UNKNOWN) {

    val value: JSONObject = json.optJSONObject("value") ?: JSONObject()

    override fun toString() = json.toString()
}
