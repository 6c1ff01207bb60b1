package au.gov.welsarix.elvinor.common.views.webview;

import android.webkit.WebViewClient;

/**
 * Web view client for static pages (privacy, terms and conditions): links open in the same web view.
 */
public class SimpleWebViewClient extends WebViewClient {
}
