package au.gov.welsarix.elvinor.expressplus.services.frd

import android.os.Looper
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import app.common.core.lib.base.events.EventBusHolder
import app.frd.navigation.InitialingStateNavigator
import app.frd.navigation.UnsupportedStateNavigator
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.frd.events.PopToStateEvent
import au.gov.welsarix.frd.events.TransitionToViewEvent
import au.gov.welsarix.jscore.model.Session
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class FutureReportingDatesActivityTest {

    private var controller: ActivityController<FutureReportingDatesActivity>? = null
    private val session = Session("123456789A", "gsk", "http://localhost", "2026-12-15", RemoteConfig("{}"))

    private fun launch(): FutureReportingDatesActivity {
        val intent = FutureReportingDatesActivity.createIntent(RuntimeEnvironment.getApplication(), session)
        return Robolectric.buildActivity(FutureReportingDatesActivity::class.java, intent).also { controller = it }.setup().get()
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
    }

    @Test
    fun opensOnTheInitialingScreenWithTheSessionItWasGiven() {
        val activity = launch()

        assertNotNull(activity.findViewById<Toolbar>(R.id.sd_toolbar))
        assertEquals(R.id.initialingFragment, activity.findNavController(R.id.nav_host_fragment).currentDestination?.id)
        val viewModel = ViewModelProvider(activity)[FutureReportingDatesViewModel::class.java]
        assertEquals(session.customerId, viewModel.session.customerId)
    }

    @Test
    fun theSummaryStateAfterInitialisingShowsTheSummary() {
        val activity = launch()
        val viewModel = ViewModelProvider(activity)[FutureReportingDatesViewModel::class.java]

        // The first state only records where the flow is; the next one navigates from it.
        viewModel.setState(State.INITIALISING)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.initialingFragment, activity.findNavController(R.id.nav_host_fragment).currentDestination?.id)

        viewModel.setState(State.SUMMARY)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.summaryFragment, activity.findNavController(R.id.nav_host_fragment).currentDestination?.id)
        assertEquals(State.SUMMARY, viewModel.currentState)
    }

    @Test
    fun eachScreenAllowsOnlyItsOwnMoves() {
        val posted = mutableListOf<Any>()
        val subscriber = object {
            @Suppress("unused")
            fun onEvent(event: TransitionToViewEvent) {
                posted.add(event)
            }

            @Suppress("unused")
            fun onEvent(event: PopToStateEvent) {
                posted.add(event)
            }
        }
        EventBusHolder.getInstance().eventBus.register(subscriber)
        try {
            // From initialing, the summary is reached forwards by its action.
            InitialingStateNavigator().navigateTo(State.SUMMARY)
            val forward = posted.single() as TransitionToViewEvent
            assertEquals(R.id.action_initialingFragment_to_summaryFragment, forward.actionId)
            assertEquals("InitialingStateNavigator", forward.fromState)

            // From any other screen the summary is popped back to, keeping it.
            posted.clear()
            UnsupportedStateNavigator().navigateTo(State.SUMMARY)
            val back = posted.single() as PopToStateEvent
            assertEquals(R.id.summaryFragment, back.destinationId)
            assertEquals(false, back.inclusive)

            // Going back to initialising is no move at all.
            posted.clear()
            for (navigator in listOf(InitialingStateNavigator(), UnsupportedStateNavigator())) {
                try {
                    navigator.navigateTo(State.INITIALISING)
                    fail("moved to INITIALISING")
                } catch (e: RuntimeException) {
                    assertTrue(e.message!!.startsWith("Illegal state transition"))
                }
            }
            assertTrue(posted.isEmpty())
        } finally {
            EventBusHolder.getInstance().eventBus.unregister(subscriber)
        }
    }
}
