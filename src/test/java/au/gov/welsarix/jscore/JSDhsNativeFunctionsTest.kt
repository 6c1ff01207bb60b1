package au.gov.welsarix.jscore

import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.jscore.events.JsHistoryEvent
import de.greenrobot.event.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class JSDhsNativeFunctionsTest {

    private val engine = V8JSEngine()
    private val history = mutableListOf<JsHistoryEvent>()

    fun onEvent(event: JsHistoryEvent) {
        history += event
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        EventBus.getDefault().removeAllStickyEvents()
        engine.destroy()
    }

    @Test
    fun scriptAddsAReceiptToHistoryAndItsPromiseResolves() {
        EventBus.getDefault().register(this)
        engine.loadScript(
            """
            var app = {
                submit: function () {
                    var self = this;
                    dhsnative.addToHistory(
                        { id: 'R-77', timestamp: '2024-03-04T08:15:00', title: 'Address updated', description: 'Accepted' },
                        { resolve: function () { self.recorded = 'yes'; } });
                }
            };
            """.trimIndent(), "app"
        )
        val natives = JSDhsNativeFunctions(engine, RuntimeEnvironment.getApplication(), RemoteConfig(null), "app")
        JSSetup.registerMethods(engine, "app", natives)

        engine.callMethod("app", "submit")

        val event = history.single()
        assertEquals("R-77", event.receiptNo)
        assertEquals("2024-03-04T08:15:00", event.timestamp)
        assertEquals("Address updated", event.title)
        assertEquals("Accepted", event.outcome)
        assertEquals("yes", engine.getProperty(engine.getLibraryContext("app"), "recorded"))
    }
}
