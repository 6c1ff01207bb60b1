package au.gov.welsarix.elvinor.expressplus.repositories

import au.gov.welsarix.centrelinkexpressplus.library.letters.model.Summary
import au.gov.welsarix.centrelinkexpressplus.library.letters.model.UpdateReceipt
import au.gov.welsarix.centrelinkexpressplus.library.letters.service.ContactChannel
import au.gov.welsarix.centrelinkexpressplus.library.letters.service.ContactChannelSummary
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.URLCollection
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpConnectionManager
import au.gov.welsarix.elvinor.expressplus.services.letters.model.InboxLetters
import au.gov.welsarix.elvinor.expressplus.services.letters.model.LettersAccount
import au.gov.welsarix.elvinor.expressplus.services.letters.service.ContactChannelJsonConverter
import au.gov.welsarix.jscore.model.Session
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * Reads the portal's letter list and the letters contact channels (ZGEN_CONTACT_CHANNEL_GET_SRV) and
 * posts the channel update (ZGEN_CONTACT_CHANNEL_UPDATE_SRV) as the last read channels and the new ones.
 */
class DefaultLettersRepository(
    private val urls: URLCollection = URLCollection(),
    private val converter: ContactChannelJsonConverter = ContactChannelJsonConverter()
) : LettersRepository {

    private var channels: ContactChannelSummary? = null

    override suspend fun getInboxLetters(scope: CoroutineScope, session: Session): InboxLetters {
        val summary = Summary.parse(get(urls.onlineLettersUrl))
        return InboxLetters(
            LettersAccount(summary.customerLetterSummary.letters, summary.customerLetterSummary.name),
            summary.principalLetterSummaries.map { LettersAccount(it.letters, it.name) })
    }

    override suspend fun getContactChannels(scope: CoroutineScope, session: Session): ContactChannelSummary =
        channels ?: converter.parseContactChannelSummary(get(urls.contactChannelUrl)).also { channels = it }

    override suspend fun getUpdateReceipt(scope: CoroutineScope, session: Session): UpdateReceipt {
        val original = getContactChannels(scope, session)
        val updated = ContactChannelSummary(original)
        updated.existingContactChannels = original.existingContactChannels.filterNot { it.type == MIB } +
            ContactChannel().apply {
                type = MIB
                methodCode = original.existingContactChannels.firstOrNull { it.type == MIB }?.methodCode.orEmpty()
                isConsent = true
            }
        val json = converter.summariesToJson(original, updated).toString()
        val body = withContext(Dispatchers.IO) {
            HttpConnectionManager.getDefault().callInternalRestService(urls.contactChannelUpdateUrl, json, null, null).getBodyAsString()
        }
        val receipt = converter.parseUpdateReceipt(body) ?: UpdateReceipt()
        if (receipt.isRequestSuccess) {
            channels = null
        }
        return receipt
    }

    override fun reset() {
        channels = null
    }

    private suspend fun get(url: String): String = withContext(Dispatchers.IO) {
        val response = HttpConnectionManager.getDefault().httpGet2(url)
        if (!response.isSuccessful) {
            throw IOException("${response.statusCode} from $url")
        }
        response.getBodyAsString()
    }

    companion object {
        /** The myGov inbox channel: letters go to the customer's myGov inbox. */
        private const val MIB = "MIB"
    }
}
