/*
 * WebView that renders HTML fragments inside a fixed head with grey body text and heading styles,
 * and installs its own client in every constructor. Links starting with http or www go to the
 * markdown URL handler along with the stored context. Every URL reports as handled, so the WebView
 * does not navigate to it itself. The client's error, command and JavaScript hooks do nothing.
 */
package au.gov.welsarix.elvinor.ha.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import au.gov.welsarix.elvinor.common.views.webview.AbstractDhsWebViewClient;
import au.gov.welsarix.widget.markwon.DhsMarkdownUtilsKt;

import app.common.lib.android.ui.helpers.HtmlUtils;

public class CustomWebView extends WebView {

    /**
     * Kept so the client's link handler can reach a Context.
     */
    private Context context;

    public final String headContent = "<head>" +
        "<style type=\"text/css\">" +
        "body{color: #626262; background-color: #f6f7f9;} " +
        "h1, h2, h3, h4 {color: #757563;}" +
        "</style>" +
        "</head>";

    /**
     * Created as a field initializer, so it already exists when each constructor body installs it.
     */
    public AbstractDhsWebViewClient webViewClient = new AbstractDhsWebViewClient() {
        @Override public boolean doErrorLoadingUrl(String url, boolean forceDisplay, boolean forceWait
        ) {
            return false;
        }

        @Override public boolean examineUrl(android.webkit.WebView webView, String url,
            boolean passToJs) {
            // Web links are handed over; every url counts as handled
            if (url.startsWith("http") || url.startsWith("www")) {
                DhsMarkdownUtilsKt.handleUrlClick(url, CustomWebView.this.context);
            }
            return true;
        }

        @Override public void executeCommand(String s) {}

        @Override public void runJavascript(WebView webView, String downloadedFile) {

        }
    };

    public CustomWebView(Context context) {
        super(context);
        this.context = context;
        this.setWebViewClient(webViewClient);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.setWebViewClient(webViewClient);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.setWebViewClient(webViewClient);
    }

    public void setBodyContent(String contentToDisplay) {
        // Both the base URL and the history URL are null; HtmlUtils.buildHtml joins headContent
        // with the given body.
        this.loadDataWithBaseURL(null , HtmlUtils.buildHtml(headContent,
                contentToDisplay), "text/html", "UTF-8", null);
    }

}
