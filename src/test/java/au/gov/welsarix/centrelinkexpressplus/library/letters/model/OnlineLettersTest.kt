package au.gov.welsarix.centrelinkexpressplus.library.letters.model

import au.gov.welsarix.centrelinkexpressplus.library.portal.model.URLCollection
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpConnectionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.BackendServer

@RunWith(RobolectricTestRunner::class)
class OnlineLettersTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start(0)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun fetchSummary(): Summary =
        Summary.parse(HttpConnectionManager().httpGet2(URLCollection().onlineLettersUrl).bodyAsString)

    @Test
    fun listsOwnAndNomineeLettersAndOpensOneAsPdf() {
        val summary = fetchSummary()

        val own = summary.customerLetterSummary
        assertEquals("Jordan Citizen", own.name)
        assertEquals(listOf("Payment summary", "Study review request"), own.letters.map { it.description })
        assertEquals(1, own.unreadCount)
        val nominee = summary.principalLetterSummaries.single()
        assertEquals("Alex Nominator", nominee.name)
        assertEquals("Rent assistance changes", nominee.letters.single().description)

        val letter = own.letters[0]
        assertEquals("20 November 2026", letter.displayableDate)
        assertTrue(letter.url.startsWith(server.baseUrl + "/"))
        val pdf = HttpConnectionManager().httpGet2(letter.url)
        assertEquals("application/pdf", pdf.headers["Content-Type"])
        assertEquals("%PDF", String(pdf.body, 0, 4, Charsets.ISO_8859_1))

        assertTrue(fetchSummary().customerLetterSummary.letters[0].isRead)
    }

    @Test
    fun aLetterWithoutInsertsHasNoAttachments() {
        val letters = fetchSummary().customerLetterSummary.letters

        assertTrue(letters[0].hasAttachments())
        assertFalse(letters[1].hasAttachments())
    }
}
