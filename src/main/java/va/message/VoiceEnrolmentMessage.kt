/*
 * Wraps a "voiceEnrolment" message and exposes "value.action" through one predicate for each known
 * action constant. Each is method compares a companion constant with the parsed action. So a
 * missing action, read as "", or an unrecognised one makes every predicate false. The raw JSON
 * stays available through toJsonString.
 */
package va.message

import au.gov.welsarix.centrelinkexpressplus.library.va.json.MessageType
import org.json.JSONObject

class VoiceEnrolmentMessage(val json: JSONObject) : AssistantMessage(MessageType.VOICE_ENROLMENT) {

    companion object {
        const val FIELD_TYPE = "voiceEnrolment"

        // value.action

        const val ACTION_DECLINE_TERMS = "declineTerms"
        const val ACTION_DECLINE_VOICEPRINT = "declineVoiceprint"
        const val ACTION_FAILED_VOICEPRINT = "failedVoiceprint"
        const val ACTION_RECORD_VOICEPRINT = "recordVoiceprint"
        const val ACTION_SUCCESS_VOICEPRINT = "successVoiceprint"
        const val ACTION_VP_TERMS_CONDITIONS = "vpTermsConditions"
    }

    /**
     * A missing or non-object "value" yields the defaults: type "voiceEnrolment", action "" and
     * successCount -1.
     */
    val value = VoiceEnrolmentValue(json.optJSONObject("value"))

    @JvmName("toJsonString")
    fun toJsonString() = json.toString()

    @JvmName("isDeclineTerms")
    fun isDeclineTerms(): Boolean {
        // The match is exact and case-sensitive, so an action of "DeclineTerms" gives false.
        return ACTION_DECLINE_TERMS == value.action
    }

    @JvmName("isDeclineVoiceprint")
    fun isDeclineVoiceprint(): Boolean {
        return ACTION_DECLINE_VOICEPRINT == value.action
    }

    @JvmName("isFailedVoiceprint")
    fun isFailedVoiceprint(): Boolean {
        return ACTION_FAILED_VOICEPRINT == value.action
    }

    @JvmName("isRecordVoiceprint")
    fun isRecordVoiceprint(): Boolean {
        return ACTION_RECORD_VOICEPRINT == value.action
    }

    @JvmName("isSuccessVoiceprint")
    fun isSuccessVoiceprint(): Boolean {
        return ACTION_SUCCESS_VOICEPRINT == value.action
    }

    @JvmName("isVpTermsConditions")
    fun isVpTermsConditions(): Boolean {
        return ACTION_VP_TERMS_CONDITIONS == value.action
    }

    // DTO classes

    class VoiceEnrolmentValue(json: JSONObject?) {
        val type = json?.optString("type", FIELD_TYPE) ?: FIELD_TYPE
        val action = json?.optString("action", "") ?: ""
        /**
         * -1 comes back when the count is absent or the value object is missing, which keeps it
         * distinct from a real count of zero.
         */
        val successCount = json?.optInt("successCount", -1) ?: -1
    }
}
