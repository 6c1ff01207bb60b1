/*
 * Assistant event that wraps a caller-supplied JSON message and never asks to open the assistant
 * at once. Priority defaults to 0, and the caller can flag it as voice-biometrics content.
 */
package au.gov.welsarix.centrelinkexpressplus.library.va.events

import au.gov.welsarix.elvinor.common.events.Event
import org.json.JSONObject

class VirtualAssistantNudgeEvent(
    override val priority: Int = 0,
    private val json: JSONObject,
    private val isVoiceBioMessage: Boolean = false
) : Event(), VirtualAssistantEvent {
    override fun isVoiceBio() = isVoiceBioMessage

    override fun openAssistantNow() = false

    override val message: JSONObject
        get() = json

    companion object {}
}
