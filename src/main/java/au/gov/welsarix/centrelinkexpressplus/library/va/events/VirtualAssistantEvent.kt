/*
 * Contract for assistant events: a JSON message, a priority, and flags for immediate opening and
 * voice-biometrics content.
 */
package au.gov.welsarix.centrelinkexpressplus.library.va.events

import org.json.JSONObject

/**
 * Event interface for Virtual Assistant
 */
interface VirtualAssistantEvent {
    val priority: Int
    val message: JSONObject
    fun openAssistantNow(): Boolean
    fun isVoiceBio(): Boolean
}
