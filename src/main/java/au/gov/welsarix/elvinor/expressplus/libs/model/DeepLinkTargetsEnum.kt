package au.gov.welsarix.elvinor.expressplus.libs.model

import android.net.Uri
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import java.util.Locale

enum class DeepLinkTargetsEnum(private val omniUrl: String, private val ssoTarget: String) {
    CCM("/apps/custonline_entry/online-claims/make-a-claim/life-event-details/disaster"),
    NLTR("/apps/custonline_entry/non-lodgement-tax-return/financial-year"),
    PROFILE("/apps/custonline_entry/customer-summary/my-family"),
    /**
     * Empty paths make uriMatchesTarget always false, so UNKNOWN and NA are only returned as
     * fallbacks.
     */
    UNKNOWN("", ""), // The target of this link doesn't match any other option
    NA("", "");

    /**
     * Omni paths are the SSO target with "/omni" prepended, so CCM matches
     * "/omni/apps/custonline_entry/...".
     */
    constructor(ssoTarget: String): this("/omni$ssoTarget", ssoTarget)

    fun extractUriToForwardTo(url: String): String {
        // Matching is case-insensitive. The SSO branch returns the lowercased target, while the
        // other branches return the url as given.
        val uri = Uri.parse(url.lowercase(Locale.ENGLISH))

        return when {
            // If the deep url given is an Omni path, return it direct from here
            isOmniUri(uri) -> url

            // If the deep url is given is for SSO with a target url, forward to the Omni path from here
            isSsoUri(uri) -> uri.getQueryParameter("target") ?: url

            // Else return the url untouched
            else -> url
        }
    }

    fun uriMatchesTarget(uri: Uri): Boolean {
        return when {
            // If the url is an Omni path, does the path match this Enum's value?
            isOmniUri(uri) -> omniUrl.isNotEmpty() && uri.path == omniUrl

            // If the url is for an SSO url, does the target match this Enum's value?
            isSsoUri(uri) -> ssoTarget.isNotEmpty() && uri.getQueryParameter("target") == ssoTarget

            // Else return false because we don't know what to do with this uri
            else -> false
        }
    }

    companion object {

        private const val TAG = "DeepLinkTargetsEnum"

        fun fromUri(uriString: String?): DeepLinkTargetsEnum {
            uriString ?: return NA

            return try {
                // Lowercasing lets the path and target compare against the lowercase constants.
                val uri = Uri.parse(uriString.lowercase(Locale.ENGLISH))
                DeepLinkTargetsEnum.fromUri(uri)
            } catch (e: Exception) {
                Logger.tag(TAG).i(e, "Failed to convert '${uriString}' into a Uri")
                NA
            }
        }

        fun fromUri(uri: Uri): DeepLinkTargetsEnum {
            if (!isOmniUri(uri) && !isSsoUri(uri)) {
                Logger.tag(TAG).log("fromUri('${uri}') returning NA")
                return NA
            }

            // The first match in declaration order wins. A recognised Omni or SSO shape with no
            // matching target gives UNKNOWN.
            return values().find { it.uriMatchesTarget(uri) } ?: UNKNOWN
        }

        fun isOmniUri(uri: Uri): Boolean {
            // The trailing slash is required, so a bare "/omni" path is not treated as Omni.
            return uri.path?.startsWith("/omni/") == true
        }

        fun isSsoUri(uri: Uri): Boolean {
            return uri.path == "/sso/sps/oidc/client/clk"
        }
    }
}
