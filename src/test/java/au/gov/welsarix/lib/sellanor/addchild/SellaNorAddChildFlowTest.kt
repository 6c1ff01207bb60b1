package au.gov.welsarix.lib.sellanor.addchild

import android.os.Looper
import app.common.core.lib.base.events.EventBusHolder
import app.core.shared.framework.support.result.DhsActivityResult
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.lib.sellanor.addchild.events.PopToStateEvent
import au.gov.welsarix.lib.sellanor.addchild.events.TransitionToViewEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The add-child flow: script states move the screens, and the script's CCM launch ends the flow. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SellaNorAddChildFlowTest {

    private val bus = EventBusHolder.getInstance().eventBus

    private fun session() = Session("cust-1", "gsk", "http://localhost", "15/12/2026", RemoteConfig(null))

    @After
    fun tearDown() {
        bus.removeAllStickyEvents()
    }

    /** A later state opens its screen; going back to an earlier one pops to the screen it left. */
    @Test
    fun forwardStatesOpenTheirScreenAndEarlierStatesArePoppedBackTo() {
        val viewModel = SellaNorAddChildViewModel(RuntimeEnvironment.getApplication(), session(), "claim-1", "guid-1")
        shadowOf(Looper.getMainLooper()).idle()

        viewModel.setState(State.fromJavaScriptState("CLAIM_DASHBOARD"))
        viewModel.setState(State.MEDICARE_DETAILS)
        val forward = bus.getStickyEvent(TransitionToViewEvent::class.java)
        assertEquals("CLAIM_DASHBOARD", forward.fromState)
        assertEquals(State.MEDICARE_DETAILS, forward.toState)
        assertEquals(R.id.action_global_medicareDetailsFragment, forward.actionId)

        viewModel.setState(State.CLAIM_DASHBOARD)
        val back = bus.getStickyEvent(PopToStateEvent::class.java)
        assertEquals("MEDICARE_DETAILS", back.fromState)
        assertEquals(R.id.addChildFragment, back.viewId)
        assertEquals(false, back.inclusive)
    }

    /** A claim id from the script finishes the flow with the CCM launch result; anything else is refused. */
    @Test
    fun launchCcmPublishesTheClaimIdOnceAndOnlyForAString() {
        val viewModel = SellaNorAddChildViewModel(RuntimeEnvironment.getApplication(), session(), "claim-1", "guid-1")
        shadowOf(Looper.getMainLooper()).idle()
        val callbacks = SellaNorAddChildCallbacks(viewModel)
        val results = viewModel.observeResult().test()

        callbacks.onLaunchCCM(42)
        results.assertNoValues()

        callbacks.onLaunchCCM("ccm-7")
        callbacks.onLaunchCCM("ccm-8")
        val result: DhsActivityResult = results.values().single()
        assertEquals(10003, result.resultCode)
        assertEquals("ccm-7", result.data!!.getStringExtra("ccmClaimIdKey"))
    }

    @Test(expected = IllegalArgumentException::class)
    fun scriptStateNamesMatchOnlyInTheirOwnCase() {
        State.fromJavaScriptState("review")
    }
}
