package cookies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.webkit.CookieManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import au.gov.welsarix.elvinor.expressplus.libs.network.BodyLoggerProvider;
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpClient;
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpConnectionManager;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The app's HTTP calls and its WebViews share one cookie store. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ElvinorCookieJarTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        CookieManager.getInstance().removeAllCookies(null);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void aCookieSetByTheBackendIsSentBackAndSeenByWebViews() throws Exception {
        String url = server.url("/session").toString();
        server.enqueue(new MockResponse().addHeader("Set-Cookie", "SAP_SESSIONID=abc123; Path=/"));
        server.enqueue(new MockResponse());
        server.enqueue(new MockResponse());

        // A fresh jar: the shared client's jar holds the CookieManager of the test that built it.
        HttpConnectionManager manager = new HttpConnectionManager(
                new HttpClient(new OkHttpClient.Builder().cookieJar(new ElvinorCookieJar()).build()),
                BodyLoggerProvider.getInstance().get());
        manager.httpGet2(url);
        assertNull(server.takeRequest().getHeader("Cookie"));

        assertTrue(CookieManager.getInstance().getCookie(url).contains("SAP_SESSIONID=abc123"));
        manager.httpGet2(url);
        assertEquals("SAP_SESSIONID=abc123", server.takeRequest().getHeader("Cookie"));

        // a cookie the web view stores reaches the next request too
        CookieManager.getInstance().setCookie(url, "portal=1");
        manager.httpGet2(url);
        String sent = server.takeRequest().getHeader("Cookie");
        assertTrue(sent, sent.contains("SAP_SESSIONID=abc123") && sent.contains("portal=1"));
    }
}
