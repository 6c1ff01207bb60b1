package app.shared.core.web.assistant.bridge.message

import org.json.JSONObject

/**
 * A voice biometrics message from the virtual assistant page, shaped
 * {"type":"voiceEnrolment","value":{"action":"...","successCount":n}}. Each is* check compares
 * value.action; a missing value matches none of them.
 */
class VoiceBioMessage(private val json: JSONObject) {

    private val value: JSONObject? = json.optJSONObject("value")
    private val action: String = value?.optString("action", "") ?: ""

    fun isTermsAndConditions() = action == "vpTermsConditions"

    fun isDecline() = action == "declineTerms"

    fun isNoAction() = action == "declineVoiceprint"

    fun isOpenView() = action == "recordVoiceprint"

    fun isFailedVoiceprint() = action == "failedVoiceprint"

    fun isSuccessVoiceprint() = action == "successVoiceprint"

    /** -1 when the message carries no count. */
    fun successCount(): Int = value?.optInt("successCount", -1) ?: -1

    fun rawMessage(): String = json.toString()
}
