package au.gov.welsarix.elvinor.jsp

import au.gov.welsarix.elvinor.jsp.model.RegularPayment
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.jscore.model.Session
import kotlinx.coroutines.runBlocking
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

/** The grant notice's payment outcome, fetched from the claims service and read by its rules. */
@RunWith(RobolectricTestRunner::class)
class JspGrantRepositoryTest {

    private val server = MockWebServer()

    @Before
    fun setUp() = server.start()

    @After
    fun tearDown() = server.shutdown()

    private fun answer(data: String) {
        val body = JSONObject().put("d", JSONObject().put("result", "{\"DATA\":$data}"))
        server.enqueue(MockResponse().setResponseCode(200).setBody(body.toString()))
    }

    private fun session() = Session("CRN1", "GSK1", server.url("").toString().removeSuffix("/"), "2024-05-01", RemoteConfig("[]"))

    @Test
    fun regularAndImmediatePaymentsAreReadWithDeductionsNegative() {
        answer(
            """{"NEXT_REPORTING_DATE":"2024-05-14","ASSESSMENT_DATE":"2024-05-01","PAYMENT":[
              {"PAYMENT_TYPE":"IMM","NET_AMOUNT":"150.5","DELIVERY_DATE":"2024-05-02"},
              {"PAYMENT_TYPE":"REG","NET_AMOUNT":"1234.5","PAY_FROM_DATE":"2024-05-01","PAY_TO_DATE":"2024-05-14",
               "PAY_COMPONENT":[{"COMPONENT_TYPE":{"LITERAL":"JobSeeker Payment"},"COMPONENT_AMOUNT":"1300"},
                                {"COMPONENT_TYPE":{"LITERAL":"Debt recovery"},"COMPONENT_AMOUNT":"65.5","DEDUCTION_TYPE":"DEBT"}]}]}"""
        )

        val outcome = runBlocking { JspGrantRepository().getGrantOutcomePaymentDetails(session(), "G1") }!!

        val request = server.takeRequest()
        assertTrue(request.path!!.startsWith("/sap/opu/odata/sap/ZGEN_CLAIMS_MODULE_SRV;v=1/GetGrantOutcomePaymentDtlsSet("))
        assertTrue(request.path!!.contains("GSK='GSK1'") && request.path!!.contains("ObjectGUID='G1'"))
        assertEquals("$1,234.50", outcome.regularPaymentAmount)
        assertEquals("2024-05-01", outcome.regularPaymentStartDate)
        assertEquals("$150.50", outcome.immediatePaymentAmount)
        assertEquals("2024-05-02", outcome.immediatePaymentDate)
        assertEquals("2024-05-14", outcome.nextReportingDate)
        assertEquals(
            listOf(
                RegularPayment("JobSeeker Payment", "$1,300.00", false, null),
                RegularPayment("Debt recovery", "-$65.50", true, "DEBT")
            ),
            outcome.regularPayments
        )
    }

    @Test
    fun anOutcomeWithoutRegularOrImmediatePaymentIsNone() {
        answer("""{"NEXT_REPORTING_DATE":"2024-05-14","ASSESSMENT_DATE":"2024-05-01","PAYMENT":[{"PAYMENT_TYPE":"ARR","NET_AMOUNT":"10"}]}""")

        assertNull(runBlocking { JspGrantRepository().getGrantOutcomePaymentDetails(session(), "G1") })
    }
}
