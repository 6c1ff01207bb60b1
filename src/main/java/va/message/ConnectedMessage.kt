package va.message

import au.gov.welsarix.centrelinkexpressplus.library.va.json.MessageType
import org.json.JSONObject

/**
 * The bot is connected (type connected, or webchat/status with value connected).
 */
class ConnectedMessage(val json: JSONObject) : AssistantMessage(MessageType.CONNECTED) {

    override fun toString() = json.toString()
}
