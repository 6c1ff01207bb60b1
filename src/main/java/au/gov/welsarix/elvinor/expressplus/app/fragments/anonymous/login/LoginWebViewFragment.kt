/*
 * Shows the login web page inside a WebView. onCreate takes the app's default connection manager.
 * onCreateView inflates the login layout, or a fallback layout if that inflation throws.
 * onViewCreated then builds a LoginWebViewClient from the entry page view model and that manager,
 * attaches it and configures the WebView. On first creation only, it also gives the client an
 * OAuth client and starts loading the login type. The manager must be set in onCreate, because
 * onViewCreated reads it when building the client.
 */
package au.gov.welsarix.elvinor.expressplus.app.fragments.anonymous.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.login.LoginWebViewClient
import au.gov.welsarix.elvinor.expressplus.libs.mygov.MyGovOauthClient
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpConnectionManager
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.expressplus.app.fragments.anonymous.AbstractEntryPageFragment as BaseFragment
import config.AppEnvironment

class LoginWebViewFragment : BaseFragment() {

    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var dhsConnectionManager: DhsConnectionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.tag(TAG).debug("onCreate: ${hashCode()}")
        // No injector runs for this fragment here: it takes the app's connection manager.
        dhsConnectionManager = HttpConnectionManager.getDefault()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Logger.tag(TAG).debug("onCreateView: ${hashCode()}")
        return try {
            inflater.inflate(
                R.layout.bm_fragment_token_login,
                container,
                false
            ) as View
        } catch (e: Exception) {
            // The exception is logged, not rethrown, so the fragment still returns a view.
            Logger.tag(TAG).info(e, "Failed to inflate bm_fragment_token_login")
            // Fallback layout for devices where the WebView cannot be created
            return inflater.inflate(
                R.layout.bm_fragment_token_login_webview_not_found,
                container,
                false
            ) as View
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.tag(TAG)
            .debug("onViewCreated: ${hashCode()} savedInstanceState: $savedInstanceState")
        // If the inflated layout has no WebView with this id, setup ends here: no client is
        // attached and nothing is loaded.
        val webView = view.findViewById<WebView>(R.id.bm_token_login_web_view) ?: return
        // WebView.resumeTimers acts on JavaScript timers for every WebView in the process, not
        // just this one.
        webView.resumeTimers()
        val commonWebViewClient = LoginWebViewClient(
            getEntryPageViewModel(),
            dhsConnectionManager
        )
        webView.webViewClient = commonWebViewClient
        webView.isSaveEnabled = true
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        webView.isSoundEffectsEnabled = true
        webView.overScrollMode = View.OVER_SCROLL_IF_CONTENT_SCROLLS
        webView.isFocusableInTouchMode = true
        webView.isFocusable = true
        // The client gets the WebView before the settings below are applied and before any page is
        // loaded.
        commonWebViewClient.onWebViewAttached(webView)
        val webSettings = webView.settings
        webSettings.builtInZoomControls = false
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.javaScriptEnabled = true
        webSettings.allowContentAccess = true
        webSettings.domStorageEnabled = true
        webSettings.loadsImagesAutomatically = true
        webSettings.setSupportZoom(true)
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        // A page loaded over HTTPS may not pull in HTTP subresources.
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        // Start the login flow only on first creation, not after a state restore
        if (savedInstanceState == null) {
            // The OAuth client is set before startLoadingLoginType runs, so the client already
            // holds it when loading begins.
            commonWebViewClient.setOauthClient(
                MyGovOauthClient(
                    requireContext(),
                    AppEnvironment.clientId,
                    AppEnvironment.clientSecret,
                    AppEnvironment.redirectUrl
                )
            )
            commonWebViewClient.startLoadingLoginType(
                webView,
                getEntryPageViewModel().loginTypeWrapper()
            )
        }
    }

    companion object {
        private const val TAG = "LoginWebViewFragment"
    }

}
