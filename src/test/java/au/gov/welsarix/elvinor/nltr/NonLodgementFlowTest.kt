package au.gov.welsarix.elvinor.nltr

import android.os.Looper
import android.view.View
import app.common.core.lib.base.events.EventBusHolder
import app.mobile.core.common.ui.navigation.model.NavigationItem
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.common.events.ConfirmEvent
import au.gov.welsarix.elvinor.common.events.FinishEvent
import au.gov.welsarix.elvinor.common.events.SNAEvent
import au.gov.welsarix.elvinor.common.views.cardview.Card
import au.gov.welsarix.elvinor.nltr.choreographers.KeyboardChoreographer
import au.gov.welsarix.elvinor.nltr.events.ValidationErrorEvent
import au.gov.welsarix.elvinor.nltr.model.State
import au.gov.welsarix.elvinor.nltr.presentationmodel.NLTRPresentationModel
import au.gov.welsarix.elvinor.nltr.presentationmodel.ReviewPresentationModel
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NonLodgementFlowTest {

    private lateinit var model: NLTRPresentationModel

    @Before
    fun setUp() {
        model = NLTRPresentationModel.create(RuntimeEnvironment.getApplication(), RemoteConfig("[]"))
        model.choreographer = Choreographer(RuntimeEnvironment.getApplication(), model)
    }

    @After
    fun tearDown() {
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun anOverlayHoldsBackProceedUntilBackClosesIt() {
        model.choreographer.showOverlay(R.layout.nltr_declaration, model, null)
        idle()
        assertTrue(model.choreographer.isOverlayShown())
        assertEquals(false, model.liveProceedEnabled.value)
        val overlay = model.liveChangeSetOverlay.value!!.single()
        assertEquals("overlay", overlay.tag)
        assertEquals(listOf("Pre${R.layout.nltr_declaration}"), overlay.cards.map(Card::tag))

        assertTrue(model.handleBack())
        idle()
        assertFalse(model.choreographer.isOverlayShown())
        assertEquals(true, model.liveProceedEnabled.value)
        assertTrue(model.liveChangeSetOverlay.value!!.single().cards.isEmpty())
    }

    @Test
    fun theInitialStateShowsNoCardsAndLeavesProceedAlone() {
        assertTrue(model.choreographer.choreograph(State.INITIAL).isEmpty())
        idle()
        assertEquals(true, model.liveProceedEnabled.value)
        // lodging errors that arrive before the lodging card was shown are dropped
        model.onValidationError(ValidationErrorEvent("NLTR", 1010, "Choose a reason"))
    }

    @Test
    fun homeFinishesAtOnceButLogoutAsksFirst() {
        model.handleNavigationItem(NavigationItem().apply { label = "Home" })
        val finish = EventBusHolder.getInstance().eventBus.getStickyEvent(FinishEvent::class.java)
        assertEquals(0, finish.resultCode)

        model.handleNavigationItem(NavigationItem().apply { label = "Logout"; requiresConfirmation = true })
        val confirm = EventBusHolder.getInstance().eventBus.getStickyEvent(ConfirmEvent::class.java)
        assertEquals("Are you sure you want to logout?", confirm.message)
        confirm.onPositiveButtonClickListener.onClick()
        assertEquals(7, EventBusHolder.getInstance().eventBus.getStickyEvent(FinishEvent::class.java).resultCode)
    }

    @Test
    fun aKeyboardNeverShownLeavesTheNavigationAsItIs() {
        val keyboard = KeyboardChoreographer(model)
        keyboard.setKeyboardState(false, 0, null, true)
        keyboard.getChangeSets()
        assertTrue(model.isNavigationVisible())
    }

    @Test
    fun theReviewShowsTheReasonOnlyForAShownPersonNotLodging() {
        val review = ReviewPresentationModel(RuntimeEnvironment.getApplication(), model)
        review.setShowCustomer(true)
        review.setCustomerLodgingTaxReturn(false)
        review.setPartnerLodgingTaxReturn(false)
        idle()
        assertEquals("No", review.liveCustomerLodgingTaxReturnLiteral.value)
        assertEquals(View.VISIBLE, review.liveCustomerNonLodgeReasonVisible.value)
        // the partner is not shown, so their reason stays hidden
        assertEquals(View.GONE, review.livePartnerNonLodgeReasonVisible.value)

        review.setCustomerLodgingTaxReturn(true)
        idle()
        assertEquals("Yes", review.liveCustomerLodgingTaxReturnLiteral.value)
        assertEquals(View.GONE, review.liveCustomerNonLodgeReasonVisible.value)
    }

    @Test
    fun theSessionSentToTheScriptLeavesOutAnEmptyYear() {
        val withoutYear = JSONObject(model.buildSessionJson("111222333A", "GSK-1001", "http://localhost", "2026/12/15", "", null))
        assertEquals("111222333A", withoutYear.getString("customerId"))
        assertEquals("GSK-1001", withoutYear.getString("gsk"))
        assertFalse(withoutYear.has("financialYear"))

        val withYear = JSONObject(model.buildSessionJson("111222333A", "GSK-1001", "http://localhost", "2026/12/15", "2025", null))
        assertEquals("2025", withYear.getString("financialYear"))
    }

    @Test
    fun aFailedYearsCallReportsTheServiceUnavailable() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setResponseCode(500))
        server.start()
        try {
            model.setSession("111222333A", "GSK-1001", server.url("/").toString(), "2026/12/15", null, null)
            val task = model.retrieveNonlodgementYears(server.url("/years").toString())
            task.waitForCompletion()
            assertTrue(task.isFaulted)
            assertEquals("/years", server.takeRequest().path)
            assertNotNull(EventBusHolder.getInstance().eventBus.getStickyEvent(SNAEvent::class.java))
        } finally {
            server.shutdown()
        }
    }
}
