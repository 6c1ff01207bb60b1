package au.gov.welsarix.jscore

import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.jscore.annotations.JsAction
import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.jscore.events.JsAlertEvent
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
class JSSetupTest {

    class Screen {
        @JsBinding
        var title: String? = null

        val saved = mutableListOf<String>()

        @JsAction
        fun onSaved(id: String) {
            saved += id
        }
    }

    private val engine = V8JSEngine()
    private val alerts = mutableListOf<JsAlertEvent>()

    fun onEvent(event: JsAlertEvent) {
        alerts += event
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        EventBus.getDefault().removeAllStickyEvents()
        engine.destroy()
    }

    @Test
    fun annotatedMethodsAndFieldsAreJoinedToTheScriptContext() {
        engine.loadScript(
            """
            var app = {
                observe: function (callback, properties) { this.callback = callback; return 'o1'; },
                save: function () { this.onSaved('r1'); this.callback({ title: 'Done' }); }
            };
            """.trimIndent(), "app"
        )
        val screen = Screen()

        val ids = JSSetup.processAnnotations(engine, screen, "app")
        engine.callMethod("app", "save")

        assertEquals(listOf("o1"), ids)
        assertEquals(listOf("r1"), screen.saved)
        assertEquals("Done", screen.title)
    }

    @Test
    fun scriptAlertReachesTheScreenAndOkGoesBackToTheScript() {
        EventBus.getDefault().register(this)
        engine.loadScript(
            """
            var app = {
                warn: function () { this.onAlert('a1', 'Title', 'Message'); },
                didDismissAlert: function (id) { this.dismissed = id; }
            };
            """.trimIndent(), "app"
        )
        val common = JSCommonFunctions("app", RuntimeEnvironment.getApplication(), engine, RemoteConfig(null))
        JSSetup.registerMethods(engine, "app", common)

        engine.callMethod("app", "warn")
        val alert = alerts.single()
        alert.onOkButtonClickListener!!.run()

        assertEquals("OK", alert.okButtonText)
        assertEquals("Message", alert.message)
        assertEquals("a1", engine.getProperty(engine.getLibraryContext("app"), "dismissed"))
    }

    /** A countdown started again under its id before the first one ends can still be stopped by that id. */
    @Test
    fun aCountdownStartedAgainUnderItsIdIsStillStopped() {
        engine.loadScript("var app = { ends: 0, didCompleteCountdown: function (id) { this.ends++; }, count: function () { return this.ends; } };", "app")
        val common = JSCommonFunctions("app", RuntimeEnvironment.getApplication(), engine, RemoteConfig(null))
        val ends = { (engine.callMethod("app", "count") as Number).toInt() }
        val waitFor = { count: Int ->
            val deadline = System.currentTimeMillis() + 10_000
            while (ends() < count && System.currentTimeMillis() < deadline) Thread.sleep(10)
        }

        common.onCountdown("c1", 0.2)
        common.onCountdown("c1", 60.0)
        waitFor(1)
        // the first countdown's end is wholly handled before the stop
        Thread.sleep(200)
        common.onStopCountdown("c1")
        waitFor(2)

        assertEquals(2, ends())
    }
}
