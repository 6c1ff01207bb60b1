/*
 * Builds one DefaultReiService from the connection manager, session and dispatcher, then answers
 * every ReiRepository member by calling that service. Each property getter calls the service again
 * on every read, so values are never cached here and can change between reads. The two suspend
 * calls hand their arguments straight through and return the service's result unchanged, with no
 * error handling of their own. Any exception or failure value therefore comes from the service.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.repositories

import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.model.json.TalviTraEligibility
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.services.DefaultReiService
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.services.ReiService
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Default implementation of [ReiRepository].
 *
 * Delegates all inputs to [reiService], and passes its responses back as per [ReiRepository].
 */
class ReiRepositoryDelegate(
    dhsConnectionManager: DhsConnectionManager,
    session: Session,
    ioDispatcher: CoroutineDispatcher
) : ReiRepository {

    /**
     * Created once per delegate and owned by it, so every call on this repository goes through the
     * same service instance, session and dispatcher.
     */
    private val reiService: ReiService = DefaultReiService(dhsConnectionManager, session, ioDispatcher)

    /** @see ReiRepository.postRequest */
    override suspend fun postRequest(requestJson: String): String {
        // The request string is passed as is to getAvailableSlots, and its string result is
        // returned without parsing or checking.
        return reiService.getAvailableSlots(requestJson)
    }

    /** @see ReiRepository.isEnabled */
    override val isEnabled: Boolean
        get() = reiService.isReiPilotHidden()

    /** @see ReiRepository.isAvailable */
    override val isAvailable: Boolean
        get() = reiService.isTalviTraUpdateEnabled()

    /** @see ReiRepository.statusMessage */
    override val statusMessage: String
        get() = reiService.getPaymentsConfig()

    /** @see ReiRepository.isSuccessful */
    override val isSuccessful: Boolean
        get() = reiService.isReiPilotUpdateEnabled()

    /** @see ReiRepository.isCached */
    override val isCached: Boolean
        get() = reiService.isTalviTraHidden()

    /** @see ReiRepository.errorMessage */
    override val errorMessage: String
        get() = reiService.getIneligibilityCodes()

    /** @see ReiRepository.fetchTalviTraEligibility */
    override suspend fun fetchTalviTraEligibility(session: Session, receiptId: String) =
        reiService.isEligibleForTalviTra(session, receiptId)
}
