/*
 * Fetches cards, deduction info and fringe-benefit data through the CRM profile service and shares
 * each result between callers. An atomic flag for each kind lets one caller run the service call
 * while others suspend on a CompletableDeferred that this caller completes. The profile is built
 * lazily as a DefaultProfile over a CrmProfile and kept until clearProfile.
 */
package au.gov.welsarix.elvinor.expressplus.repositories

import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.model.Card
import au.gov.welsarix.elvinor.expressplus.libs.model.json.CrmProfile
import au.gov.welsarix.elvinor.expressplus.libs.profile.model.DefaultProfile
import au.gov.welsarix.elvinor.expressplus.libs.profile.model.DeductionUserInfo
import au.gov.welsarix.elvinor.expressplus.libs.profile.model.FringeBenefit
import au.gov.welsarix.elvinor.expressplus.libs.profile.model.ProfileSource
import au.gov.welsarix.elvinor.expressplus.libs.services.CrmProfileService2
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher

class CrmProfileRepository(
    private val service: CrmProfileService2,
    private val defaultDispatcher: CoroutineDispatcher
) : ProfileRepository{

    private var cachedProfile: ProfileSource? = null
    private var pendingProfile: ProfileSource? = null

    private val cardsFetching = AtomicBoolean(false)
    private val cards: CompletableDeferred<List<Card>> = CompletableDeferred()
    private val deductionFetching = AtomicBoolean(false)
    private val deductionInfo: CompletableDeferred<DeductionUserInfo> = CompletableDeferred()
    private val fringeBenefitFetching = AtomicBoolean(false)
    private val fringeBenefit: CompletableDeferred<FringeBenefit> = CompletableDeferred()

    override suspend fun fetchCards(session: Session): List<Card> {
        if (cardsFetching.compareAndSet(false, true)) {
            try {
                service.fetchCards(session).let {
                    DhsLogger.tag("CrmProfileRepository").log("fetchCards completed with:${it.second}")
                    // The pair's second value decides caching: when false the flag is reset and
                    // only this caller gets the list, so the next call fetches again; when true
                    // the deferred is completed and all later calls get that list.
                    if (!it.second) { cardsFetching.set(false); return it.first } else cards.complete(it.first) }
            } catch (e: Throwable) {
                // Resetting the flag on failure lets a later call retry the fetch before the
                // exception propagates.
                cardsFetching.set(false)
                throw e
            }
        }
        return cards.await()
    }

    override fun getProfile(session: Session): ProfileSource {
        // Reuses the cached profile or builds a new one from pendingProfile, which is then
        // cleared.
        val p = cachedProfile ?:
            DefaultProfile(CrmProfile(service, session, pendingProfile, defaultDispatcher))
        pendingProfile = null
        if (cachedProfile == null) cachedProfile = p
        return p
    }


    override suspend fun fetchDeductionInfo(session: Session): DeductionUserInfo {
        if (deductionFetching.compareAndSet(false, true)) {
            deductionInfo.complete(service.fetchDeductionInfo(session))
        }
        return deductionInfo.await()
    }



    override suspend fun fetchFringeBenefit(session: Session): FringeBenefit {
        if (fringeBenefitFetching.compareAndSet(false, true)) {
            fringeBenefit.complete(service.fetchFringeBenefit(session))
        }
        return fringeBenefit.await()
    }

    /**
     * Only the profile is dropped; completed card, deduction and fringe-benefit results remain and
     * are still returned by later fetches.
     */
    override fun clearProfile() {
        cachedProfile = null
    }

    companion object
}
