/*
 * Holds session identifiers and an access level, fetched from the server's user-data endpoint by
 * load and parsed by parseJson with length-checked fallbacks. The portal level starts equal to
 * level and can only be lowered, by capPortalLevel, and isPortalLimited checks both values against
 * FULL_ACCESS. The object is Parcelable, writing and reading its five fields in one fixed order.
 * toJson returns the identifiers and level but not the portal level.
 */
package au.gov.welsarix.centrelinkexpressplus.library.security

import android.os.Parcel
import android.os.Parcelable
import android.webkit.CookieManager
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpConnectionManager
import app.common.base.core.telemetry.Telemetry
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.common.events.SNAEvent
import au.gov.welsarix.elvinor.core.ServicesAusException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.HashMap
import java.util.UUID

data class IsamContext(
        val crn: String,
        val can: String,
        val gsk: String,
        val level: Int,
        // defaults to [level]; lowered by [capPortalLevel]
        private var portalLevel: Int = level) : Parcelable {

    /**
     * Indicates, if the portal is limited, i.e. either [level] or the portal level is below
     * [FULL_ACCESS].
     *
     * @return `true`, when sensitive information should not be shown.
     */
    fun isPortalLimited(): Boolean = isLimited(level) || isLimited(portalLevel)

    /**
     * The user key is filled from can, which matches parseJson falling back to user when can is
     * too short. portalLevel is not written, so parsing this JSON again gives a portal level equal
     * to level.
     */
    fun toJson(): JSONObject {
        return JSONObject().apply {
            put(USER_KEY, can)
            put(CRN_KEY, crn)
            put(CAN_KEY, can)
            put(GSK_KEY, gsk)
            put(LEVEL_KEY, level)
        }
    }


    private fun isLimited(level: Int): Boolean = level < FULL_ACCESS

    /**
     * The portal level is capped at [PORTAL_LIMITED_ACCESS] level. All levels below are kept
     * as they are.
     */
    fun capPortalLevel() {
        // With FULL_ACCESS at 3 the cap is 2, so a portal level of 4 becomes 2 and a level of 1
        // stays 1. Either way, isPortalLimited then returns true.
        portalLevel = portalLevel.coerceAtMost(PORTAL_LIMITED_ACCESS)
    }

    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in createFromParcel: three strings, then level,
     * then portalLevel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(crn)
        parcel.writeString(can)
        parcel.writeString(gsk)
        parcel.writeInt(level)
        parcel.writeInt(portalLevel)
    }

    /**
     * Parcelable creator for [IsamContext]
     */
    class IsamContextCreator : Parcelable.Creator<IsamContext> {
        override fun newArray(size: Int) = arrayOfNulls<IsamContext>(size)

        override fun createFromParcel(parcel: Parcel): IsamContext =
                parcel.run {
                    IsamContext(readString(), readString(), readString(), readInt(), readInt())
                }
    }

    companion object {
        private const val TAG = "IsamContext"
        private const val USER_KEY = "user"
        private const val CAN_KEY = "can"
        private const val CRN_KEY = "crn"
        private const val GSK_KEY = "gsk"
        private const val LEVEL_KEY = "level"
        private const val GET_USER_DATA = "/sso/getUserData"

        /**
         * The lowest level that is not limited.
         */
        private const val FULL_ACCESS = 3

        /**
         * The highest portal level, see [capPortalLevel].
         */
        private const val PORTAL_LIMITED_ACCESS = FULL_ACCESS - 1

        @JvmField
        val CREATOR: Parcelable.Creator<IsamContext> = IsamContextCreator()

        /**
         * Fallbacks chain in order. A can shorter than 10 characters is replaced by user, and a
         * crn shorter than 10 by the already resolved can, so with can "12345" and no crn, both
         * become user. A gsk shorter than 5 characters gets a fresh random UUID on each parse.
         */
        fun parseJson(json: JSONObject): IsamContext {
            val user = json.optString(USER_KEY, "")
            val can = optStringOrDefault(json, CAN_KEY, 10) { user }
            val crn = optStringOrDefault(json, CRN_KEY, 10) { can }
            val gsk = optStringOrDefault(json, GSK_KEY, 5) { UUID.randomUUID().toString() }
            val level = parseLevel(json)

            return IsamContext(crn, can, gsk, level)
        }

        private fun parseLevel(json: JSONObject): Int {
            val level: String? = json.optString(LEVEL_KEY)

            // A value that doesn't parse as an Int, such as "abc", is logged and treated as
            // FULL_ACCESS, leaving the context unlimited.
            val i: Int = if (level != null) {
                try {
                    Integer.parseInt(level)
                } catch (e: NumberFormatException) {
                    Logger.tag(TAG).warn(e, "Failed to convert '${level}' into an Int")

                    // fall back to normal access level
                    FULL_ACCESS
                }
            } else {
                FULL_ACCESS
            }

            return i
        }

        private fun optStringOrDefault(json: JSONObject, key: String,
                                       minLength: Int,
                                       orDefault: () -> String): String {
            val value = json.optString(key)

            // Empty values also fail the length check, so any value shorter than minLength takes
            // the default supplied by the caller.
            return if (value == null || value.isEmpty() || value.length < minLength) {
                orDefault()
            } else {
                value
            }
        }

        /**
         * Runs the blocking request on the IO dispatcher, so coroutines on the main thread may
         * call it. The WebView cookies for baseUrl are sent as the Cookie header, so the request
         * carries the web session held in WebView.
         */
        suspend fun load(baseUrl: String): IsamContext = withContext(Dispatchers.IO) {
            val sessionDataUrl = "$baseUrl$GET_USER_DATA"
            val cookieJar = CookieManager.getInstance()
            val cookies = cookieJar.getCookie(baseUrl)

            Logger.tag(TAG).debug("Cookies present: ${!cookies.isNullOrEmpty()}")

            val headers = HashMap<String, String>(3).apply {
                put("Content-Type", "application/json; charset=UTF-8")
                put("Accept", "application/json")
                put("Cookie", cookies)
            }

            val httpClient = HttpConnectionManager()
            val response = httpClient.httpGetWithHeaders(sessionDataUrl, headers, "")

            // Recorded before the success check, so failures are reported too.
            val telemetry = Telemetry.getInstance().enterAction("getUserData")
            telemetry.reportValue("url", sessionDataUrl)
            telemetry.reportValue("result", response.isSuccess.toString())
            telemetry.leaveAction()

            // A successful response with a null body falls through to the error below, as does any
            // unsuccessful response. A JSONException from parsing the body propagates unchanged.
            if (response.isSuccess) {
                val result = response.responseAsString

                Logger.tag(TAG).debug("load: $result")

                result?.let { isamResult ->
                    return@withContext IsamContext.parseString(isamResult)
                }
            }

            val errorMessage = java.lang.String.format("Failed to load session data from '%1\$s'\n%2\$s", sessionDataUrl, response.responseAsString ?: "<null>")

            Logger.tag(TAG).error(errorMessage)
            throw ServicesAusException(SNAEvent(true), errorMessage)
        }

        private fun parseString(isamResult: String): IsamContext {
            return parseJson(JSONObject(isamResult))
        }
    }
}
