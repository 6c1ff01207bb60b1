package au.gov.welsarix.elvinor.expressplus.libs.common.context

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.core.ServicesAusException
import de.greenrobot.event.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException
import java.io.InterruptedIOException

@RunWith(RobolectricTestRunner::class)
class ServicesAusExceptionHandlerTest {

    private class FlashEvent : Event()

    private val forwarded = mutableListOf<Throwable>()
    private val handler = Thread.UncaughtExceptionHandler { _, e -> forwarded.add(e) }

    @After
    fun tearDown() {
        EventBus.getDefault().removeStickyEvent(FlashEvent::class.java)
    }

    @Test
    fun theCrashHandlerForwardsProgrammingErrorsAndSwallowsIoFailures() {
        val uncaught = ServicesAusUncaughtExceptionHandler(handler)
        val state = IllegalStateException("state")

        uncaught.uncaughtException(Thread.currentThread(), state)
        uncaught.uncaughtException(Thread.currentThread(), IOException("io"))
        uncaught.uncaughtException(Thread.currentThread(), InterruptedIOException("timeout"))

        assertEquals(listOf<Throwable>(state), forwarded)
    }

    @Test
    fun aServicesExceptionWithAnEventPostsItAndOneWithoutReachesTheHandler() {
        val event = FlashEvent()
        val plain = ServicesAusException(msg = "no event")

        ServicesAusExceptionHandler.handleUncaughtException(handler, Thread.currentThread(), ServicesAusException(event, "with event"))
        ServicesAusExceptionHandler.handleUncaughtException(handler, Thread.currentThread(), plain)

        assertSame(event, EventBus.getDefault().getStickyEvent(FlashEvent::class.java))
        assertEquals(listOf<Throwable>(plain), forwarded)
    }

    @Test
    fun otherFailuresRunTheCleanupBeforeTheHandler() {
        val order = mutableListOf<String>()
        val failure = RuntimeException("other")

        ServicesAusExceptionHandler.handleUncaughtException(
            { _, e -> order.add("handler:" + e.message) }, Thread.currentThread(), failure
        ) { order.add("cleanup") }

        assertEquals(listOf("cleanup", "handler:other"), order)
        assertTrue(forwarded.isEmpty())
    }
}
