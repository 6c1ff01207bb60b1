package au.gov.welsarix.centrelinkexpressplus.fragments.secure.profile

import androidx.lifecycle.ViewModel

import app.shared.core.feature.common.data.json.JsonResponseParser
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpConnectionManager
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

import au.gov.welsarix.elvinor.rcfg.RemoteConfig

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.withContext

/**
 * The view model for the profile page.
 */
class ProfileViewModel : ViewModel() {
    private val profileDeferred = CompletableDeferred<FragmentProfile.ProfileDetails>()

    private val saraaCheckStarted = AtomicBoolean(false)

    private val eligibilityResult = CompletableDeferred<Boolean>()

    private val pageNavigationChannel = Channel<Pair<FragmentProfile.Page, FragmentProfile.ProfileDetails>>()

    private var latestProfileData: FragmentProfile.ProfileDetails? = null

    /**
     * The flow indicating which page to navigate to.
     */
    fun getNavigationFlow(): Flow<Pair<FragmentProfile.Page, FragmentProfile.ProfileDetails>> {
        // Each navigation event reaches only one collector, even when several collect this flow.
        return pageNavigationChannel.receiveAsFlow()
    }

    /**
     * Build the URL for the UCA SRV service.
     */
    private fun buildUcaUrl(baseUrl: String, gsk: String): String {
        val url =
            "$baseUrl/sap/opu/odata/sap/ZGEN_UCA_SRV;v=1/CheckBetaPilotSet(Appl='AAC',Channel='mob',GSK='$gsk')?\$format=json"
        Logger.tag("ProfileViewModel").debug("UCA URL = '$url'")
        return url
    }

    /**
     * Check if this user is eligible for SARAA.
     *
     * @param remoteConfig the remote config.
     * @param baseUrl the base url.
     * @param gsk the gsk.
     * @return true if this user is eligible for SARAA.
     */
    suspend fun isEligibleForSaraa(
        remoteConfig: RemoteConfig,
        baseUrl: String,
        gsk: String
    ): Boolean {
        // Only the caller that flips the flag from false to true starts the lookup. Concurrent and
        // later callers skip it and wait on the same shared result.
        if (saraaCheckStarted.compareAndSet(
                false,
                true
            )
        ) {
            try {
                retrieveSaraaEligibility(
                    remoteConfig,
                    baseUrl,
                    gsk
                )
            } catch (e: CancellationException) {
                saraaCheckStarted.set(false)
                throw e
            } catch (e: Exception) {
                Logger.tag("ProfileViewModel").e("SARAA eligibility lookup failed: ${e.message}")
                eligibilityResult.complete(false)
            }
        }
        return eligibilityResult.await()
    }

    /**
     * Look up whether this user is eligible for SARAA and complete the pending eligibility result.
     *
     * @param remoteConfig the remote config.
     * @param baseUrl the base url.
     * @param gsk the gsk.
     * @return true if this call completed the pending eligibility result.
     */
    suspend fun retrieveSaraaEligibility(
        remoteConfig: RemoteConfig,
        baseUrl: String,
        gsk: String
    ) = withContext(Dispatchers.IO) {
        // When the downgrade flag is set, no network request is made and the result is false.
        if (remoteConfig.getBoolean(
                "aac.downgrade",
                false
            )
        ) {
            Logger.tag("ProfileViewModel").i("Remote config has forced the downgrade to not use SARAA")
            // A deferred completes only once, so the first answer is kept and later lookups cannot
            // change it.
            eligibilityResult.complete(false)
        } else {
            Logger.tag("ProfileViewModel").i("Checking whether this customer is eligible for SARAA....")
            val uca = buildUcaUrl(baseUrl, gsk)
            val response = HttpConnectionManager().httpGet2(uca)
            val eligible: Boolean
            if (response.isSuccess) {
                val userObj = JsonResponseParser.parse(response.bodyAsString)
                val allowed = (userObj?.getString("ALLOWED_TO_ACCESS"))
                // Only an exact "Y" counts as eligible. A missing field, an unparseable body or
                // any other value gives false.
                eligible = "Y" == allowed
            } else {
                Logger.tag("ProfileViewModel").e("Failed to post data: ${response.statusCode} ${response.bodyAsString}")
                // A failed request is treated as not eligible, so waiting callers still receive an
                // answer.
                eligible = false
            }
            Logger.tag("ProfileViewModel").i("User is eligible? $eligible")
            eligibilityResult.complete(eligible)
        }
    }

    /**
     * Wait for the profile data.
     *
     * @return the profile data.
     */
    suspend fun awaitProfileData(): FragmentProfile.ProfileDetails {
        return latestProfileData ?: profileDeferred.await()
    }

    /**
     * Update with the latest profile data.
     */
    fun updateProfileData(newData: FragmentProfile.ProfileDetails) {
        // The deferred keeps only the first data, for those who wait for it; awaitProfileData and
        // navigation then give the latest.
        if (!profileDeferred.isCompleted) {
            profileDeferred.complete(newData)
        }
        this.latestProfileData = newData
    }

    /**
     * Navigate to the page.
     */
    suspend fun navigateToFragment(page: FragmentProfile.Page) {
        val data = latestProfileData
        // A navigation request made before any profile data has arrived is dropped, not queued.
        if (data != null) {
            // The channel is a rendezvous channel, so this suspends until a collector receives the
            // pair.
            pageNavigationChannel.send(Pair(page, data))
        }
    }
}
