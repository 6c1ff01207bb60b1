package au.gov.welsarix.elvinor.expressplus.repositories

import au.gov.welsarix.centrelinkexpressplus.library.letters.model.UpdateReceipt
import au.gov.welsarix.centrelinkexpressplus.library.letters.service.ContactChannelSummary
import au.gov.welsarix.elvinor.expressplus.services.letters.model.InboxLetters
import au.gov.welsarix.jscore.model.Session
import kotlinx.coroutines.CoroutineScope

/** The customer's letters and letters contact channels. */
interface LettersRepository {

    suspend fun getInboxLetters(scope: CoroutineScope, session: Session): InboxLetters

    suspend fun getContactChannels(scope: CoroutineScope, session: Session): ContactChannelSummary

    /** Subscribes the customer to letters in their myGov inbox (the MIB channel) and gives the update's receipt. */
    suspend fun getUpdateReceipt(scope: CoroutineScope, session: Session): UpdateReceipt

    fun reset()
}
