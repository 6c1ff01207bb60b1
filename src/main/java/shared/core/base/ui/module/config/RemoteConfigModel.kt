package shared.core.base.ui.module.config

import au.gov.welsarix.elvinor.rcfg.RemoteConfig

/**
 * The remote settings a flow reads through the URL builder.
 */
class RemoteConfigModel(private val remoteConfig: RemoteConfig) {

    /** Path of the online page that resumes a started claim. */
    fun resumeClaimPath(): String = remoteConfig.getString(RESUME_CLAIM_URL_KEY, DEFAULT_ONLINE_PATH)

    /** Path of the online page where a claim is made. */
    val url: String get() = remoteConfig.getString(MAKE_A_CLAIM_URL_KEY, DEFAULT_ONLINE_PATH)

    companion object {
        const val MAKE_A_CLAIM_URL_KEY = "ccmMakeAClaim-ext.url"
        const val RESUME_CLAIM_URL_KEY = "jspStreamlinedClaim-ext.url"
        const val DEFAULT_ONLINE_PATH = "/apps/custonline_entry/"
    }
}
