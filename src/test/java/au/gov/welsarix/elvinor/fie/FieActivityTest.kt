package au.gov.welsarix.elvinor.fie

import au.gov.welsarix.elvinor.fie.bridge.FieJSContext
import au.gov.welsarix.elvinor.fie.events.StateChangeEvent
import au.gov.welsarix.elvinor.fie.model.State
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.jscore.model.Session
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.javascript.Context
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import shared.app.core.feature.fie.summary.SummaryView

@RunWith(RobolectricTestRunner::class)
class FieActivityTest {

    /**
     * The activity starts the flow's script engine, whose thread has a 64 KB stack: too small for
     * Rhino's first class set-up under Robolectric's instrumented classes, so it is done here first.
     */
    @Before
    fun loadRhino() {
        Context.enter()
        Context.exit()
    }

    @Test
    fun opensFromTheDashboardWithItsSessionAndShowsTheSummaryOnItsStateChange() {
        val session = Session("c1", "g1", "http://localhost/", "2026-12-15", RemoteConfig("[]"))
        val intent = FieActivity.createIntent(RuntimeEnvironment.getApplication(), session, "2026", true,
            FieActivity.LaunchFrom.DASHBOARD)
        val controller = Robolectric.buildActivity(FieActivity::class.java, intent).setup()
        try {
            val activity = controller.get()
            assertEquals("c1", activity.session.customerId)
            assertEquals("2026", activity.baseYear)
            assertTrue(activity.isEligibleForPaymentChoice)
            assertTrue(activity.didEnterViaDashboard)
            assertEquals(State.INITIAL, activity.currentState)

            // The script engine starts on its own thread and reports its first state (INITIAL) as
            // its observers are made: wait for that, so it can't come after the change made here.
            val engine = FieJSContext.getInstance()
            val deadline = System.currentTimeMillis() + 30_000
            while (engine.state == null && System.currentTimeMillis() < deadline) Thread.sleep(10)
            engine.createObservables().waitForCompletion()

            activity.onEvent(StateChangeEvent(State.SUMMARY))
            ShadowLooper.idleMainLooper()
            assertEquals(State.SUMMARY, activity.currentState)
            assertTrue(activity.contentFrame.getChildAt(0) is SummaryView)
        } finally {
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun aRecreatedScreenKeepsItsSessionAndBaseYear() {
        val session = Session("c1", "g1", "http://localhost/", "2026-12-15", RemoteConfig("[]"))
        val intent = FieActivity.build(RuntimeEnvironment.getApplication(), session, "2026", true)
        val controller = Robolectric.buildActivity(FieActivity::class.java, intent).setup()
        try {
            controller.recreate()
            val activity = controller.get()
            assertEquals("c1", activity.session.customerId)
            assertEquals("2026", activity.baseYear)
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
