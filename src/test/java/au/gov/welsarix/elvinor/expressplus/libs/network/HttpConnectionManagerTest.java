package au.gov.welsarix.elvinor.expressplus.libs.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import au.gov.welsarix.elvinor.network.HttpResponse;
import au.gov.welsarix.elvinor.network.UpgradeException;
import au.gov.welsarix.elvinor.network.events.UpgradeEvent;
import de.greenrobot.event.EventBus;
import kotlinx.coroutines.Dispatchers;
import okhttp3.Headers;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

/** Requests go to a MockWebServer on this machine; its URL stands in for the backend base URL. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HttpConnectionManagerTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private String url(String path) {
        return server.url(path).toString();
    }

    @Test
    public void postJsonSendsTokenAndJsonAndReadsTheResponse() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(200).setBody("{\"d\":{\"ok\":true}}"));

        HttpResponse response = HttpConnectionManager.getDefault()
                .postJson(url("/sap/opu/odata/sap/ZGEN_TEST_SRV;v=1/ItemSet"), "{\"a\":1}", "tok123");

        assertTrue(response.isSuccess());
        assertEquals(200, response.getStatusCode());
        assertEquals("{\"d\":{\"ok\":true}}", response.getBodyAsString());

        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("bearer tok123", request.getHeader("Authorization"));
        assertEquals("mob", request.getHeader("x-requested-with"));
        assertEquals("application/json; charset=UTF-8", request.getHeader("Content-Type"));
        assertEquals("{\"a\":1}", request.getBody().readUtf8());
    }

    @Test
    public void goneOrVersionForbiddenRaisesTheUpgradePath() throws Exception {
        HttpConnectionManager manager = HttpConnectionManager.getDefault();

        server.enqueue(new MockResponse().setResponseCode(410));
        try {
            manager.httpGetWithToken(url("/svc"), "tok");
            fail("410 must raise UpgradeException");
        } catch (UpgradeException expected) {
            assertNotNull(EventBus.getDefault().getStickyEvent(UpgradeEvent.class));
        }

        EventBus.getDefault().removeAllStickyEvents();
        server.enqueue(new MockResponse().setResponseCode(403)
                .setBody("{\"error\":{\"message\":{\"value\":\"App version not supported\"}}}"));
        try {
            manager.httpGet2(url("/svc"));
            fail("403 naming the version must raise UpgradeException");
        } catch (UpgradeException expected) {
            assertNotNull(EventBus.getDefault().getStickyEvent(UpgradeEvent.class));
        }

        // A 403 for any other reason, or naming "Version" in another case, is an ordinary failure.
        EventBus.getDefault().removeAllStickyEvents();
        server.enqueue(new MockResponse().setResponseCode(403)
                .setBody("{\"error\":{\"message\":{\"value\":\"Version not supported\"}}}"));
        server.enqueue(new MockResponse().setResponseCode(403).setBody("not json"));
        assertFalse(manager.httpGet2(url("/svc")).isSuccess());
        assertEquals(403, manager.httpGet2(url("/svc")).getStatusCode());
        assertNull(EventBus.getDefault().getStickyEvent(UpgradeEvent.class));
    }

    @Test
    public void aBodyCutOffMidwayCountsAsAServerError() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(200).setBody("{\"d\":\"" + "x".repeat(100_000) + "\"}")
                .setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY));

        HttpResponse response = HttpConnectionManager.getDefault().httpGetWithToken(url("/big"), "tok");

        assertEquals(500, response.getStatusCode());
        assertFalse(response.isSuccess());
    }

    @Test
    public void methodAndBodyDecideTheHttpVerb() throws Exception {
        HttpConnectionManager manager = HttpConnectionManager.getDefault();
        Headers headers = new Headers.Builder().add("Accept", "application/json").build();

        server.enqueue(new MockResponse().setResponseCode(204));
        manager.sendRequestWithMethod(url("/item(1)"), headers, "DELETE", "tok");
        assertEquals("DELETE", server.takeRequest().getMethod());

        server.enqueue(new MockResponse().setResponseCode(200));
        Map<String, String> custom = new HashMap<>();
        custom.put("Content-Type", "text/plain");
        manager.callService(url("/item"), "hello", custom, "PUT", "tok");
        RecordedRequest put = server.takeRequest();
        assertEquals("PUT", put.getMethod());
        assertTrue(put.getHeader("Content-Type").startsWith("text/plain"));
        assertNull(put.getHeader("Accept"));

        try {
            manager.sendRequestWithMethod(url("/item"), headers, "PUT", "tok");
            fail("PUT without a body must be refused");
        } catch (IllegalArgumentException expected) {
        }
        try {
            manager.sendRequestWithMethod(url("/item"), headers, "get", "tok");
            fail("method names are case-sensitive");
        } catch (IllegalArgumentException expected) {
        }
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void bodiesAreRecordedInTheSessionLogOnlyOutsideProduction() throws Exception {
        Logger.setEnabled(true);
        DhsLogger.INSTANCE.setEnabled(true);
        DhsLogger.INSTANCE.startSession(Dispatchers.getIO());
        assertTrue(BodyLoggerProvider.getInstance().get() instanceof au.gov.welsarix.elvinor.network.BodyLogger);

        server.enqueue(new MockResponse().setResponseCode(200).setBody("{}"));
        String target = url("/logged");
        new HttpConnectionManager(HttpClient.getInstance(), BodyLoggerProvider.getInstance().get())
                .postJson(target, "{\"x\":2}", "tok");

        assertEquals("POST", DhsLogger.INSTANCE.getSessionRequests().findRequestForUrl(target).method());

        Logger.setEnabled(false);
        try {
            assertTrue(BodyLoggerProvider.getInstance().get() instanceof ProdBodyLogger);
        } finally {
            Logger.setEnabled(true);
            DhsLogger.INSTANCE.setEnabled(false);
        }
    }
}
