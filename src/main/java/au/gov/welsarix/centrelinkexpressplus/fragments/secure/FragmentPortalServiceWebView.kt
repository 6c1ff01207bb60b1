package au.gov.welsarix.centrelinkexpressplus.fragments.secure

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.secure.LandingPageActivity
import au.gov.welsarix.centrelinkexpressplus.base.views.OnLoadListener
import au.gov.welsarix.centrelinkexpressplus.base.views.PortalServicesWebView
import au.gov.welsarix.centrelinkexpressplus.library.letters.model.Letter
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.common.events.LogoutEvent
import au.gov.welsarix.elvinor.common.events.SessionTimeoutEvent
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import org.json.JSONArray

/**
 * Hosts the app-wide portal web view: it signs the user in, shows portal pages the app has no
 * native screen for, and reports page loads back to the landing page.
 */
class FragmentPortalServiceWebView : Fragment(), OnLoadListener {

    private var host: FragmentActivity? = null
    private var webView: PortalServicesWebView? = null
    @Volatile
    private var pageLoaded = false

    /**
     * Takes the shared web view for the given activity and listens to its page loads; the menu data
     * the signed-in portal page reports goes to the landing page.
     */
    fun attach(activity: FragmentActivity) {
        host = activity
        webView = (DHSApplication.getInstance().getOrCreateView(PortalServicesWebView::class.java, activity) as PortalServicesWebView)
            .also {
                it.setOnLoadListener(this)
                it.portalMenuDataCallback = { data -> (host as? LandingPageActivity)?.portalMenuDataReceived(data) }
            }
    }

    fun webView(): PortalServicesWebView? = webView

    fun startLogin(loginType: String?) {
        webView?.loadMenu(loginType)
    }

    fun loadUrl(url: String?) {
        if (url != null) webView?.loadUrl(url)
    }

    fun isPageLoaded(): Boolean = pageLoaded

    fun destroyWebView() {
        pageLoaded = false
        webView?.destroyWebView()
        (webView?.parent as? ViewGroup)?.removeView(webView)
        webView = null
    }

    /** Attaches a fresh shared web view after destroyWebView. */
    fun recreateWebView() {
        host?.let { attach(it) }
        (view as? ViewGroup)?.let { addWebView(it) }
    }

    /** True when the web view is showing and went back a page. */
    fun handleBackPressed(): Boolean = isVisible && webView?.goBack() == true

    fun showJsError(message: String?) {
        webView?.handleJsError(message ?: "")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.landing_portal_webview_fragment, container, false) as FrameLayout
        addWebView(view)
        return view
    }

    private fun addWebView(parent: ViewGroup) {
        val portalWebView = webView ?: return
        // The shared view can belong to one parent at a time.
        (portalWebView.parent as? ViewGroup)?.removeView(portalWebView)
        parent.addView(portalWebView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    override fun onPageLoaded() {
        pageLoaded = true
    }

    override fun onLoadFinished() {
        pageLoaded = true
    }

    override fun onLoadError(url: String?, hasInternetConnection: Boolean) {
        Logger.tag(TAG).error("Failed to load '$url', connected: $hasInternetConnection")
        (host as? LandingPageActivity)?.showTechnicalIssuesFragment()
    }

    override fun onLogoutRequired() {
        LogoutEvent.systemLogout(null).postSticky()
    }

    override fun showLetter(letter: Letter, wait: Boolean) {
        (host as? LandingPageActivity)?.showLetter(letter, wait)
    }

    override fun onTimeout() {
        SessionTimeoutEvent().postSticky()
    }

    override fun onAttachments(attachments: JSONArray) {
        Logger.tag(TAG).debug("Received ${attachments.length()} attachments")
    }

    companion object {
        private const val TAG = "FragmentPortalSvcWebView"

        @JvmStatic
        fun newInstance() = FragmentPortalServiceWebView()
    }
}
