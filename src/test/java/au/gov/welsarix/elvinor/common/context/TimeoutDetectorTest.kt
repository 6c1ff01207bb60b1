package au.gov.welsarix.elvinor.common.context

import android.os.Looper
import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.elvinor.common.events.SessionTimeoutEvent
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The inactivity service: a session idle for the app's timeout times out, a recent one doesn't. */
@RunWith(RobolectricTestRunner::class)
class TimeoutDetectorTest {

    private val bus get() = EventBusHolder.getInstance().eventBus

    @After
    fun tearDown() {
        Robolectric.buildIntentService(TimeoutDetector::class.java, TimeoutDetector.buildStopIntent()).handleIntent()
        bus.removeAllStickyEvents()
    }

    private fun start() {
        Robolectric.buildIntentService(TimeoutDetector::class.java, TimeoutDetector.buildStartIntent()).handleIntent()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aSessionIdleForTheTimeoutTimesOutAndARecentOneDoesNot() {
        TimeoutDetector.setLastUserInteraction(System.currentTimeMillis() - 60_000)
        start()
        assertNull(bus.getStickyEvent(SessionTimeoutEvent::class.java))

        TimeoutDetector.setLastUserInteraction(System.currentTimeMillis() - DHSApplication.sessionTimeoutMillis - 1)
        start()
        assertNotNull(bus.getStickyEvent(SessionTimeoutEvent::class.java))
    }
}
