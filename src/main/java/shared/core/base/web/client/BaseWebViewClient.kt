package shared.core.base.web.client

import android.content.Context
import android.graphics.Bitmap
import android.webkit.WebView
import au.gov.welsarix.elvinor.common.events.ProgressEvent
import au.gov.welsarix.elvinor.common.views.webview.AbstractDhsWebViewClient

/**
 * The portal web view's client: the page tracking and command handling of AbstractDhsWebViewClient
 * with the sign-in settings. A page load that isn't a background load shows the progress
 * indicator until it finishes; the OIDC redirect (oidcClient) closes the web view through onClose.
 */
abstract class BaseWebViewClient(
    protected val context: Context,
    private val myGovUrl: String,
    private val portalBaseUrl: String,
    private val oidcClient: String,
    private val clientId: String
) : AbstractDhsWebViewClient() {

    open fun onClose(url: String?) {}

    open fun isBackgroundUrl(url: String?): Boolean = false

    fun isPortalBaseUrl(url: String?): Boolean = url != null && url.trimEnd('/') == portalBaseUrl.trimEnd('/')

    /** The portal reached through myGov's single sign-on. */
    fun isSsoPortalUrl(url: String?): Boolean = url != null && portalBaseUrl.isNotEmpty() && url.startsWith(portalBaseUrl)

    /** The portal's page for a service that is offline. */
    fun isOfflineUrl(url: String?): Boolean = url != null && url.contains("/offline")

    fun isOverriddenUrl(url: String?): Boolean = url != null && oidcClient.isNotEmpty() && url.startsWith(oidcClient)

    fun loadMyGovRegister(webView: WebView?) {
        webView?.loadUrl("$myGovUrl?client_id=$clientId&redirect_uri=$oidcClient&response_type=code&prompt=create")
    }

    fun loadMyGovSignIn(webView: WebView?, refreshToken: String?) {
        webView?.loadUrl(portalBaseUrl, mapOf("Authorization" to "Bearer $refreshToken"))
    }

    fun loadPortal(webView: WebView?) {
        webView?.loadUrl(portalBaseUrl)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (isOverriddenUrl(url)) {
            onClose(url)
            return true
        }
        return super.shouldOverrideUrlLoading(view, url)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        if (!isBackgroundUrl(url)) {
            ProgressEvent(true, null).postSticky()
        }
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView, url: String) {
        ProgressEvent(false, null).postSticky()
        super.onPageFinished(view, url)
    }
}
