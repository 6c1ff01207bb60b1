package au.gov.welsarix.elvinor.dortavan.presentationmodel

import android.os.Looper
import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.elvinor.dortavan.events.NavigateToReceipt
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer

@RunWith(RobolectricTestRunner::class)
class DortaVanPresentationModelTest {

    class Received {
        val events = ArrayList<Any>()
        fun onEvent(event: NavigateToReceipt) {
            events.add(event)
        }
    }

    private lateinit var server: BackendServer
    private val received = Received()

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        EventBusHolder.getInstance().eventBus.register(received)
    }

    @After
    fun tearDown() {
        EventBusHolder.getInstance().eventBus.unregister(received)
        DortaVanPresentationModel.removeModel()
        server.stop()
    }

    @Test
    fun retrievedPaymentDestinationBecomesTheVerifyDataAndAFailedUpdateLeadsToTheReceipt() {
        val model = DortaVanPresentationModel.getInstance()
        model.onNeedsRetrieve(server.baseUrl + "/sap/opu/odata/sap/ZGEN_MYPROFILE_SRV/FinancesDetailsSet(GSK='GSK-1001')")

        val deadline = System.currentTimeMillis() + 60_000
        while (model.custpaymentdestidata_verify == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val verify = model.custpaymentdestidata_verify
        assertNotNull(verify)
        assertEquals("J L CITIZEN", verify!!.accountName)
        assertEquals("062000", verify.bsb)
        assertEquals("12345678", verify.accountNumber)
        assertTrue(verify.hasBankDetails)

        model.onUpdateFailed("rejected")
        assertEquals(false, verify.success)
        assertEquals(1, received.events.size)
    }
}
