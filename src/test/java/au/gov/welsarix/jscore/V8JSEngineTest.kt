package au.gov.welsarix.jscore

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class V8JSEngineTest {

    class Holder {
        var count: Int? = null
        var label: String? = null
        var details: Map<*, *>? = null
        var untouched: String? = "kept"
    }

    class Native(private val engine: JSEngine) {
        fun load(promise: Any) {
            val resolve = (promise as com.eclipsesource.v8.V8Object).get("resolve")
            engine.createPromise(resolve, null).resolve("data")
        }
    }

    private val engine = V8JSEngine()

    @After
    fun tearDown() {
        engine.destroy()
    }

    @Test
    fun observedPropertyReachesCallbackAndUndefinedBecomesNull() {
        engine.loadScript(
            """
            var app = {
                observe: function (callback, properties) { this.callback = callback; return 'id-1'; },
                set: function (value) { this.callback({ count: value }); }
            };
            """.trimIndent(), "app"
        )
        val seen = mutableListOf<Any?>()

        val id = engine.observe<Any?>("app", "count") { seen.add(it) }
        engine.callMethod("app", "set", 3)
        engine.callMethod("app", "set", 2.5)
        engine.callMethod("app", "set")

        assertEquals("id-1", id)
        assertEquals(listOf<Any?>(3, 2.5, null), seen)
    }

    @Test
    fun scriptErrorIsLoggedAndGivesNull() {
        engine.loadScript("var app = { fail: function () { throw new Error('boom'); } };", "app")

        assertNull(engine.callMethod("app", "fail"))
    }

    @Test
    fun dispatchActionSendsNameAndArgumentList() {
        engine.loadScript(
            "var app = { dispatchAction: function (name, args) { return name + ':' + args.join(','); } };", "app"
        )

        assertEquals("save:1,a", engine.dispatchAction("app", "save", 1, "a"))
    }

    @Test
    fun bindingSpecSetsMatchingPropertiesConvertedToTheirTypes() {
        engine.loadScript(
            """
            var app = {
                observe: function (callback, properties) { this.callback = callback; return 'obs-1'; },
                push: function () { this.callback({ count: 2.0, label: 7, details: { a: 1 }, untouched: 'x' }); }
            };
            """.trimIndent(), "app"
        )
        val holder = Holder()

        val id = engine.observe(JSCallbackSpec(holder, "app", hashMapOf("count" to "count", "label" to "label", "details" to "details"), null))
        engine.callMethod("app", "push")

        assertEquals("obs-1", id)
        assertEquals(2, holder.count)
        assertEquals("7", holder.label)
        assertEquals(mapOf("a" to 1), holder.details)
        assertEquals("kept", holder.untouched)
    }

    @Test
    fun setTimeoutRunsTheScriptCallbackLater() {
        engine.registerMethodCollection(JSGlobalFunctions(engine))
        engine.loadScript("var app = { done: false, start: function () { setTimeout(function () { app.done = true; }, 10); } };", "app")

        engine.callMethod("app", "start")
        val deadline = System.currentTimeMillis() + 60_000
        while (engine.getProperty(engine.getLibraryContext("app"), "done") != true && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
        }

        assertEquals(true, engine.getProperty(engine.getLibraryContext("app"), "done"))
    }

    /** A script waiting on a promise that native code resolves sees its then-callback run. */
    @Test
    fun promiseResolvedByNativeCodeRunsItsThenCallback() {
        engine.loadScript(
            """
            var app = {
                start: function () {
                    var self = this;
                    new Promise(function (resolve, reject) { dhs.load({ resolve: resolve, reject: reject }); })
                        .then(function (value) { self.result = 'then:' + value; });
                }
            };
            """.trimIndent(), "app"
        )
        engine.registerMethod(au.gov.welsarix.jscore.model.JsMethodRegistration("dhs", Native(engine), "load", Any::class.java))

        engine.callMethod("app", "start")

        assertEquals("then:data", engine.getProperty(engine.getLibraryContext("app"), "result"))
    }

    /** A method registered on a new context after destroy is skipped rather than thrown back. */
    @Test
    fun registeringOnANewContextAfterDestroyIsSkipped() {
        engine.destroy()

        engine.registerMethod(au.gov.welsarix.jscore.model.JsMethodRegistration("dhs", Native(engine), "load", Any::class.java))
    }
}
