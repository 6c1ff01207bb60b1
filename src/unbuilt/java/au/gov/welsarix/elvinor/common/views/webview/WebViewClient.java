/*
 * Records the latest url, WebView, loading and error state, answers resource requests from a
 * cache, and diverts special url schemes to shared background callables. Each intercepted request
 * goes through getCachedResource: urls starting with javascript or dhsapp, and urls with a query,
 * get no response so the WebView loads them itself, except a query url whose last segment is
 * dynaTraceMonitor, which is fetched in the background and answered with an empty page; all other
 * urls go to CacheCallable. Page start starts the timeout handler, SSL and load errors stop it,
 * and page finish posts a delayed runnable.
 */
package au.gov.welsarix.elvinor.common.views.webview;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import au.gov.welsarix.elvinor.common.views.webview.cache.CacheCallable;
import au.gov.welsarix.elvinor.network.HttpResponse;

import bolts.Task;

import app.base.common.util.http.HttpClient;
import app.base.common.util.http.HttpsClient;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import java.io.ByteArrayInputStream;
import java.util.concurrent.Callable;

public abstract class WebViewClient extends android.webkit.WebViewClient {
    public static final String TAG = WebViewClient.class.getName();

    public android.webkit.WebView webView;
    public String url;

    public boolean isLoading;
    public boolean isError;

    /**
     * new Handler() binds to the constructing thread's looper, so the client must be created on a
     * looper thread, and the delayed page-finished runnable runs there.
     */
    public Handler handler;

    /**
     * Single instances reused for every event; each setUrl or setWebView call replaces the value
     * from the previous one.
     */
    public final OnPageFinishedRunnable ON_PAGE_FINISHED_RUNNABLE = new OnPageFinishedRunnable(this);
    public final TimeoutHandler TIMEOUT_HANDLER = new TimeoutHandler(this);
    public final CommandCallable COMMAND_CALLABLE = new CommandCallable(this);
    public final LaunchCallable LAUNCH_CALLABLE = new LaunchCallable();

    public WebViewClient() {
        this.handler = new Handler();
    }

    /**
     * Its result is what shouldOverrideUrlLoading returns for ordinary urls, true keeping the
     * WebView from loading it; isLoaded is false from there.
     */
    public abstract boolean examineUrl(android.webkit.WebView view, String url, boolean isLoaded);

    public abstract void executeCommand(String command);

    public abstract void runJavascript(android.webkit.WebView webView, String javascript);

    /**
     * Its result becomes isError, and only true lets the default error handling run.
     */
    public abstract boolean doErrorLoadingUrl(String url, boolean isDataLoaded, boolean isNetworkError);

    public boolean isLoading() {
        return isLoading;
    }

    public boolean isError() {
        return isError;
    }

    public String getUrl() {
        return url;
    }

    public android.webkit.WebView getWebView() {
        return webView;
    }

    /**
     * A null result lets the WebView fetch the url itself. A path ending in a.js with no query
     * goes to the cache, a url with a query such as id=2 returns null, and a query url ending in
     * dynaTraceMonitor triggers a background GET and an empty text/html reply.
     */
    private WebResourceResponse getCachedResource(Uri uri) {
        String url = uri.toString();

        if (!url.startsWith("javascript") && !url.startsWith("dhsapp")) {
            if (uri.getQuery() != null) {
                String lastPath = uri.getLastPathSegment();

                if (lastPath != null && lastPath.equalsIgnoreCase("dynaTraceMonitor")) {
                    doAsyncRequest(url);

                    // The page gets an empty body at once while the real request runs separately.
                    return new WebResourceResponse("text/html", "UTF-8", new ByteArrayInputStream(new byte[0]));
                }

                return null;
            }
            // Whatever CacheCallable returns, null included, is passed through unchanged.
            return CacheCallable.getInstance().getResource(uri);
        }

        return null;
    }

    private void doAsyncRequest(final String url) {
        // Runs the GET on a Bolts background thread; the task is not kept, so its result and any
        // exception thrown by the client stay inside the task.
        Task.callInBackground(new Callable<Object>() {
            @Override
            public Object call() throws Exception {

                HttpResponse response = (url.startsWith("https") ? new HttpsClient() : new HttpClient()).get(url);

                if (response.isSuccessful()) {
                    String responseAsString = response.getBody();

                    logResponse(url, responseAsString);

                    return responseAsString;
                }

                return null;
            }

            public final void logResponse(final String url, final String responseAsString) {
                Logger.forTag(TAG).debug(url);

                String substring = responseAsString;

                if (substring == null) {
                    Logger.forTag(TAG).debug("responseAsString is null");
                    return;
                }

                // A 5000-character body is logged as 2048, 2048 and a final 904 characters.
                int count = 2048;

                // Log in chunks to stay within the log line length limit
                while (substring.length() > count) {
                    String newString = substring.substring(0, count);

                    Logger.forTag(TAG).debug("\n%1$s", newString);

                    substring = substring.substring(count);
                }

                Logger.forTag(TAG).debug("\n%1$s", substring);
            }
        });
    }

