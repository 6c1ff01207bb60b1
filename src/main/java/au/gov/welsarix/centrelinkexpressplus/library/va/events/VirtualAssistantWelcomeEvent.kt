/*
 * Assistant event that builds a webchat welcome intent. It has the smallest Int priority and never
 * opens the assistant at once.
 */
package au.gov.welsarix.centrelinkexpressplus.library.va.events

import au.gov.welsarix.elvinor.common.events.Event
import org.json.JSONObject

class VirtualAssistantWelcomeEvent(val firstTime: Boolean) : Event(), VirtualAssistantEvent {

    companion object {
        private const val INTENT = "welcome"
        private const val TYPE = "webchat/intent"
    }

    override fun isVoiceBio() = false

    override val priority: Int
        get() = Int.MIN_VALUE

    override fun openAssistantNow() = false

    /**
     * A fresh object is built on each read, so firstTime=true gives
     * {"type":"webchat/intent","intent":"welcome","firstTime":true}.
     */
    override val message: JSONObject
        get() {
            val obj = JSONObject()
            obj.put("type", TYPE)
            obj.put("intent", INTENT)
            obj.put("firstTime", firstTime)
            return obj
        }
}
