package va.message

import au.gov.welsarix.centrelinkexpressplus.library.va.json.MessageType
import org.json.JSONObject

/**
 * The page acknowledges a message the app posted to it.
 */
class AckMessage(val json: JSONObject) : AssistantMessage(MessageType.ACK) {

    val ref = json.optString("ref", "")

    override fun toString() = json.toString()
}