    /**
     * The WebView calls this off the UI thread, so url and webView are written from a background
     * thread.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(android.webkit.WebView view, String url) {
        Logger.forTag(TAG).debug("shouldInterceptRequest : url - '%1$s'", url);

        this.url = url;
        this.webView = view;

        WebResourceResponse resourceResponse = getCachedResource(Uri.parse(url));

        Logger.forTag(TAG).debug("resourceResponse == null is %1$b", resourceResponse == null);

        if (resourceResponse == null) {
            resourceResponse = super.shouldInterceptRequest(view, url);
        }

        return resourceResponse;
    }

    @Override
    @TargetApi (21)
    public WebResourceResponse shouldInterceptRequest(android.webkit.WebView view, WebResourceRequest request) {
        this.webView = view;
        // Without a url the request goes straight to the default handling and url is left
        // unchanged.
        if (request == null || request.getUrl() == null) {
            return super.shouldInterceptRequest(view, request);
        }

        this.url = request.getUrl().toString();

        Logger.forTag(TAG).debug("shouldInterceptRequest : url - '%1$s'", request.getUrl());

        WebResourceResponse resource = getCachedResource(request.getUrl());

        Logger.forTag(TAG).debug("resourceResponse == null is %1$b", resource == null);

        if (resource == null) {
            resource = super.shouldInterceptRequest(view, request);
        }

        return resource;
    }

    /**
     * Handled schemes return true so the WebView does not load them; each sets the url on a shared
     * callable and runs it in the background.
     */
    @Override
    public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
        Logger.forTag(TAG).debug("shouldOverrideUrlLoading: url - '%1$s'", url);

        this.url = url;
        this.webView = view;

        if (url.startsWith("tel")) {
            LAUNCH_CALLABLE.setUrl("launch://telephone/" + url.substring(url.indexOf("tel:") + "tel:".length()));
            Task.callInBackground(LAUNCH_CALLABLE);
            return true;
        } else if (url.startsWith("dhsapp")) {
            COMMAND_CALLABLE.setUrl(url);
            Task.callInBackground(COMMAND_CALLABLE);
            return true;
        } else if (url.startsWith("launch")) {
            LAUNCH_CALLABLE.setUrl(url);
            Task.callInBackground(LAUNCH_CALLABLE);
            return true;
        } else if (url.startsWith("market")) {
            String id = url.substring(url.indexOf("=") + 1);
            LAUNCH_CALLABLE.setUrl("launch://market/" + id);
            Task.callInBackground(LAUNCH_CALLABLE);
            return true;
        }

        return examineUrl(view, url, false);
    }

    @Override
    public void onPageFinished(android.webkit.WebView webView, String url) {
        Logger.forTag(TAG).debug("onPageFinished: url - '%1$s'", url);
        this.webView = webView;
        this.url = url;
        isLoading = false;

        // Dropping the pending runnable first means several finishes within 200 ms fire it only
        // once, for the last url.
        handler.removeCallbacks(ON_PAGE_FINISHED_RUNNABLE);
        ON_PAGE_FINISHED_RUNNABLE.setWebView(webView);
        ON_PAGE_FINISHED_RUNNABLE.setUrl(url);
        handler.postDelayed(ON_PAGE_FINISHED_RUNNABLE, 200L);

        super.onPageFinished(webView, url);
    }

    @Override
    public void onPageStarted(android.webkit.WebView webView, String url, Bitmap favicon) {
        Logger.forTag(TAG).debug("onPageStarted: url - '%1$s'", url);
        this.webView = webView;
        this.url = url;
        isLoading = true;

        super.onPageStarted(webView, url, favicon);
        // Reset after super runs, so the error flag from the previous page is cleared once a new
        // page starts.
        isError = false;

        TIMEOUT_HANDLER.start();

        Logger.forTag(TAG).debug("onPageStarted: finished url - '%1$s'", url);
    }

    /**
     * The default implementation cancels the request, so the page is not loaded over the failing
     * connection.
     */
    @Override
    public void onReceivedSslError(android.webkit.WebView webView, SslErrorHandler handler, SslError error) {
        this.webView = webView;
        stopTimer();
        super.onReceivedSslError(webView, handler, error);
    }

    public void stopTimer() {
        TIMEOUT_HANDLER.stop();
    }

    @Override
    public void onReceivedError(android.webkit.WebView webView, int errorCode, String description, String failingUrl) {
        Logger.forTag(TAG).error("%1$d - %2$s, %3$s", errorCode, description, failingUrl);

        this.webView = webView;

        stopTimer();
        // isDataLoaded is always false here; the description decides isNetworkError.
        isError = doErrorLoadingUrl(failingUrl, false, isNetworkError(description));

        if (isError) {
            Logger.forTag(TAG).error("Received an error while loading : '%1$s'", failingUrl);
            super.onReceivedError(webView, errorCode, description, failingUrl);
        }
    }

    /**
     * Null or empty descriptions count as not network errors. For example,
     * net::ERR_NAME_NOT_RESOLVED matches, while net::ERR_SSL_PROTOCOL_ERROR does not.
     */
    private boolean isNetworkError(String description) {
        boolean result = false;

        if (TextUtils.isEmpty(description)) {
            return result;
        }

        if (description.contains("ERR_CONNECTION_TIMED_OUT") || description.contains("ERR_TIMED_OUT") || description.contains("ERR_NAME_NOT_RESOLVED") ||
                description.contains("ERR_EMPTY_RESPONSE") || description.contains("A network error occurred")) {
            result = true;
        }

        return result;
    }
}
