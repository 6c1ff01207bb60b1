package au.gov.welsarix.centrelinkexpressplus.base.views.landingpage

import au.gov.welsarix.elvinor.notifications.model.NotificationReceipt
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReceiptHandlerTest {

    private val web = MockWebServer()

    @Before
    fun setUp() = web.start()

    @After
    fun tearDown() = web.shutdown()

    @Test
    fun theReceiptLiteralIsPostedToTheEndpoint() {
        web.enqueue(MockResponse().setBody("{}"))

        val result = ReceiptHandler(web.url("/receipts").toString(), NotificationReceipt("R-42")).call()

        val request = web.takeRequest()
        assertNull(result)
        assertEquals("POST", request.method)
        assertEquals("/receipts", request.path)
        assertEquals("{ \"receiptLiteral\" : \"R-42\" }", request.body.readUtf8())
    }
}
