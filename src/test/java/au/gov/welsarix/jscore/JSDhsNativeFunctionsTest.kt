package au.gov.welsarix.jscore

import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.jscore.events.JsHistoryEvent
import de.greenrobot.event.EventBus
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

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

    @Test
    fun scriptFetchGoesThroughTheNetworkLayerAndResolvesWithTheAnswer() {
        val server = MockWebServer()
        server.start()
        try {
            server.enqueue(MockResponse().setResponseCode(201).setBody("""{"d":{"id":"9"}}"""))
            engine.loadScript(
                """
                var app = {
                    send: function (url) {
                        var self = this;
                        dhsnative.fetch(url, { method: 'POST', body: '{"a":1}', headers: { 'Content-Type': 'application/json' } },
                            { resolve: function (r) { self.status = r.status; self.text = r.text; },
                              reject: function (e) { self.error = e; } });
                    }
                };
                """.trimIndent(), "app"
            )
            JSSetup.registerMethods(engine, "app", JSDhsNativeFunctions(engine, RuntimeEnvironment.getApplication(), RemoteConfig(null), "app"))

            engine.callMethod("app", "send", server.url("/sap/opu/odata/sap/ZGEN_TEST_SRV/ItemSet").toString())

            val request = server.takeRequest(5, TimeUnit.SECONDS)!!
            assertEquals("POST", request.method)
            assertEquals("{\"a\":1}", request.body.readUtf8())
            val app = engine.getLibraryContext("app")
            val deadline = System.currentTimeMillis() + 60_000
            while (!engine.has(app, "text") && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(10)
            }
            assertEquals("""{"d":{"id":"9"}}""", engine.getProperty(app, "text"))
            assertEquals(201, (engine.getProperty(app, "status") as Number).toInt())
        } finally {
            server.shutdown()
        }
    }
}
