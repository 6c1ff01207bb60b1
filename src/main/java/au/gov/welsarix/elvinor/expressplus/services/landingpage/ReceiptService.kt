/*
 * Declares a suspending operation that acknowledges a receipt string for a session.
 */
package au.gov.welsarix.elvinor.expressplus.services.landingpage

import au.gov.welsarix.jscore.model.Session

interface ReceiptService {

    suspend fun acknowledgeReceipt(session: Session, receiptLiteral: String)
}
