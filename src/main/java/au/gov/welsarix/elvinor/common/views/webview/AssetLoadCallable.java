/*
 * Reads the HTML asset at the web view's asset path on the calling thread and hands it to the
 * view's LoadDataRunnable, which loads it on the UI thread. An unreadable asset is logged and
 * rethrown as a RuntimeException. webView must be set before call() runs.
 */
package au.gov.welsarix.elvinor.common.views.webview;

import au.gov.welsarix.elvinor.common.utils.FileUtils;

import mobile.client.shared.core.util.common.DeviceConfig;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import java.io.IOException;
import java.util.concurrent.Callable;

public class AssetLoadCallable implements Callable<Void> {
	public DhsWebView webView;

	@Override
	public Void call() {
		String html;
		try {
			html = FileUtils.createInstance().readAsset(DhsWebView.getAssetPath(webView));
		}
		catch (IOException e) {
			Logger.tag(DhsWebView.getLogTag()).error(e, "Failed to get the assets resource: '%1$s'", DhsWebView.getAssetPath(webView));
			throw new RuntimeException(e);
		}

		DhsWebView.getLoadDataRunnable(webView).setHtml(html);

		// Removing the runnable first keeps an earlier queued post from loading the page a second
		// time.
		webView.removeCallbacks(DhsWebView.getLoadDataRunnable(webView));
		
		if (DeviceConfig.getInstance().compareApiLevel(16) >= 0) {
			webView.post(DhsWebView.getLoadDataRunnable(webView));
		}
		else {
			webView.postDelayed(DhsWebView.getLoadDataRunnable(webView), 50);
		}

		return null;
	}
}
