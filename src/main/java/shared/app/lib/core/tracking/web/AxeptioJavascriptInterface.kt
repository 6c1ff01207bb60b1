package shared.app.lib.core.tracking.web

import android.webkit.WebView

/**
 * A tracker that also follows the consent choices made in a web view it is attached to.
 */
interface AxeptioJavascriptInterface {

    fun attachWebView(webView: WebView?)
}
