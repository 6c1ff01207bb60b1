/*
 * Page-load timeout that re-posts itself every 10 seconds and adds 10000 to elapsedMillis on each
 * tick. start resets the count to 0. The count reaches 60000 on the seventh tick, about 70 seconds
 * after start. On that tick the handler reports a fatal network error for the web view's current
 * URL and stops.
 */
package au.gov.welsarix.elvinor.common.views.webview;

import android.os.Handler;
import android.webkit.WebView;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
public class TimeoutHandler implements Runnable {
	public static final String TAG = TimeoutHandler.class.getSimpleName();

	public int elapsedMillis = 10000;
	public AbstractDhsWebViewClient client;
	public Handler handler = new Handler();

	public TimeoutHandler(AbstractDhsWebViewClient client) {
		this.client = client;
	}

	public void start() {
		stop();

		int delayMillis = 10000;
		handler.postDelayed(this, delayMillis);
	}

	public final synchronized void setElapsedMillis(int elapsedMillis) {
		this.elapsedMillis = elapsedMillis;
	}

	public void stop() {
		handler.removeCallbacks(this);

		elapsedMillis = 0;
	}

	@Override
	public void run() {
		Logger.tag(TAG).verbose("Elapsed time:" + elapsedMillis);

		int delayMillis = 10000;

		WebView webView = client.getWebView();
		if (elapsedMillis >= 60000) {
			client.doErrorLoadingUrl(webView == null ? null : webView.getUrl(), true, true);

			stop();
		}
		else {
			setElapsedMillis(elapsedMillis + delayMillis);

			handler.postDelayed(this, delayMillis);
		}
	}
}
