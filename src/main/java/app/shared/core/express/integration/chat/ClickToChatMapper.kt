package app.shared.core.express.integration.chat

import au.gov.welsarix.centrelinkexpressplus.library.va.events.VirtualAssistantEvent
import au.gov.welsarix.centrelinkexpressplus.library.va.events.VirtualAssistantOpenNowEvent
import au.gov.welsarix.elvinor.core.events.NewClickToChat
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import org.json.JSONException
import org.json.JSONObject

/**
 * Turns a click-to-chat request into the event that opens the virtual assistant with its message.
 */
object ClickToChatMapper {

    /** Null when the request's JSON is not an object. */
    @JvmStatic
    fun toVirtualAssistantEvent(event: NewClickToChat): VirtualAssistantEvent? =
        try {
            VirtualAssistantOpenNowEvent(json = JSONObject(event.json))
        } catch (e: JSONException) {
            Logger.tag("ClickToChatMapper").exception(e, "Click to chat JSON is not an object: ${event.json}")
            null
        }
}
