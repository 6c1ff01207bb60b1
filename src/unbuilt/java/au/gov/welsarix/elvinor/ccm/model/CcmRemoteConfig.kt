/*
 * Holds the CCM settings taken from remote configuration: banner visibility, text and level,
 * whether the streamlined claim is hidden, and three external URLs. fromRemoteConfig builds it
 * from a RemoteConfigService. It reads each key with a default, works out the hidden flag and the
 * banner level, logs the values, and fills the constructor in order. Built directly, the defaults
 * keep the banner hidden, with empty text and INFORMATION level.
 */
package au.gov.welsarix.elvinor.ccm.model

import au.gov.welsarix.elvinor.rcfg.service.RemoteConfigService
import au.gov.welsarix.widget.models.TextMessageViewModel.BannerLevel
import shared.common.base.logging.core.Logger
import java.util.Locale

data class CcmRemoteConfig(
        val hideMessage: Boolean = true,
        val messageText: String = "",
        val messageLevel: BannerLevel = BannerLevel.INFORMATION,
        val hideStreamlineClaim: Boolean = false,
        val paymentFinderUrl: String = "",
        val lifeEventsUrl: String = "",
        val resumeClaimUrl: String = ""
) {
    companion object {
        const val CCM_MESSAGE_KEY = "ccm-msg.hide"
        const val CCM_MESSAGE_TEXT = "ccm-msg.text"
        const val CCM_STREAM_KEY = "ccm-stream.hide"
        const val PAYMENT_FINDER_URL_KEY = "paymentFinder-ext.url"
        const val LIFE_EVENTS_URL_KEY = "lifeEvents-ext.url"
        const val RESUME_CLAIM_URL_KEY = "jspStreamlinedClaim-ext.url"
        const val PARENTING_PAYMENT_URL_KEY = "ppEligibility-ext.url"

        const val TAG = "CcmRemoteConfig"

        /**
         * Matches the level without regard to case, using the English locale, so 'warning' gives
         * WARNING. Any other text, including an empty string, falls back to INFORMATION.
         */
        private fun fromString(level: String): BannerLevel {
            return when (level.toUpperCase(Locale.ENGLISH)) {
                "WARNING" -> BannerLevel.WARNING
                "ERROR" -> BannerLevel.ERROR
                else -> BannerLevel.INFORMATION
            }
        }

        fun fromRemoteConfig(remoteConfigService: RemoteConfigService): CcmRemoteConfig {
            val levelValue = remoteConfigService.getValue(CCM_MESSAGE_KEY, "", false)
            val removeBanner = remoteConfigService.getValue(CCM_MESSAGE_TEXT, "", false)
            // The banner is hidden when either the message text or the level value is blank. For
            // example, text 'Offline' with an empty level still hides it.
            val hideBanner = removeBanner.isBlank() || levelValue.isBlank()
            val hideStreamlineClaim = remoteConfigService.getBoolean(CCM_STREAM_KEY, false)

            // Each URL lookup passes the same relative path as its default value.
            val paymentsFinderUrl = remoteConfigService.getValue(
                    PAYMENT_FINDER_URL_KEY,
                    "/apps/custonline_entry/",
                    false
            )
            val lifeEventsUrl = remoteConfigService.getValue(
                    LIFE_EVENTS_URL_KEY,
                    "/apps/custonline_entry/",
                    false
            )
            val resumeClaimOnlineUrl = remoteConfigService.getValue(
                    RESUME_CLAIM_URL_KEY,
                    "/apps/custonline_entry/",
                    false
            )
            val parentingPaymentOnlineUrl = remoteConfigService.getValue(
                    PARENTING_PAYMENT_URL_KEY,
                    "/apps/custonline_entry/",
                    false
            )

            Logger.tag(TAG).log("messageLevel = '$levelValue', message = '$removeBanner', hideMessage = $hideBanner")
            Logger.tag(TAG).log("paymentsFinderUrl = '$paymentsFinderUrl', lifeEventsUrl = '$lifeEventsUrl'")
            Logger.tag(TAG).log("resumeClaimOnlineUrl = '$resumeClaimOnlineUrl', parentingPaymentOnlineUrl = '$parentingPaymentOnlineUrl'")

            // Arguments are positional and must follow the constructor order: hideMessage,
            // messageText, messageLevel, hideStreamlineClaim, then the three URLs.
            return CcmRemoteConfig(
                    hideBanner,
                    removeBanner,
                    fromString(levelValue),
                    hideStreamlineClaim,
                    paymentsFinderUrl,
                    lifeEventsUrl,
                    resumeClaimOnlineUrl
            )
        }
    }
}
