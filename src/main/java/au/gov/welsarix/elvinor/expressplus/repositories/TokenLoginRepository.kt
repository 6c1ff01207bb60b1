/*
 * Requests tokens from the ISAM OAuth token endpoint and turns the answer into a signed-in
 * session. getTokenAndStartLandingPage drives the flow: getToken sends the caller's form body on
 * the injected dispatcher, decodeTokenResponse parses the reply, and decodeJwtPayload reads the
 * claims out of id_token. The required claims are then checked before the crn, refresh token and
 * access token are handed to AccountSession, a sticky event and LoginStore. logoutCustomer is a
 * separate call to the logout path. Every URL is built from the environment's ISAM base URL at
 * call time.
 */
package au.gov.welsarix.elvinor.expressplus.repositories

import android.util.Base64
import analytics.Analytics
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AccountSession
import au.gov.welsarix.centrelinkexpressplus.events.StartLandingPageActivityEvent
import au.gov.welsarix.centrelinkexpressplus.library.login.model.LoginStore
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager
import au.gov.welsarix.mygov.auth.events.RefreshTokenEvent
import config.AppEnvironment
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.Headers
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.net.URLEncoder
import java.nio.charset.Charset

/**
 * Repository class which interacts with ISAM to request token and provide JWT token decoder functionality.
 */
object TokenLoginRepository {

    private val TAG = TokenLoginRepository::class.java.simpleName

    private fun getBaseUrl(): String {
        return AppEnvironment.getIsamBaseUrl()
    }

    private suspend fun getToken(
        code: String,
        requestBody: RequestBody,
        dhsConnectionManager : DhsConnectionManager,
        ioDispatcher : CoroutineDispatcher
    ): JSONObject? {
        // Network work runs on the injected dispatcher. Only IOException is caught here, giving
        // null, and decodeTokenResponse turns JSON problems into null as well, so callers see one
        // null for either failure.
        return withContext(ioDispatcher) {
                Logger.tag(TAG).debug("getToken called")

                val url = "${getBaseUrl()}/sso/sps/oauth/oauth20/token"

                val tokenJson: JSONObject? = try {
                    // Sent without authorization, with the caller's body and the form-encoded
                    // Content-Type.
                    val tokenResponse = dhsConnectionManager.sendRequestNoAuth(url, buildFormHeaders(), requestBody)
                    decodeTokenResponse(tokenResponse.bodyAsString)
                } catch (e: IOException) {
                    Logger.tag(TAG).exception(e, "getToken is failed.")
                    null
                }
                tokenJson
        }
    }

    suspend fun logoutCustomer(
        accessToken : String,
        dhsConnectionManager: DhsConnectionManager,
        ioDispatcher: CoroutineDispatcher
    ): String? {
        return withContext(ioDispatcher) {
            Logger.tag(TAG).debug("logoutCustomer called")

            val url = "${getBaseUrl()}/pkmslogout"
            // Returns the raw response body unparsed, or null when the request throws IOException;
            // other exceptions reach the caller.
            val logoutJsonString: String? = try {
                val tokenResponse = dhsConnectionManager.sendRequestWithHeaders(url, buildJsonHeaders(), accessToken)
                tokenResponse.bodyAsString
            } catch (e: IOException) {
                Logger.tag(TAG).exception(e, "HTTP GET call for ISAM logout (pkmslogout) failed.")
                null
            }
            logoutJsonString
        }
    }

    /**
     * A helper private function to decode id_token into JSONObject with additional access_token
     * and refresh_token properties.
     *
     * @param   responseAsString    A String in JSON format which contains a id_token (JWT).
     * @return  A JSONObject parsed from id_token, or null if it could not be parsed.
     */
    private fun decodeTokenResponse(responseAsString: String?): JSONObject? {
        // Null input yields null. Only JSONException is caught, so malformed JSON or a missing
        // id_token, access_token or refresh_token also yields null. The result is the id_token
        // claims with both tokens added, e.g. claims {"crn":"1"} become
        // {"crn":"1","access_token":"a","refresh_token":"r"}.
        var responseJSON: JSONObject? = null
        try {
            if (responseAsString != null) {
                val jwtResult = JSONObject(responseAsString)
                val idToken = jwtResult.getString("id_token")
                val jwtBody = decodeJwtPayload(idToken)
                jwtBody.put("access_token", jwtResult.getString("access_token"))
                jwtBody.put("refresh_token", jwtResult.getString("refresh_token"))
                responseJSON = jwtBody
            }
        } catch (e: JSONException) {
            Logger.tag(TAG).exception(e, "getGskFromJWT is Failed")
        }
        return responseJSON
    }

    /**
     * Helper function to build Content-Type (application/json) headers for
     * Okhttp header
     *
     * @return Headers
     */
    private fun buildJsonHeaders(): Headers {
        // Used only by logoutCustomer.
        return Headers.Builder()
            .add("Content-Type", "application/json; text/json; text/javascript; text/html; text/plain")
            .add("Accept", "application/json").build()
    }

