/*
 * Loads the CRM profile once and shares it with every caller through one CompletableDeferred,
 * while cards and customer context pass straight through to CrmProfileRepository. getProfile uses
 * an atomic flag to pick the one caller that runs fetchProfile; that caller suspends until the
 * fetch ends, and all callers await the same deferred. refreshProfile swaps in a fresh deferred
 * and clears the flag, so the next getProfile fetches again. getFinances reads finances from the
 * shared profile, optionally forcing a refresh first.
 */
package au.gov.welsarix.centrelinkexpressplus.activities.secure.viewmodels.helpers

import au.gov.welsarix.elvinor.common.events.HistoryEvent
import au.gov.welsarix.elvinor.common.events.SNAEvent
import au.gov.welsarix.elvinor.core.ServicesAusException
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.Card
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.CustomerContext
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.Profile
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.CrmProfileResult
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.finances.Finances
import au.gov.welsarix.centrelinkexpressplus.library.repository.CrmProfileRepository
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLog
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import java.util.concurrent.atomic.AtomicBoolean

class ProfileHelper(
    private val lifecycleScope: CoroutineScope,
    baseUrl: String
)  {
    /**
     * True once a caller has claimed the current fetch; only refreshProfile clears it, so after a
     * failed fetch later getProfile calls rethrow the same exception until a refresh.
     */
    private val fetchStarted = AtomicBoolean(false)
    private var profileDeferred: CompletableDeferred<Profile> = CompletableDeferred()

    private val repository = CrmProfileRepository(baseUrl)

    suspend fun refreshProfile(sessionId: String) {
        Logger.tag("ProfileHelper").info("crmProfileDataNeedsRefreshing")
        // The new deferred is installed before the flag is cleared, so a caller that wins the flag
        // afterwards awaits this deferred; callers already awaiting the old one keep its result.
        profileDeferred = CompletableDeferred()
        fetchStarted.set(false)
        getProfile(sessionId)
    }

    suspend fun getCards(): List<Card> {
        return repository.fetchCards()
    }

    suspend fun getCustomerContext(python_hub_session: String): CustomerContext? {
        return repository.fetchCustomerContext(python_hub_session)
    }

    private suspend fun fetchProfile(sessionId: String) {
        Logger.tag("ProfileHelper").debug("fetchProfile() called")
        // Captured up front so that a refresh replacing profileDeferred mid-fetch is never
        // completed by this older result.
        val targetDeferred = profileDeferred

        val jobCrmProfile = lifecycleScope.async {
            repository.fetchCrmProfile(lifecycleScope, sessionId)
        }

        when (val profileResult = jobCrmProfile.await()) {
            is CrmProfileResult.Success -> {
                val profile = Profile(profileResult.crmProfile)
                targetDeferred.complete(profile)
            }

            else -> {
                AppLog.logError("ProfileHelper.fetchProfile", (profileResult as CrmProfileResult.Error).throwable?.message.toString())
                targetDeferred.completeExceptionally(ServicesAusException(
                    SNAEvent(true),
                    "Failed to retrieve profile"
                ))
            }
        }
    }

    suspend fun getFinances(sessionId: String, bool: Boolean): Finances? {
        if (bool) {
            refreshProfile(sessionId)
        }
        // When bool is true the refresh has already fetched and set the flag, so this call only
        // awaits that result.
        return getProfile(sessionId).crmProfile?.finances
    }

    suspend fun getProfile(sessionId: String): Profile {
        Logger.tag("ProfileHelper").debug("getProfile() called")

        // Only the first caller starts the fetch; everyone awaits the same deferred
        if (fetchStarted.compareAndSet(false, true)) {
            fetchProfile(sessionId)
        }

        Logger.tag("ProfileHelper").debug("getProfile() about to await...")
        return profileDeferred.await()
    }

    fun onHistoryEvent(event: HistoryEvent) {
        Logger.tag("ProfileHelper").info("HistoryEvent received")
    }
}
