package au.gov.welsarix.elvinor.expressplus.app.activities.secure.viewmodels.helpers

import android.os.Looper
import au.gov.welsarix.centrelinkexpressplus.library.letters.model.Letter
import au.gov.welsarix.centrelinkexpressplus.library.letters.model.UpdateReceipt
import au.gov.welsarix.centrelinkexpressplus.library.letters.service.ContactChannel
import au.gov.welsarix.centrelinkexpressplus.library.letters.service.ContactChannelSummary
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.inbox.InboxState
import au.gov.welsarix.elvinor.expressplus.repositories.LettersRepository
import au.gov.welsarix.elvinor.expressplus.services.letters.model.InboxLetters
import au.gov.welsarix.elvinor.expressplus.services.letters.model.LettersAccount
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.jscore.model.Session
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DefaultInboxHelperTest {

    private val session = Session("111222333A", "gsk-1", "http://127.0.0.1:1", "2026-12-15", RemoteConfig("[]"))

    private fun channel(type: String, consent: Boolean) = ContactChannel().apply { this.type = type; isConsent = consent }

    private fun letter(read: Boolean) = Letter().apply { setRead(read) }

    private class Repository(val channels: List<ContactChannel>, val letters: InboxLetters) : LettersRepository {
        override suspend fun getInboxLetters(scope: CoroutineScope, session: Session) = letters
        override suspend fun getContactChannels(scope: CoroutineScope, session: Session) =
            ContactChannelSummary().apply { existingContactChannels = channels }
        override suspend fun getUpdateReceipt(scope: CoroutineScope, session: Session) = UpdateReceipt()
        override fun reset() {}
    }

    private fun check(channels: List<ContactChannel>, nomineesHidden: Boolean = false): DefaultInboxHelper {
        val letters = InboxLetters(LettersAccount(listOf(letter(false), letter(true))), listOf(LettersAccount(listOf(letter(false)))))
        val helper = DefaultInboxHelper(Repository(channels, letters), GlobalScope, session, nomineesHidden)
        runBlocking { helper.checkAndUpdateState(RuntimeEnvironment.getApplication()) }
        shadowOf(Looper.getMainLooper()).idle()
        return helper
    }

    @Test
    fun onlyAConsentingMyGovInboxChannelCountsAsSubscribed() {
        assertEquals(InboxState.UNSUBSCRIBED, check(listOf(channel("LETTERS", true))).state.value)
        assertEquals(InboxState.UNSUBSCRIBED, check(listOf(channel("MIB", false))).state.value)
        assertEquals(InboxState.ACCOUNTS, check(listOf(channel("LETTERS", false), channel("MIB", true))).state.value)
    }

    @Test
    fun unreadLettersCountOwnAndNomineeLettersAndHiddenNomineesGoStraightToTheLetters() {
        val helper = check(listOf(channel("MIB", true)), nomineesHidden = true)
        assertEquals(InboxState.LETTERS, helper.state.value)
        assertEquals(2, helper.unreadCount.value)
        assertEquals(2, helper.lettersAccount!!.getLetters().size)
    }
}
