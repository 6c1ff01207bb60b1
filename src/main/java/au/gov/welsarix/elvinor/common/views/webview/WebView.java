/*
 * Configures itself on construction for JavaScript pages and loads HTML read from a raw resource
 * or an asset. Each load stores the id or path in a field, reads the file on a Bolts background
 * thread through a prebuilt Callable, then hands the text to one shared LoadDataRunnable posted to
 * the view's message queue.
 */
package au.gov.welsarix.elvinor.common.views.webview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;

import au.gov.welsarix.elvinor.common.events.FinishEvent;
import au.gov.welsarix.elvinor.common.utils.FileUtils;

import bolts.Task;

import app.base.shared.device.platform.version.SdkVersion;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import java.io.IOException;
import java.util.concurrent.Callable;

public class WebView extends android.webkit.WebView {
    public static final String TAG = WebView.class.getSimpleName();

    public Context context;

    public int resourceId;
    public String assetPath;

    /**
     * Shared by both loaders; removing its pending callbacks before posting means only the latest
     * queued content is loaded.
     */
    public final LoadDataRunnable loadDataRunnable = new LoadDataRunnable(this);

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;

        configure();
    }

    @SuppressLint ("SetJavaScriptEnabled")
    @TargetApi (21)
    public final void configure() {
        // Console errors reported by the page become sticky JSErrorEvents through this client.
        setWebChromeClient(new ChromeClientImpl(context));

        SdkVersion sdkVersion = SdkVersion.getInstance();

        if (sdkVersion.compareTo(Build.VERSION_CODES.HONEYCOMB) >= 0) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }

        setScrollBarStyle(SCROLLBARS_OUTSIDE_OVERLAY);
        setSoundEffectsEnabled(true);
        setOverScrollMode(View.OVER_SCROLL_IF_CONTENT_SCROLLS);
        setFocusableInTouchMode(true);
        setFocusable(true);

        WebSettings webSettings = getSettings();
        if (webSettings == null) {
            // Without settings the view posts a sticky FinishEvent(true) and returns, leaving
            // JavaScript and the other settings below unapplied.
            new FinishEvent(true).postSticky();
            return;
        }

        webSettings.setBuiltInZoomControls(false);
        webSettings.setSaveFormData(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);

        if (sdkVersion.compareTo(Build.VERSION_CODES.HONEYCOMB) >= 0) {
            webSettings.setAllowContentAccess(true);
        }

        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setSupportZoom(true);

        webSettings.setCacheMode(-1);

        if (sdkVersion.compareTo(Build.VERSION_CODES.LOLLIPOP) >= 0) {
            // On API 21 and above, HTTP content inside an HTTPS page is blocked.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // With both set, a page that declares a wide viewport is zoomed out to fit the screen
        // width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
    }

    /**
     * The returned task fails if the resource cannot be read, because the callable rethrows the
     * IOException wrapped in a RuntimeException, which Bolts records as the task's error.
     */
    public Task<Void> loadRawResource(int resourceId) {
        this.resourceId = resourceId;
        return Task.callInBackground(rawResourceCallable);
    }

    public Task<Void> loadAssetResource(String assetPath) {
        this.assetPath = assetPath;
        return Task.callInBackground(assetResourceCallable);
    }

    public final Callable<Void> rawResourceCallable = new Callable<Void>() {
        @Override
        public Void call() {
            String content;

            try {
                content = FileUtils.createInstance().readRawResource(resourceId);
            } catch (IOException e) {
                Logger.forTag(TAG).debug(e, "Failed to get the raw resource id: '%1$d'", resourceId);
                throw new RuntimeException(e);
            }

            // Reached on the background thread; View.post and removeCallbacks may be called from
            // any thread and hand the load to the UI thread.
            loadDataRunnable.setHtml(content);

            removeCallbacks(loadDataRunnable);

            // From API 16 the load is posted at once; older versions wait 50 ms.
            if (SdkVersion.getInstance().compareTo(Build.VERSION_CODES.JELLY_BEAN) >= 0) {
                post(loadDataRunnable);
            } else {
                postDelayed(loadDataRunnable, 50L);
            }

            return null;
        }
    };

    public final Callable<Void> assetResourceCallable = new Callable<Void>() {
        @Override
        public Void call() {
            String content;

            try {
                content = FileUtils.createInstance().readAsset(assetPath);
            } catch (IOException e) {
                Logger.forTag(TAG).debug(e, "Failed to get the assets resource: '%1$s'", assetPath);
                throw new RuntimeException(e);
            }

            // Same hand-off as for raw resources, with an asset path instead of an id.
            loadDataRunnable.setHtml(content);

            removeCallbacks(loadDataRunnable);

            if (SdkVersion.getInstance().compareTo(Build.VERSION_CODES.JELLY_BEAN) >= 0) {
                post(loadDataRunnable);
            } else {
                postDelayed(loadDataRunnable, 50L);
            }

            return null;
        }
    };
}
