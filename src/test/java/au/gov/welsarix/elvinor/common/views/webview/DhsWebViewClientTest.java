package au.gov.welsarix.elvinor.common.views.webview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.ConsoleMessage;
import android.webkit.WebResourceResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.elvinor.common.views.webview.cache.Cache;
import au.gov.welsarix.elvinor.common.views.webview.cache.CacheCallable;
import bolts.Task;

@RunWith(RobolectricTestRunner.class)
public class DhsWebViewClientTest {

    static class RecordingClient extends AbstractDhsWebViewClient {
        final List<String> commands = new ArrayList<>();
        final List<String> examined = new ArrayList<>();
        Boolean networkError;

        @Override
        public void runJavascript(android.webkit.WebView view, String url) {
        }

        @Override
        public void executeCommand(String command) {
            synchronized (commands) {
                commands.add(command);
                commands.notifyAll();
            }
        }

        @Override
        public boolean examineUrl(android.webkit.WebView webView, String url, boolean force) {
            examined.add(url);
            return false;
        }

        @Override
        public boolean doErrorLoadingUrl(String failingUrl, boolean shouldBeFatal, boolean networkError) {
            this.networkError = networkError;
            return false;
        }
    }

    private Activity activity;

    @Before
    public void setUp() {
        DHSApplication.instance = (DHSApplication) RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void webViewLoadsItsRawResourceOnTheUiThread() throws Exception {
        WebView webView = new WebView(activity);
        activity.setContentView(webView);
        Task<Void> task = webView.loadRawResource(R.raw.terms_and_conditions);
        task.waitForCompletion();
        assertFalse(task.isFaulted());
        shadowOf(Looper.getMainLooper()).idle();

        String html = shadowOf(webView).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("<h1>Terms and conditions</h1>"));
        assertEquals("text/html", shadowOf(webView).getLastLoadDataWithBaseURL().mimeType);
    }

    @Test
    public void clientServesCachedAssetsAndHandsAppCommandsToTheSubclass() throws Exception {
        byte[] script = "var ready = true;".getBytes("UTF-8");
        CacheCallable.getInstance().caches.put("app.js", new Cache("application/javascript", script));
        RecordingClient client = new RecordingClient();
        DhsWebView view = new DhsWebView(activity, null);

        WebResourceResponse response = client.shouldInterceptRequest(view, "file:///android_asset/web/app.js");
        assertNotNull(response);
        assertEquals("application/javascript", response.getMimeType());
        assertArrayEquals(script, readAll(response.getData()));

        assertTrue(client.shouldOverrideUrlLoading(view, "dhsapp:open%20settings"));
        synchronized (client.commands) {
            long end = System.currentTimeMillis() + 60_000;
            while (client.commands.isEmpty() && System.currentTimeMillis() < end) {
                client.commands.wait(100);
            }
        }
        assertEquals("open settings", client.commands.get(0));

        // any other page is left to the subclass
        assertFalse(client.shouldOverrideUrlLoading(view, "file:///android_asset/web/next.html"));
        assertEquals("file:///android_asset/web/next.html", client.examined.get(0));
    }

    @Test
    public void loadErrorsAreClassedAsNetworkErrorsByTheirDescription() {
        RecordingClient client = new RecordingClient();
        DhsWebView view = new DhsWebView(activity, null);

        client.onReceivedError(view, -8, "net::ERR_TIMED_OUT", "file:///android_asset/web/a.html");
        assertTrue(client.networkError);
        assertFalse(client.isError());

        client.onReceivedError(view, -2, "", "file:///android_asset/web/a.html");
        assertFalse(client.networkError);

        client.onReceivedError(view, -1, "net::ERR_FILE_NOT_FOUND", "file:///android_asset/web/a.html");
        assertFalse(client.networkError);
    }

    @Test
    public void consoleDebugOutputIsNotReportedAsAScriptError() {
        final List<String> errors = new ArrayList<>();
        ChromeClient chromeClient = new ChromeClient(activity) {
            @Override
            public void onConsoleError(String message) {
                errors.add(message);
            }
        };
        AbstractDhsChromeClient dhsChromeClient = new AbstractDhsChromeClient(activity) {
            @Override
            public void reportJsError(String errorMessage) {
                errors.add(errorMessage);
            }
        };

        ConsoleMessage debug = new ConsoleMessage("loaded", "app.js", 1, ConsoleMessage.MessageLevel.DEBUG);
        chromeClient.onConsoleMessage(debug);
        dhsChromeClient.onConsoleMessage(debug);
        assertTrue(errors.isEmpty());

        ConsoleMessage error = new ConsoleMessage("broken", "app.js", 2, ConsoleMessage.MessageLevel.ERROR);
        chromeClient.onConsoleMessage(error);
        dhsChromeClient.onConsoleMessage(error);
        assertEquals(2, errors.size());
    }

    @Test
    public void aLaunchLinkOpensItsActivityFromTheApplication() throws Exception {
        LaunchCallable launch = new LaunchCallable();
        launch.setUri("launch://telephone/132850");
        launch.call();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(Intent.ACTION_DIAL, started.getAction());
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[256];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