    /**
     * Used by getToken to label the caller's request body as form-encoded.
     */
    private fun buildFormHeaders(): Headers {
        return Headers.Builder()
            .add("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
            .build()
    }

    suspend fun getTokenAndStartLandingPage(code:String,
                                            requestBody: RequestBody,
                                            dhsConnectionManager : DhsConnectionManager,
                                            ioDispatcher: CoroutineDispatcher): Boolean {
        Logger.tag(TAG).debug("getTokenAndStartLandingPage called")

        var isSuccess: Boolean
        // tokenJson is null when the request or decoding failed; then every claim below is null
        // and the blank check returns false without throwing.
        val tokenJson = getToken(code = code, requestBody = requestBody, dhsConnectionManager = dhsConnectionManager, ioDispatcher = ioDispatcher)

        try {
            // getString throws JSONException for an absent key, so every claim read here, Nominee
            // included, must be present; the "N" default applies only when tokenJson is null.
            val crn = tokenJson?.getString("crn")
            val can = tokenJson?.getString("can")
            val gsk = tokenJson?.getString("gsk")
            val accessLevel = tokenJson?.getString("level")
            val regRating = tokenJson?.getString("RegRating")
            val accessToken = tokenJson?.getString("access_token")
            val serverDate = tokenJson?.getString("serverDate")
            val isNomineeString = tokenJson?.getString("Nominee") ?: "N"
            // Case-insensitive, so "y" or "Y" marks a nominee and any other value does not.
            val isNominee = isNomineeString.uppercase() == "Y"
            // All seven values must be non-blank; e.g. a serverDate of "  " fails the login even
            // when the rest are present.
            if(crn.isNullOrBlank() || can.isNullOrBlank() || gsk.isNullOrBlank() || accessLevel.isNullOrBlank()
                || regRating.isNullOrBlank() || accessToken.isNullOrBlank() || serverDate.isNullOrBlank()){
                isSuccess = false
            } else {
                if (crn.isNotEmpty()) AccountSession.getInstance().crn = crn
                // The refresh token the answer carried is kept for the next sign-in.
                RefreshTokenEvent(tokenJson?.getString("refresh_token")).postSticky()

                postLoginEvent (crn, can, gsk, accessToken, accessLevel, regRating, isNominee)
                isSuccess = true
            }

        } catch (e: JSONException) {
            // Reached when a required claim is absent, so the login reports false instead of
            // throwing to the caller.
            Analytics.trackEvent("getToken failed")
            Logger.tag(TAG).error("Failed to get crn ir gsk from token response")
            isSuccess = false
        }
        return isSuccess
    }

    /**
     * Stores the access token URL-encoded as UTF-8, so characters such as "+" or "/" become "%2B"
     * or "%2F", then posts the landing page start event.
     */
    private fun postLoginEvent(
        crn: String, can: String, gsk: String, accessToken: String,
        accessLevel: String, regRating: String, isNominee :Boolean
    ) {
            // The landing page reads the customer from the portal, which the token signs in to.
            LoginStore.getInstance().encodedPortalToken = URLEncoder.encode(accessToken, "UTF-8")
            // Posted only after encodedPortalToken is set, so the stored token is in place before
            // the start event goes out.
            StartLandingPageActivityEvent().post()
            Logger.tag(TAG).debug("Loading ISAM context")

    }

    /**
     * A helper function to decode JWT payload.
     *
     * @param   jwtToken    A string which contains the raw JWT.
     * @return  A JSONObject derived from the JWT body.
     *
     * @throws  IllegalArgumentException    if jwtToken is not well formatted.
     * @throws  JSONException               if the JWT body is not well formatted.
     */
    private fun decodeJwtPayload(jwtToken: String): JSONObject {
        Logger.tag(TAG).debug("------------ Decode JWT ------------")
        // Splits on literal dots: "h.b.s" gives header "h" and body "b", and the third segment is
        // not read.
        val split = jwtToken.split("\\.".toRegex()).toTypedArray()
        val encodedHeader = split[0]
        val encodedBody = split[1]
        Logger.tag(TAG).debug("~~~~~~~~~ JWT Header ~~~~~~~")
        // The segments are base64url, hence URL_SAFE; the header is decoded only so it can be
        // logged.
        val headerJson =
            String(Base64.decode(encodedHeader, Base64.URL_SAFE), Charset.forName("UTF-8"))
        Logger.tag(TAG).debug("JWT Header : $headerJson")
        Logger.tag(TAG).debug("~~~~~~~~~ JWT Body ~~~~~~~")
        val bodyJson = String(
            Base64.decode(encodedBody, Base64.URL_SAFE),
            Charset.forName("UTF-8")
        )
        Logger.tag(TAG).debug("JWT Body decoded")
        // Throws JSONException if the decoded body is not a JSON object, which decodeTokenResponse
        // catches.
        return JSONObject(bodyJson)
    }
}
