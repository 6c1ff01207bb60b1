package au.gov.welsarix.jscore.events

import de.greenrobot.event.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class JsEventTest {

    class AlertScreen {
        val alerts = mutableListOf<JsAlertEvent>()

        fun onEvent(event: JsAlertEvent) {
            alerts += event
        }
    }

    private val screens = mutableListOf<AlertScreen>()

    private fun screen(sticky: Boolean): AlertScreen = AlertScreen().also {
        if (sticky) EventBus.getDefault().registerSticky(it) else EventBus.getDefault().register(it)
        screens += it
    }

    @After
    fun tearDown() {
        screens.forEach { EventBus.getDefault().unregister(it) }
        EventBus.getDefault().removeAllStickyEvents()
    }

    /** A script's alert reaches the screen subscribed on the default bus. */
    @Test
    fun postedEventReachesSubscriber() {
        val screen = screen(sticky = false)
        val event = JsAlertEvent(message = "Check your details")

        event.post()

        assertEquals(listOf(event), screen.alerts)
    }

    @Test
    fun stickyEventReachesLaterSubscriberUntilRemoved() {
        val event = JsAlertEvent(message = "Saved")
        event.postSticky()

        val early = screen(sticky = true)
        event.removeSticky()
        val late = screen(sticky = true)

        assertSame(event, early.alerts.single())
        assertTrue(late.alerts.isEmpty())
    }
}
