/*
 * Wraps ProfileRepository so view models can get cards, profile details, deduction info and
 * finances for a session, mostly by passing calls straight through. getFinances reads finances
 * from the ProfileSource that getProfile2 returns. When ignoreCache is true, it first invalidates
 * the repository's profile data.
 */
package au.gov.welsarix.elvinor.expressplus.app.activities.secure.viewmodels.helpers

import au.gov.welsarix.elvinor.expressplus.libs.common.events.HistoryEvent
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLogger
import au.gov.welsarix.elvinor.expressplus.libs.model.Card
import au.gov.welsarix.elvinor.expressplus.libs.model.json.finances.Finances
import au.gov.welsarix.elvinor.expressplus.libs.profile.model.DeductionUserInfo
import au.gov.welsarix.elvinor.expressplus.libs.profile.model.FringeBenefit
import au.gov.welsarix.elvinor.expressplus.libs.profile.model.ProfileSource
import au.gov.welsarix.elvinor.expressplus.repositories.ProfileRepository

class DefaultProfileHelper(private val profileRepository: ProfileRepository) {

    /**
     * Marks the profile data held by the repository as needing a refresh.
     */
    fun invalidateProfile() {
        AppLogger.tag("DefaultProfileHelper").debug("crmProfileDataNeedsRefreshing")
        profileRepository.invalidate()
    }

    suspend fun getCards(session: Session): List<Card> {
        return profileRepository.getCards(session)
    }

    /**
     * Fetch Profile details for the customer
     *
     * @param session  the user session to fetch
     * @return FringeBenefit details
     */
    suspend fun fetchProfileDetails(session: Session): FringeBenefit = profileRepository.fetchProfileDetails(session)

    suspend fun getFinances(
        session: Session,
        ignoreCache: Boolean
    ): Finances {
        // Invalidation must run before getProfile2. Invalidating afterwards could not affect the
        // finances already read in this call.
        if (ignoreCache) {
            invalidateProfile()
        }

        return getProfile2(session).getFinances()
    }

    /**
     * Unlike the other fetchers, this is not a suspend function, so it returns the repository's
     * ProfileSource directly; getFinances depends on it.
     */
    fun getProfile2(session: Session): ProfileSource {
        AppLogger.tag("DefaultProfileHelper").info("getProfile() called")
        return profileRepository.getProfile(session)
    }

    /**
     * Only logs that the event arrived; the event is not read.
     */
    fun onHistoryEvent(event: HistoryEvent) {
        AppLogger.tag("DefaultProfileHelper").debug("HistoryEvent received")
    }

    suspend fun getDeductionUserInfo(session: Session): DeductionUserInfo {
        return profileRepository.getDeductionUserInfo(session)
    }

    companion object
}
