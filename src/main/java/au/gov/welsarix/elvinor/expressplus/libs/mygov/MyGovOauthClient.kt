package au.gov.welsarix.elvinor.expressplus.libs.mygov

import android.content.Context
import android.net.Uri
import au.gov.welsarix.mygov.auth.AuthorizationType
import au.gov.welsarix.mygov.auth.events.RefreshTokenEvent
import config.AppEnvironment
import okhttp3.FormBody
import okhttp3.RequestBody
import org.json.JSONObject
import shared.app.lib.config.env.settings.ExpressPlusConfig
import java.util.UUID

/**
 * The app's OAuth client at myGov: the authorization and registration addresses (with a state
 * made for this sign-in), the token request for an authorization code or a refresh token, and
 * the tokens the token service answers. Once it holds an access token, the web view sends it
 * with the pages it loads from myGov.
 */
class MyGovOauthClient(
    context: Context,
    private val clientId: String,
    private val clientSecret: String,
    private val redirectUrl: String
) {

    private val state = UUID.randomUUID().toString()
    private var accessToken: String? = null

    fun getState(): String = state

    fun getBaseUrl(): String = AppEnvironment.instance.getMyGovDomain()

    fun getAlternateBaseUrl(): String = AppEnvironment.getIsamBaseUrl()

    fun getTokenUrl(): String = "${AppEnvironment.getIsamBaseUrl()}/sso/sps/oauth/oauth20/token"

    /** The portal's home page, which the signed-in customer lands on. */
    fun getLandingPageUrl(): String = "${ExpressPlusConfig.instance.portalUrl}/wps/myportal/mobile/"

    fun getAuthorizationUrl(): String = authorizeUri().build().toString()

    fun getRegistrationUrl(): String = authorizeUri().appendQueryParameter("prompt", "create").build().toString()

    private fun authorizeUri(): Uri.Builder = Uri.parse(getBaseUrl() + "authorize").buildUpon()
        .appendQueryParameter("response_type", "code")
        .appendQueryParameter("client_id", clientId)
        .appendQueryParameter("redirect_uri", redirectUrl)
        .appendQueryParameter("scope", "openid")
        .appendQueryParameter("state", state)

    fun createTokenRequestBody(type: AuthorizationType, code: String?): RequestBody {
        val body = FormBody.Builder()
        when (type) {
            AuthorizationType.CODE -> body
                .add("grant_type", "authorization_code")
                .add("code", code ?: "")
                .add("redirect_uri", redirectUrl)
            AuthorizationType.REFRESH_TOKEN -> body
                .add("grant_type", "refresh_token")
                .add("refresh_token", code ?: "")
        }
        return body.add("client_id", clientId).add("client_secret", clientSecret).build()
    }

    /**
     * Keeps the access token of a token service answer; an answer without one leaves none. A
     * refresh token in the answer is handed on to be kept for the next sign-in.
     */
    fun parseTokenResponse(response: String?) {
        val tokens = JSONObject(response ?: "")
        accessToken = tokens.optString("access_token").ifEmpty { null }
        tokens.optString("refresh_token").ifEmpty { null }?.let { RefreshTokenEvent(it).postSticky() }
    }

    fun getAccessToken(): String? = accessToken

    fun setAccessToken(accessToken: String?) {
        this.accessToken = accessToken
    }

    fun isAddAuthorizationHeader(): Boolean = !accessToken.isNullOrEmpty()
}
