package au.gov.welsarix.scriptv8.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import au.gov.welsarix.elvinor.rcfg.RemoteConfig;
import au.gov.welsarix.scriptcommon.lib.DhsJavaMethodCallback;
import au.gov.welsarix.scriptcommon.lib.events.JsAlertEvent;

import de.greenrobot.event.EventBus;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class V8DhsScriptExtensionsTest {

    public static class Callbacks {
        public final List<String> results = new ArrayList<>();

        public void onResult(String result) {
            results.add(result);
        }
    }

    /** A feature bridge as the features write them; its common callbacks stay global. */
    static class Bridge extends V8DhsScriptExtensions {
        final Callbacks callbacks = new Callbacks();
        boolean initialised;

        @Override
        public List<DhsJavaMethodCallback> getJavaCallbackMethods() {
            return null;
        }

        @Override
        public List<DhsJavaMethodCallback> getGlobalJavaCallbackMethods() {
            List<DhsJavaMethodCallback> methods = new ArrayList<>();
            methods.add(DhsJavaMethodCallback.create(callbacks, "onResult", String.class));
            return methods;
        }

        @Override
        public String getLibraryContextName() {
            return "";
        }

        @Override
        public String getInitJsFunctionName() {
            return "";
        }

        @Override
        public boolean installCommonDhsFunctionsUnderLibrary() {
            return false;
        }

        @Override
        public void initialisationComplete() {
            initialised = true;
        }
    }

    private final Bridge bridge = new Bridge();
    private final List<JsAlertEvent> alerts = new ArrayList<>();

    public void onEvent(JsAlertEvent event) {
        alerts.add(event);
    }

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        bridge.init(context, null, new RemoteConfig("[{\"NAME\":\"feature\",\"VALUE\":\"on\"}]"));
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().removeAllStickyEvents();
        bridge.cleanUpRuntime();
    }

    /** A bridge loads its flow, calls into it, and the flow calls the bridge's Java callback. */
    @Test
    public void flowCallsBackIntoJava() {
        bridge.loadJavaScriptFileIntoRuntime("function start(name) { onResult('Hi ' + name); return 42; }");

        Object result = bridge.callMethodOn(null, "start", "Ann");

        assertTrue(bridge.initialised);
        assertEquals(42, result);
        assertEquals(Collections.singletonList("Hi Ann"), bridge.callbacks.results);
    }

    @Test
    public void singleMapArgumentArrivesAsOneObject() {
        bridge.loadJavaScriptFileIntoRuntime("function total(args) { return args.a + args.b; }");
        Map<String, Object> args = new HashMap<>();
        args.put("a", 1);
        args.put("b", 2.5);

        assertEquals(3.5, bridge.callMethodOn(null, "total", args));
    }

    @Test
    public void dottedPropertyPathIsWalkedAndAMissingStepNamesTheRest() {
        bridge.loadJavaScriptFileIntoRuntime("var vm = { state: { title: 'Claim' } };");

        assertEquals("Claim", bridge.getProperty(null, "vm.state.title"));
        try {
            bridge.getProperty(null, "vm.other.title");
            fail();
        } catch (RuntimeException e) {
            assertEquals("Failed to find other.title", e.getCause().getMessage());
        }
    }

    @Test
    public void scriptAlertReachesTheScreenAndOkGoesBackToTheScript() {
        bridge.loadJavaScriptFileIntoRuntime(
                "var dismissed = null; function didDismissAlert(id) { dismissed = id; }"
                        + "function warn() { onAlert('a1', 'Title', 'Message'); }");

        bridge.callMethodOn(null, "warn");
        JsAlertEvent alert = alerts.get(0);
        alert.getOnOkButtonClickListener().run();

        assertEquals("Message", alert.getMessage());
        assertEquals("OK", alert.getOkButtonText());
        assertEquals("a1", bridge.getProperty(null, "dismissed"));
    }

    @Test
    public void remoteConfigReachesTheScriptAsAnObject() {
        bridge.loadJavaScriptFileIntoRuntime(
                "var got = null; function didGetRemoteConfigData(id, data) { got = id + ':' + data.feature; }"
                        + "function ask() { onGetRemoteConfigData('r1'); }");

        bridge.callMethodOn(null, "ask");

        assertEquals("r1:on", bridge.getProperty(null, "got"));
    }

    @Test
    public void callsAfterCleanUpFail() {
        bridge.cleanUpRuntime();

        try {
            bridge.has(null, "anything");
            fail();
        } catch (RuntimeException e) {
            assertEquals("The V8Runtime is null.", e.getCause().getMessage());
        }
    }

    /** The script's HTTP calls go to a MockWebServer on this machine and their results come back to it. */
    @Test
    public void httpGetAndPostResultsComeBackToTheScript() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setResponseCode(200).setBody("got"));
        server.enqueue(new MockResponse().setResponseCode(201).setBody("posted"));
        server.start();
        try {
            bridge.loadJavaScriptFileIntoRuntime(
                    "var results = [];"
                            + "function didCompleteHttpGet(id, body, status) { results.push(id + ':' + body + ':' + status); }"
                            + "function didCompleteHttpPost(id, body, status) { results.push(id + ':' + body + ':' + status); }"
                            + "function load(url) { onHttpGet('g1', url); }"
                            + "function save(url) { onHttpPost('p1', url, '{\"a\":1}'); }");

            bridge.callMethodOn(null, "load", server.url("/get").toString());
            RecordedRequest get = server.takeRequest();
            waitForResults(1);
            bridge.callMethodOn(null, "save", server.url("/post").toString());
            RecordedRequest post = server.takeRequest();
            waitForResults(2);

            assertEquals("GET", get.getMethod());
            assertEquals("POST", post.getMethod());
            assertEquals("{\"a\":1}", post.getBody().readUtf8());
            assertEquals("MobileRequest", post.getHeader("X-Requested-With"));
            assertEquals(java.util.Arrays.asList("g1:got:200", "p1:posted:201"), bridge.asList(bridge.getProperty(null, "results")));
        } finally {
            server.shutdown();
        }
    }

    private void waitForResults(int count) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 60_000;
        while (((Number) bridge.getProperty(null, "results.length")).intValue() < count && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
    }
}
