package shared.app.base.feature.virtualassistant.bridge.model

import au.gov.welsarix.centrelinkexpressplus.library.va.json.MessageType
import org.json.JSONException
import org.json.JSONObject
import va.message.MessageFactory

/**
 * Reads what the virtual assistant page posts; its type ("fetch", "postData", "ready",
 * "webchat/status", ...) is the one `MessageFactory` reads. Text that is no message, or names no
 * known type, becomes an UNKNOWN message.
 */
object VaMessageParser {

    @JvmStatic
    fun parse(data: String?): VaMessage {
        if (data.isNullOrEmpty()) return VaMessage(MessageType.UNKNOWN, "")
        return try {
            val json = JSONObject(data)
            val ref = json.optString("ref")
            val type = MessageFactory.create(data).type
            when (type) {
                MessageType.FETCH_DATA -> {
                    val value = json.getJSONObject("value")
                    val options = value.optJSONObject("options") ?: JSONObject()
                    val headers = options.optJSONObject("headers") ?: JSONObject()
                    RequestData(
                        ref,
                        RequestData.Value(
                            value.getString("url"),
                            RequestData.Options(
                                if (options.has("method")) options.getString("method") else null,
                                headers.keys().asSequence().associateWith { headers.getString(it) }
                            )
                        )
                    )
                }
                MessageType.POST_DATA -> {
                    val value = json.getJSONObject("value")
                    PostData(ref, PostData.Value(value.getString("urlPath"), PostData.Body(value.getJSONObject("data").toString())))
                }
                else -> VaMessage(type, ref)
            }
        } catch (e: JSONException) {
            VaMessage(MessageType.UNKNOWN, "")
        }
    }
}
