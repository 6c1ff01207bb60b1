/*
 * Turns a raw JSON string into a typed AssistantMessage by reading its "type" field and picking
 * the matching subclass. For "webchat/status" messages, createWebchatStatus does a second dispatch
 * on the "value" field. A null input, an unrecognised type or text that fails to parse falls back
 * to UnknownMessage instead of throwing parse errors.
 */
package va.message

import app.talvitra.TalviTraMessage
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger as AppLogger
import org.json.JSONObject

object MessageFactory {

    fun create(message: String?): AssistantMessage {
        // Null input gives an UnknownMessage with an empty string, not a null message.
        if (message == null) {
            return UnknownMessage("")
        }
        try {

            val json = JSONObject(message)
            // A missing "type" reads as "" and lands in the else branch. For example,
            // {"type":"ready"} yields a ReadyMessage.
            return when (json.optString("type", "")) {
                "voiceEnrolment" -> VoiceEnrolmentMessage(json)
                "webchat/status" -> createWebchatStatus(message, json)
                "click2call" -> TalviTraMessage(json)
                "connected" -> ConnectedMessage(json)
                "updateHistory" -> UpdateHistoryMessage(json)
                "ack" -> AckMessage(json)
                "fetch" -> BackEndRequest(json)
                "ready" -> ReadyMessage(json)
                "channelSwap" -> ChannelSwapMessage(json)
                "postData" -> PostDataMessage(json)
                "trackEvent" -> TrackEventMessage(json)
                else -> UnknownMessage(message)
            }
        } catch (e: Exception) {
            // Any Exception, whether from JSON parsing or from a subclass constructor, is logged
            // at info level and answered with an UnknownMessage that holds the original text.
            AppLogger.tag("VirtualAssistantJsonMessageFactory").i(
                e,
                "Failed to parse '$message' into a JSONObject"
            )
            return UnknownMessage(message)
        }
    }

    fun createWebchatStatus(message: String, json: JSONObject): AssistantMessage {
        // These "value" keys map to the same classes as the matching top-level types. So
        // {"type":"webchat/status","value":"ready"} and {"type":"ready"} both yield a
        // ReadyMessage.
        return when (json.optString("value", "")) {
            "connecting" -> ConnectingMessage(json)
            "connected" -> ConnectedMessage(json)
            "ack" -> AckMessage(json)
            "ready" -> ReadyMessage(json)
            else -> UnknownMessage(message)
        }
    }
}
