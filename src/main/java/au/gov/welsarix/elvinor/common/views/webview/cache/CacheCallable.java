/*
 * Preloads every entry listed under the "web" asset folder into an in-memory map keyed by file
 * name, then serves those bytes to a WebView instead of letting it load them itself. call() fills
 * the shared caches map and must run before shouldInterceptRequest can find anything. Any request
 * without a matching entry returns null, so the WebView falls back to its normal loading.
 * getMimeType picks the content type stored with each entry from its extension.
 */
package au.gov.welsarix.elvinor.common.views.webview.cache;

import android.annotation.TargetApi;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceResponse;

import au.gov.welsarix.elvinor.common.context.DHSApplication;

import app.base.shared.device.platform.version.SdkVersion;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Singleton, custom java object that is a class implementation of Java's Callable interface.
 * Provides the call method that preloads the web assets in the file system into caches.
 * Also provides shouldInterceptRequest method to override the default webview loading behaviour.
 */
public class CacheCallable implements Callable<Object> {
    public static CacheCallable instance = new CacheCallable();

    /**
     * Keys are bare asset names as returned by AssetManager.list, such as "app.js". Entries are
     * written by call() and read by shouldInterceptRequest.
     */
    public Map<String, Cache> caches = new HashMap<>();

    private CacheCallable() {
    }

    public static CacheCallable getInstance() {
        return instance;
    }

    /**
     * Based on the extension of the parameter filename,
     * this method returns the correct mime type.
     *
     * @param filename name of the file
     * @return mime type of the parameter file
     */
    public static String getMimeType(String filename) {
        // Takes the text after the last dot. With no dot, lastIndexOf gives -1, so the whole name
        // becomes the extension, and "README" yields "application/README". Matching is
        // case-sensitive, so "PNG" yields "application/PNG".
        String extension = filename.substring(filename.lastIndexOf(".") + 1);
        return
                "jpeg".equals(extension) || "jpg".equals(extension) ? "image/jpeg"
                        : "gif".equals(extension) ? "image/gif"
                        : "png".equals(extension) ? "image/png"
                        : "js".equals(extension) ? "application/x-javascript"
                        : "css".equals(extension) ? "text/css"
                        : "woff".equals(extension) ? "application/font-woff"
                        : "application/" + extension;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WebResourceResponse shouldInterceptRequest(Uri url) {
        if (url == null) {
            return null;
        }

        String path = url.getPath();
        // Paths starting with "javascript" or "dhsapp" are never served from the cache, and
        // returning null leaves them to the WebView.
        if (path == null || path.startsWith("javascript") || path.startsWith("dhsapp")) {
            return null;
        }

        // The decoded last segment has no query, while the raw text after the last slash keeps it,
        // so ".../app.js?v=2" gives "app.js" and "app.js?v=2". Trying both lets an entry stored
        // under either form match.
        String filename = url.getLastPathSegment();

        String urlStr = url.toString();
        String filenameWithParam = urlStr.substring(urlStr.lastIndexOf("/") + 1);

        Logger.tag("CacheCallable").d("ResourceNameWithQueryParam : " + filenameWithParam);
        SdkVersion sdkVersion = SdkVersion.getInstance();
        if (caches.containsKey(filename) || caches.containsKey(filenameWithParam)) {
            // The bare name is preferred, and the form with the query is looked up only when that
            // returns null.
            Cache cache = caches.get(filename);

            if (cache == null) {
                cache = caches.get(filenameWithParam);
                Logger.tag("CacheCallable").d("Cache HIT for " + filenameWithParam);
            } else {
                Logger.tag("CacheCallable").d("Cache HIT for " + filename);
            }
            // Below API 21 the response cannot carry a status code or headers
            if (cache != null && sdkVersion.compareTo(21) < 0) {
                return new WebResourceResponse(cache.getContentType(), "UTF-8", new ByteArrayInputStream(cache.getData()));
            }

            Map<String, String> responseHeaders = new HashMap<>();
            // One day is 86400 seconds, so the header reads "max-age=86400".
            responseHeaders.put("cache-control", "max-age=" + TimeUnit.DAYS.toSeconds(1));
            if (cache != null) {
                return new WebResourceResponse(cache.getContentType(), "UTF-8", 200, "Static asset", responseHeaders, new ByteArrayInputStream(cache.getData()));
            }
        }
        // Also reached when a key matched but its stored value was null.
        Logger.tag("CacheCallable").d("Cache MISS for " + filename);
        return null;
    }

    @Override
    public Object call() {
        Logger.tag("CacheCallable").d("Caching started.");
        AssetManager assetManager = DHSApplication.getInstance().getAssets();
        try {
            String[] list = assetManager.list("web");
            if (null == list)
                return null;

            for (String item : list) {
                Logger.tag("CacheCallable").d("Caching asset " + item);
                String mimeType = getMimeType(item);
                InputStream is = assetManager.open("web/" + item);
                try {
                    // The size reported by available() is taken as the whole asset size. Because a
                    // single read may return fewer bytes, the loop keeps reading until the buffer
                    // is full or the stream ends.
                    byte[] bytes = new byte[is.available()];
                    int offset = 0;
                    // loop till read finish.
                    while (offset < bytes.length) {
                        int count = is.read(bytes, offset, bytes.length - offset);
                        if (count == -1) {
                            break;
                        }
                        offset += count;
                    }
                    // Running call() again overwrites entries with the same name.
                    caches.put(item, new Cache(mimeType, bytes));
                } finally {
                    is.close();
                }
            }
        } catch (IOException e) {
            // One IOException ends the whole loop. Assets already cached stay, and the remaining
            // ones are skipped.
            Logger.tag("CacheCallable").e("Failed to load web assets.", e);
        }
        Logger.tag("CacheCallable").d("Caching completed.");
        // The result carries nothing, so a caller only learns that caching has finished.
        return null;
    }
}
