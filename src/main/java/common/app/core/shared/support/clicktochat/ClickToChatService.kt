package common.app.core.shared.support.clicktochat

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpConnectionManager
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.jscore.model.Session
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

/**
 * Click to chat for the income report: its remote config switches and codes, and the chat time
 * slots the chat server offers.
 */
class ClickToChatService {

    /**
     * Posts the request to the reserve-chat-slot address (remote config, absolute or under the base
     * URL). Gives the answer when it holds slots, otherwise "".
     */
    fun getTimeSlots(session: Session, json: String): Single<String> = Single.fromCallable {
        val response = HttpConnectionManager().postJsonNoAuth(reserveChatSlotUrl(session), json, emptyMap())
        if (!response.isSuccess) {
            Logger.tag(TAG).error("Failed to retrieve available slots: ${response.statusCode}")
            return@fromCallable ""
        }
        val body = response.bodyAsString ?: return@fromCallable ""
        val slots = JSONObject(body).optJSONArray("slots")
        if (slots != null && slots.length() > 0) body else ""
    }.subscribeOn(Schedulers.io())

    fun isDisabled(remoteConfig: RemoteConfig): Boolean = remoteConfig.getBoolean("webchat.reiPilot.hide", false)

    fun requiresUpgrade(remoteConfig: RemoteConfig): Boolean = remoteConfig.getBoolean("webchat.reiPilot.update", false)

    fun paymentCodes(remoteConfig: RemoteConfig): String = remoteConfig.getString("webchat.reiPilot.payments", "")

    fun ineligibleCodes(remoteConfig: RemoteConfig): String = remoteConfig.getString("webchat.reiPilot.ineligibilityCodes", "")

    private fun reserveChatSlotUrl(session: Session): String {
        val url = session.remoteConfig.getString("webchat.reiPilot.reserveChatSlotUrl", "")
        if (url.startsWith("http")) {
            return url
        }
        return session.baseUrl.removeSuffix("/") + (if (url.startsWith("/")) url else "/$url")
    }

    companion object {
        private const val TAG = "ClickToChatService"
    }
}
