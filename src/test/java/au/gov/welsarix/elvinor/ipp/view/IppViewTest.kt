package au.gov.welsarix.elvinor.ipp.view

import android.app.Activity
import android.os.Looper
import android.view.View
import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.elvinor.ipp.events.IppEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import server.BackendServer

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPostingWebView::class])
class IppViewTest {

    private lateinit var server: BackendServer
    private val eventBus get() = EventBusHolder.getInstance().eventBus

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        eventBus.removeStickyEvent(IppEvent::class.java)
    }

    @After
    fun tearDown() {
        server.stop()
        eventBus.removeAllStickyEvents()
    }

    private fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    private fun ippEvent(): IppEvent? = eventBus.getStickyEvent(IppEvent::class.java) as IppEvent?

    private fun showPaymentPage(gsk: String): IppView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = IppView(activity, null).apply {
            setCrn("111222333A")
            setAmountInCents("12550")
            setBaseUrl(server.baseUrl)
            setGsk(gsk)
        }
        activity.setContentView(view)
        return view
    }

    @Test
    fun aCardPaymentOpensASessionShowsThePageAndReportsThePaidResult() {
        val view = showPaymentPage("AndroidGSK")
        val page = Shadow.extract<ShadowPostingWebView>(view)
        await { page.postedUrl != null }
        assertEquals(server.baseUrl + "/ipp/demo/payment", page.postedUrl)
        assertTrue(String(page.postedData!!).matches(Regex("SessionID=[0-9a-f-]{36}&SST=SST-\\d+")))

        // The payment page sends the customer back to the app when the card is taken.
        shadowOf(view).webViewClient.onPageStarted(view, page.enterCard("4111 1111 1111 1111", "12/49", "Jordan Citizen"), null)

        await { ippEvent() != null }
        val event = ippEvent()!!
        assertFalse(event.isError)
        assertTrue(event.paymentResponse.isSuccessful)
        assertEquals("4111********1111", event.paymentResponse.status.maskedCard)
        assertTrue(event.paymentResponse.status.receipt.isNotEmpty())
        shadowOf(view).webViewClient.onPageFinished(view, "app://ipp_result")
        assertEquals(View.GONE, view.visibility)
    }

    @Test
    fun theCardHolderIsTheNameEnteredOnThePaymentPage() {
        val view = showPaymentPage("AndroidGSK")
        val page = Shadow.extract<ShadowPostingWebView>(view)
        await { page.postedUrl != null }
        shadowOf(view).webViewClient.onPageStarted(view, page.enterCard("4111111111111111", "12/49", "Robin Lee"), null)

        await { ippEvent() != null }
        assertEquals("Robin Lee", ippEvent()!!.paymentResponse.status.cardHolderName)
    }

    @Test
    fun aSessionThatCannotBeOpenedIsReportedOnceAsAnError() {
        showPaymentPage("UNKNOWN")

        await { ippEvent() != null }
        assertTrue(ippEvent()!!.isError)
        assertEquals("Failed to get session token", ippEvent()!!.message)
    }
}
