package app.dls

import au.gov.welsarix.elvinor.expressplus.libs.network.HttpConnectionManager
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class DefaultDlsServiceTest {

    private val web = MockWebServer()
    private val service = DefaultDlsService(HttpConnectionManager())

    @Before
    fun setUp() = web.start()

    @After
    fun tearDown() = web.shutdown()

    /** The service's answer: {"d":{"result":"<inner JSON text>"}}. */
    private fun answer(inner: String) {
        val body = JSONObject().put("d", JSONObject().put("result", inner)).toString()
        web.enqueue(MockResponse().setBody(body).setHeader("Content-Type", "application/json"))
    }

    private val url get() = web.url("/dls").toString()

    @Test
    fun categoriesAreReadWithTheirNestedItems() {
        answer("""{"DATA":[{"TITLE":"Income","CODE":"INC","ITEMS":[{"TITLE":"Payslip","CODE":"PAY"}]},{"TITLE":"Rent","CODE":"RNT"}]}""")

        val task = service.fetchRecords(url, "token").also { it.waitForCompletion() }

        assertEquals(listOf("Income", "Rent"), task.result.map { it.title })
        assertEquals("PAY", task.result[0].items!!.single().code)
    }

    @Test
    fun aFlagIsReadAndAMissingFlagOrDataFailsTheTask() {
        answer("""{"DATA":{"EV_FLAG":true}}""")
        answer("""{"DATA":{}}""")
        answer("""{"OTHER":1}""")

        assertTrue(service.checkFlag(url, "token").also { it.waitForCompletion() }.result)
        assertTrue(service.checkFlag(url, "token").also { it.waitForCompletion() }.isFaulted)
        assertTrue(service.checkFlag(url, "token").also { it.waitForCompletion() }.isFaulted)
    }

    @Test
    fun uploadGivesReceiptAndTimeWhenPresentAndFailsOnABadTimestamp() {
        val file = kotlin.io.path.createTempFile(suffix = ".pdf").toFile().apply { writeText("%PDF-1.4") }
        answer("""{"DATA":{"EV_RECEIPT_NO":"123","EV_TIMESTAMP":"20261214093005"}}""")
        answer("""{"DATA":{}}""")
        answer("""{"DATA":{"EV_TIMESTAMP":"14/12/2026"}}""")
        web.enqueue(MockResponse().setResponseCode(500).setBody("down"))

        val full = service.uploadFile(url, file.path, "application/pdf", null, "token").also { it.waitForCompletion() }.result
        assertEquals("123", full.reference)
        val time = Calendar.getInstance().apply { time = full.uploadDate!! }
        assertEquals(listOf(2026, 11, 14, 9, 30, 5), listOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND).map { time.get(it) })
        val bare = service.uploadFile(url, file.path, "application/pdf", null, "token").also { it.waitForCompletion() }.result
        assertTrue(bare.isSuccess)
        assertNull(bare.reference)
        assertTrue(service.uploadFile(url, file.path, "application/pdf", null, "token").also { it.waitForCompletion() }.isFaulted)
        assertTrue(service.uploadFile(url, file.path, "application/pdf", null, "token").also { it.waitForCompletion() }.isFaulted)
    }
}
