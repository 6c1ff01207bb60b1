/*
 * Delayed follow-up to a page finishing. Once the client is neither loading nor in error, it stops
 * the timeout timer. It then runs the client's JavaScript unless examineUrl, called with force set
 * to true, claims the URL.
 */
package au.gov.welsarix.elvinor.common.views.webview;

import android.webkit.WebView;

public class OnPageFinishedRunnable implements Runnable {
	public WebView webView;
	public AbstractDhsWebViewClient client;
	public String url;

	public OnPageFinishedRunnable(AbstractDhsWebViewClient client) {
		this.client = client;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setWebView(WebView webView) {
		this.webView = webView;
	}

	@Override
	public void run() {
		if (!client.isLoading() && !client.isError()) {
			client.stopTimer();
		}
		else {
			return;
		}

		if (!client.examineUrl(webView, url, true)) {
			client.runJavascript(webView, url);
		}
	}
}
