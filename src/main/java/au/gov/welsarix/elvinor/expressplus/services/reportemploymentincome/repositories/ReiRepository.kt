package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.repositories

import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.model.json.TalviTraEligibility

/**
 * Exposes the Rei service settings and requests to the rest of the app.
 */
interface ReiRepository {
    /**
     * In ReiRepositoryDelegate this is read from ReiService.isReiPilotHidden on every access.
     */
    val isEnabled: Boolean

    val isAvailable: Boolean

    val statusMessage: String

    val isSuccessful: Boolean

    val isCached: Boolean

    /**
     * In ReiRepositoryDelegate this is backed by ReiService.ineligibilityCodes and read on every
     * access.
     */
    val errorMessage: String

    /**
     * Sends the [requestJson] to the Rei service.
     *
     * @param requestJson - The serialised request.
     *
     * @return [String] containing the serialised response.
     */
    suspend fun postRequest(
        requestJson: String
    ): String

    /**
     * Fetches the TalviTra eligibility for the given [session] and [receiptId].
     */
    suspend fun fetchTalviTraEligibility(session: Session, receiptId: String): TalviTraEligibility
}
