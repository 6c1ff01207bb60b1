package va.message

import au.gov.welsarix.centrelinkexpressplus.library.va.json.MessageType
import org.json.JSONObject

/**
 * The page asks to move the conversation to another channel; the app answers with a security token.
 */
class ChannelSwapMessage(val json: JSONObject) : AssistantMessage(MessageType.UNKNOWN) {

    override fun toString() = json.toString()
}
