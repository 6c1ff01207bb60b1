package va.message

import au.gov.welsarix.centrelinkexpressplus.library.va.json.MessageType
import org.json.JSONObject

/**
 * webchat/status with value connecting: the bot is connecting.
 */
class ConnectingMessage(val json: JSONObject) : AssistantMessage(MessageType.CONNECTING) {

    override fun toString() = json.toString()
}
