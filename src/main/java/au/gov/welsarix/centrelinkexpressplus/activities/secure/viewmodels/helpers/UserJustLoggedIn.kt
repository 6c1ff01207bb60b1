/*
 * Decides after login whether to nudge the user toward voice biometric registration by querying
 * two hub endpoints in turn and, only if both allow it, returning a nudge event that carries a
 * startVoice webchat intent. The recency check runs first and short-circuits, so the enrolment
 * endpoint is only called for users who pass it. A null response from either endpoint counts as a
 * reason not to nudge.
 */
package au.gov.welsarix.centrelinkexpressplus.activities.secure.viewmodels.helpers

import au.gov.welsarix.centrelinkexpressplus.library.va.events.VirtualAssistantEvent
import au.gov.welsarix.centrelinkexpressplus.library.va.events.VirtualAssistantNudgeEvent
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import org.json.JSONObject

object UserJustLoggedIn {

    fun createStartVoiceIntent(): JSONObject {
        val obj = JSONObject()
        // Built fresh on each call, so a caller can change the returned object without affecting
        // later nudges.
        obj.put("type", "webchat/intent")
        obj.put("intent", "startVoice")
        return obj
    }

    suspend fun checkVoiceBioEligibility(hubBaseUrl: String): VirtualAssistantEvent? {

        return checkForVoiceBioRegistrationEligibility(hubBaseUrl)
    }

    private suspend fun checkForVoiceBioRegistrationEligibility(hubBaseUrl: String): VirtualAssistantEvent? {
        Logger.tag("UserJustLoggedIn").info("Checking that we're not spamming the user and they're in the right cohort...")
        if (userWasNudgedRecently(hubBaseUrl)) {
            Logger.tag("UserJustLoggedIn").info("Either this user has already been nudged recently, or they're not in the right cohort. Either way, we're not nudging them this time around.")
            return null
        }

        Logger.tag("UserJustLoggedIn").info("Checking that the user is not already enrolled")
        if (userIsAlreadyEnrolledForVoiceBio(hubBaseUrl)) {
            Logger.tag("UserJustLoggedIn").info("User is already enrolled for voice bio.")
            return null
        }

        Logger.tag("UserJustLoggedIn").info("User is eligible for voice biometric registration")
        return VirtualAssistantNudgeEvent(json = createStartVoiceIntent(), isVoiceBioMessage = true)
    }

    private suspend fun userIsAlreadyEnrolledForVoiceBio(hubBaseUrl: String): Boolean {
        //      GET hub/sso/sps/apiauthsvc/policy/mobileivrenrolment
        //
        //    Treated as enrolled unless the response says eligible = true
        val obj = au.gov.welsarix.elvinor.core.utils.NetworkUtils.instance.isamHttpGet("$hubBaseUrl/sso/sps/apiauthsvc/policy/mobileivrenrolment")
        return if (obj != null)
            // optBoolean returns false when eligible is absent or not a boolean, so such responses
            // also count as enrolled.
            !obj.optBoolean("eligible")
        else true
    }

    private suspend fun userWasNudgedRecently(hubBaseUrl: String): Boolean {
        //      GET hub/sap/opu/odata/sap/ZMOB_VOICE_BIOMETRICS_SRV;v=1/CheckEligibility?$format=json
        //
        //    Treated as nudged recently unless the response has IS_ELIGIBLE = true
        val obj = au.gov.welsarix.elvinor.core.utils.NetworkUtils.instance.rfcHttpGet("$hubBaseUrl/sap/opu/odata/sap/ZMOB_VOICE_BIOMETRICS_SRV;v=1/CheckEligibility?\$format=json")
        return obj?.let { parsed ->
            !parsed.getBoolean("IS_ELIGIBLE")
        } ?: true
    }
}
