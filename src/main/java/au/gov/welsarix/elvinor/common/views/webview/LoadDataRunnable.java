/*
 * Runnable that loads its stored HTML into its web view as UTF-8 text/html with no base URL. It
 * does nothing while either the view or the HTML is null.
 */
package au.gov.welsarix.elvinor.common.views.webview;

public class LoadDataRunnable implements Runnable {
	public android.webkit.WebView webView;
	public String html;

	public LoadDataRunnable(android.webkit.WebView webView) {
		this.webView = webView;
	}

	public void setHtml(String html) {
		this.html = html;
	}

	@Override
	public void run() {
		if (webView != null && html != null) {
			webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
		}
	}
}
