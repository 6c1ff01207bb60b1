package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.services

import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.model.json.TalviTraEligibility

/**
 * getAvailableSlots signals failure or no slots with "", not an exception; the session argument
 * supplies the eligibility request's url.
 */
internal interface ReiService {
    suspend fun getAvailableSlots(requestJson: String): String
    fun isReiPilotHidden(): Boolean
    fun isTalviTraUpdateEnabled(): Boolean
    fun getPaymentsConfig(): String
    fun isReiPilotUpdateEnabled(): Boolean
    fun isTalviTraHidden(): Boolean
    fun getIneligibilityCodes(): String
    suspend fun isEligibleForTalviTra(session: Session, receiptId: String): TalviTraEligibility
}
