package au.gov.welsarix.widget.enums

import org.junit.Assert.assertEquals
import org.junit.Test

class ReceiptStatusTest {

    @Test
    fun statusStringsMapIgnoringCaseAndUnknownOnesFail() {
        val pass = ReceiptStatus.fromString("pass")
        assertEquals(ReceiptStatus.SUCCESS, pass)
        assertEquals("pass", pass.statusText)
        assertEquals(ReceiptStatus.SUBMITTED, ReceiptStatus.fromString("Submitted"))
        assertEquals(ReceiptStatus.FAILED, ReceiptStatus.fromString("pending"))
        assertEquals(ReceiptStatus.FAILED, ReceiptStatus.fromBoolean(false))
    }
}
