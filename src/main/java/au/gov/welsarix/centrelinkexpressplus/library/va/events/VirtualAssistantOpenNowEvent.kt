/*
 * Assistant event that always asks for the assistant to open at once and is never voice-biometrics
 * content. Its priority defaults to the largest Int.
 */
package au.gov.welsarix.centrelinkexpressplus.library.va.events

import au.gov.welsarix.elvinor.common.events.Event
import org.json.JSONObject

class VirtualAssistantOpenNowEvent(
    override val priority: Int = Int.MAX_VALUE,
    private val json: JSONObject
) : Event(), VirtualAssistantEvent {

    companion object {
        /**
         * Copies each pair into a new JSONObject as a string, so {"a" to "1"} gives {"a":"1"} and
         * never the number 1; an empty map gives {}.
         */
        fun fromKeyValues(priority: Int = Int.MAX_VALUE, keyValues: Map<String, String>) : VirtualAssistantOpenNowEvent {
            val obj = JSONObject()
            keyValues.forEach {
                obj.put(it.key, it.value)
            }
            return VirtualAssistantOpenNowEvent(priority, obj)
        }
    }

    override fun isVoiceBio() = false

    override fun openAssistantNow() = true

    override val message: JSONObject
        get() = json
}
