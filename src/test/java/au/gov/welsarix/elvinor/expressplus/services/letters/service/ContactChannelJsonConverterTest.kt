package au.gov.welsarix.elvinor.expressplus.services.letters.service

import au.gov.welsarix.centrelinkexpressplus.library.letters.service.ContactChannel
import au.gov.welsarix.centrelinkexpressplus.library.letters.service.ContactChannelSummary
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.URLCollection
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpConnectionManager
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.BackendServer

@RunWith(RobolectricTestRunner::class)
class ContactChannelJsonConverterTest {

    private lateinit var server: BackendServer
    private val converter = ContactChannelJsonConverter()
    private val urls = URLCollection()

    @Before
    fun setUp() {
        server = BackendServer.start(0)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun readChannels(): ContactChannelSummary =
        converter.parseContactChannelSummary(HttpConnectionManager().httpGet2(urls.contactChannelUrl).bodyAsString)

    @Test
    fun subscribingToOnlineLettersUpdatesTheChannelsAndGivesAReceipt() {
        val original = readChannels()
        assertEquals("LETTERS", original.existingContactChannels.single().type)
        assertFalse(original.existingContactChannels.single().isConsent)
        assertEquals("0400000123", original.phoneInfo.number)
        assertEquals("jordan.citizen@example.com", original.emailInfo.emailAddress)

        val online = ContactChannel().apply { type = "MIB"; methodCode = "EMAIL"; isConsent = true; dissentReason = "" }
        val updated = ContactChannelSummary(original).apply { existingContactChannels = listOf(online) }
        val body = converter.summariesToJson(original, updated).toString()
        val receipt = converter.parseUpdateReceipt(
            HttpConnectionManager().postJsonNoAuth(urls.contactChannelUpdateUrl, body, HashMap()).bodyAsString
        )!!

        assertTrue(receipt.isRequestSuccess)
        assertTrue(receipt.receiptNumber.isNotEmpty())
        val now = readChannels().existingContactChannels.single()
        assertEquals("MIB", now.type)
        assertTrue(now.isConsent)
    }

    @Test
    fun onlyTheUpdatedSummaryAlwaysCarriesADissentReason() {
        val channel = ContactChannel().apply { type = "LETTERS"; methodCode = ""; isConsent = false; dissentReason = "" }
        val summary = ContactChannelSummary().apply { existingContactChannels = listOf(channel) }

        val json = converter.summariesToJson(summary, summary)

        val org = json.getJSONObject("CONTACT_CHANNEL_ORG").getJSONArray("CONTACT_CHANNELS").getJSONObject(0)
        val upd = json.getJSONObject("CONTACT_CHANNEL_UPD").getJSONArray("CONTACT_CHANNELS").getJSONObject(0)
        assertFalse(org.has("DISSENT_REASON"))
        assertEquals("", upd.getString("DISSENT_REASON"))
        assertFalse(upd.has("METH_CODE"))
        assertEquals("false", upd.getString("CONSENT"))
        assertFalse(converter.contactChannelSummaryToJson(ContactChannelSummary(), false).has("CONTACT_CHANNELS"))
    }

    @Test
    fun aReceiptThatCannotBeReadIsNullAndAMissingSuccessIsAFailure() {
        assertNull(converter.parseUpdateReceipt("not json"))
        assertNull(converter.parseUpdateReceipt(null))

        val inner = JSONObject().put("DATA", JSONObject()).toString()
        val receipt = converter.parseUpdateReceipt(JSONObject().put("d", JSONObject().put("result", inner)).toString())!!
        assertFalse(receipt.isRequestSuccess)
        assertNull(receipt.receiptNumber)
    }

    @Test
    fun theEmailDateOfEffectReadIsSentBack() {
        val read = converter.jsonToContactChannelSummary(JSONObject(
            "{\"EMAIL\":{\"EMAIL_ADDRESS\":\"jordan.citizen@example.com\",\"DATE_OF_EFFECT\":\"2026-11-02\"}}"))

        val sent = converter.summariesToJson(read, read).getJSONObject("CONTACT_CHANNEL_UPD").getJSONObject("EMAIL")

        assertEquals("2026-11-02", sent.getString("DATE_OF_EFFECT"))
    }
}
