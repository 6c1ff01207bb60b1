package au.gov.welsarix.elvinor.erdi.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import au.gov.welsarix.elvinor.erdi.bridge.DefaultErdiHttpConnectionCallback;

import bolts.Task;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The erdi summary/detail service and REST callback, against a MockWebServer on this machine. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DefaultErdiServiceTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void summaryGetReturnsTheBodyAndAFailureFaultsWithTheErrorBody() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(200).setBody("{\"employers\":[]}"));
        server.enqueue(new MockResponse().setResponseCode(500).setBody("down"));
        ErdiService service = new DefaultErdiService();

        Task<String> ok = service.getSummary(server.url("/erdi/summary").toString());
        ok.waitForCompletion();
        assertEquals("{\"employers\":[]}", ok.getResult());
        assertEquals("GET", server.takeRequest().getMethod());

        Task<String> failed = service.getDetail(server.url("/erdi/detail").toString());
        failed.waitForCompletion();
        assertTrue(failed.isFaulted());
        assertEquals("down", failed.getError().getMessage());
    }

    @Test
    public void internalRestCallPostsThePayloadAndYieldsNullWhenTheCallFails() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(200).setBody("{\"d\":1}"));
        DefaultErdiHttpConnectionCallback callback = new DefaultErdiHttpConnectionCallback();

        Task<String> ok = callback.callInternalRestService(server.url("/erdi/rest").toString(), "{\"a\":1}");
        ok.waitForCompletion();
        assertEquals("{\"d\":1}", ok.getResult());
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("{\"a\":1}", request.getBody().readUtf8());
        assertEquals("mob", request.getHeader("x-requested-with"));

        server.shutdown();
        Task<String> failed = callback.callInternalRestService(server.url("/erdi/rest").toString(), "{}");
        failed.waitForCompletion();
        assertTrue(!failed.isFaulted());
        assertNull(failed.getResult());
    }
}
