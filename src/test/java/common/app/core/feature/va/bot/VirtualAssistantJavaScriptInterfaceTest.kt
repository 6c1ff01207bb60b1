package common.app.core.feature.va.bot

import android.content.Context
import android.os.Looper
import android.webkit.WebView
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer

@RunWith(RobolectricTestRunner::class)
class VirtualAssistantJavaScriptInterfaceTest {

    private lateinit var server: BackendServer
    private lateinit var webView: WebView
    private var ready = false
    private lateinit var bridge: VirtualAssistantJavaScriptInterface

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        webView = WebView(RuntimeEnvironment.getApplication() as Context)
        bridge = VirtualAssistantJavaScriptInterface(webView, server.baseUrl + "/") { ready = true }
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** The JSON the bridge posted to the page with window.postMessage. */
    private fun postedToPage(): JSONObject {
        val deadline = System.currentTimeMillis() + 60_000
        while (shadowOf(webView).lastEvaluatedJavascript == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val script = shadowOf(webView).lastEvaluatedJavascript!!
        assertTrue(script.startsWith("window.postMessage("))
        return JSONObject(script.removePrefix("window.postMessage(").removeSuffix(", '*')"))
    }

    @Test
    fun theAssistantsDataRequestIsAnsweredFromThePortal() {
        bridge.postMessage("""{"type":"ready"}""")
        assertTrue(ready)

        bridge.postMessage(
            JSONObject().put("type", "fetch").put("ref", "r-1").put(
                "value", JSONObject()
                    .put("url", "sap/opu/odata/sap/ZGEN_CONTACT_CHANNEL_GET_SRV;v=1/RequestSet(Appl='CCH',Channel='mob',GSK='AndroidGSK')?\$format=json")
                    .put("options", JSONObject().put("headers", JSONObject().put("Accept", "application/json")))
            ).toString()
        )

        val answer = postedToPage()
        assertEquals("r-1", answer.getString("ref"))
        assertEquals(200, answer.getInt("status"))
        assertTrue(answer.getString("result").contains("CONTACT_CHANNELS"))
    }

    @Test
    fun aPostThePortalRefusesTellsThePageTheServiceIsUnavailable() {
        bridge.postMessage(
            JSONObject().put("type", "postData").put("ref", "r-2").put(
                "value", JSONObject().put("urlPath", "no/such/service").put("data", JSONObject().put("a", 1))
            ).toString()
        )

        val answer = postedToPage()
        assertEquals("r-2", answer.getString("ref"))
        assertEquals("no/such/service", answer.getString("urlPath"))
        assertEquals("This service is unavailable at the moment. Please try again later.", answer.getString("error"))
    }

    @Test
    fun aRequestThatCannotBeMadeIsAnsweredWithAnErrorAndUnknownTextIsIgnored() {
        bridge.postMessage("not a message")
        bridge.postMessage("""{"type":"SOMETHING_ELSE","ref":"r-3"}""")
        bridge.postMessage("""{"type":"READY"}""")
        assertFalse(ready)

        bridge.postMessage(
            JSONObject().put("type", "fetch").put("ref", "r-4")
                .put("value", JSONObject().put("url", "http://127.0.0.1:1/unreachable")).toString()
        )

        val answer = postedToPage()
        assertEquals("r-4", answer.getString("ref"))
        assertTrue(answer.has("error"))
    }
}
