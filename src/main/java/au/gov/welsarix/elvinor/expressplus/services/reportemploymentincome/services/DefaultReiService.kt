/*
 * Fetches reporting-chat slots and click-to-call eligibility over the network, and exposes pilot
 * switches and strings read from the session's remote config. Both suspend calls switch to the
 * injected coroutine context before making any request, while the config getters run on the
 * caller's thread. The slot request goes to a URL built from remote config and the constructor's
 * session base url. The eligibility request formats its URL from the session passed in instead.
 * Request and parse failures are logged and turned into an empty string or a parse of null rather
 * than thrown.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.services

import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.model.json.TalviTraEligibility
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import kotlin.coroutines.CoroutineContext

internal class DefaultReiService(
    private val dhsConnectionManager: DhsConnectionManager,
    private val session: Session,
    private val defaultContext: CoroutineContext,
) : ReiService {
    override suspend fun getAvailableSlots(requestJson: String): String {
        return withContext(defaultContext) {
            val url = buildReserveChatSlotUrl()
            // The request body is passed through untouched; this method neither builds nor checks
            // requestJson.
            val response = dhsConnectionManager.postJson(
                url,
                requestJson,
                ""
            )

            if (!response.isSuccessful()) {
                DhsLogger.tag("DefaultReiService").error("Failed to retrieve available slots: ${response.statusCode}")
                return@withContext ""
            }

            // A missing body returns "" just like a failed status, so callers cannot tell the two
            // apart.
            val jsonResponse = response.bodyAsString ?: return@withContext ""
            // A body that is not a JSON object makes JSONObject throw, which is treated as no
            // slots.
            val slots = try {
                // optJSONArray gives null when "slots" is absent or is not an array, which the
                // check below treats as no slots.
                JSONObject(jsonResponse).optJSONArray("slots")
            } catch (e: JSONException) {
                DhsLogger.tag("DefaultReiService").error("Failed to parse available slots response")
                return@withContext ""
            }
            // only hand back the response when it actually contains slots
            var result = ""
            // A present but empty array also yields "", so {"slots":[]} and an error look the same
            // to callers; on success the whole body text is returned, not just the array.
            if (slots != null && slots.length() > 0) {
                DhsLogger.tag("DefaultReiService").info("Found ${slots.length()} slots.")
                result = jsonResponse
            } else {
                DhsLogger.tag("DefaultReiService").info("No slots available.")
            }
            DhsLogger.tag("DefaultReiService").info("checkIfStaffMemberAvailable() response = '$result'")
            return@withContext result
        }
    }

    /**
     * Each boolean switch here passes false as its fallback, and each string getter passes "", for
     * keys the remote config lacks.
     */
    override fun isReiPilotHidden(): Boolean {
        val result = session.remoteConfig.getBoolean("webchat.reiPilot.hide", false)
        return result
    }

    override fun isTalviTraUpdateEnabled(): Boolean {
        val result = session.remoteConfig.getBoolean("click2call-rei.update", false)
        return result
    }

    override fun getPaymentsConfig(): String {
        val result = session.remoteConfig.getString("webchat.reiPilot.payments", "")
        return result
    }

    override fun isReiPilotUpdateEnabled(): Boolean {
        val result = session.remoteConfig.getBoolean("webchat.reiPilot.update", false)
        return result
    }

    override fun isTalviTraHidden(): Boolean {
        val result = session.remoteConfig.getBoolean("click2call-rei.hide", false)
        return result
    }

    override fun getIneligibilityCodes(): String {
        val result = session.remoteConfig.getString("webchat.reiPilot.ineligibilityCodes", "")
        return result
    }

    /**
     * This session parameter shadows the constructor's one, so the base url and gsk come
     * from the caller.
     */
    override suspend fun isEligibleForTalviTra(
        session: Session,
        receiptId: String,
    ): TalviTraEligibility {
        return withContext(defaultContext) {
            // The \$ escapes keep literal dollars, so the positional placeholders take base url,
            // gsk and receipt id; base B, gsk G1 and receipt R9 give
            // B/sap/.../CheckEligibilitySet(Appl='C2C',GSK='G1',Channel='mob',ReceiptID='R9')?$format=json.
            val path = "%1\$s/sap/opu/odata/sap/ZGEN_CLICK_TO_CALL_SRV;v=1/CheckEligibilitySet(Appl='C2C',GSK='%2\$s',Channel='mob',ReceiptID='%3\$s')?\$format=json"
            val url = String.format(
                path,
                session.baseUrl,
                session.gsk,
                receiptId,
            )

            val response = dhsConnectionManager.httpGetWithToken(
                url,
                ""
            )

            // A failed status is still parsed, with null as the body, so HTTP errors produce a
            // TalviTraEligibility instead of an exception.
            if (response.isSuccessful()) {
                TalviTraEligibility.parseJson(response.bodyAsString)
            } else {
                DhsLogger.tag("DefaultReiService").error("Failed to retrieve click to call eligibility: ${response.statusCode}")
                TalviTraEligibility.parseJson(null)
            }
        }
    }

    private fun buildReserveChatSlotUrl(): String {
        // allow either a full url or just a path to be used
        var url: String = session.remoteConfig.getString("webchat.reiPilot.reserveChatSlotUrl", "")
        // Any value starting with "http" is returned without the base url.
        if (url.startsWith("http")) {
            // it's a full url so use it as is
            DhsLogger.tag("DefaultReiService").debug("getReserveChatSlotUrl(1): '$url'")
            return url
        }
        // it's only a path so see if we need to add /
        if (!url.startsWith("/")) {
            // add / at start now
            url = "/$url"
        }
        // make sure base url does NOT end with /
        val baseUrl = session.baseUrl
        val sb = StringBuilder()
        // Only one trailing slash is dropped, so base B/ with config x/y gives B/x/y, and an empty
        // config value gives B/.
        if (baseUrl.endsWith("/")) {
            sb.append(baseUrl.substring(0, baseUrl.length - 1))
        } else {
            sb.append(baseUrl)
        }
        // build full url
        val fullUrl = sb.append(url).toString()
        DhsLogger.tag("DefaultReiService").debug("getReserveChatSlotUrl(2): '$fullUrl'")
        return fullUrl
    }
}
