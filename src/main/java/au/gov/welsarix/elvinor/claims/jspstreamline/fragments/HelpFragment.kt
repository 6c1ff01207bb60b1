/*
 * Shows a virtual assistant web page inside a claims screen, reusing a WebView and a JavaScript
 * bridge that the ClaimsActivity keeps across view recreation. onViewCreated attaches that WebView
 * to the layout and configures it, and onResume subscribes to the view model's URL stream and
 * loads only the first URL received. WebClient and ChromeClient pass page progress, errors and
 * link clicks back to the fragment, which switches between the progress bar, the web container and
 * the error text. Once the error text is visible, progress callbacks no longer bring the page
 * back. All visibility changes are posted to the main thread.
 */
package au.gov.welsarix.elvinor.claims.jspstreamline.fragments

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView

import au.gov.welsarix.elvinor.claims.ClaimsActivity

import app.common.core.claims.res.ClaimsViewIds
import app.common.core.claims.res.LayoutIds
import app.common.core.claims.res.StringIds
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.ConfirmDialogFactory
import au.gov.welsarix.elvinor.common.utils.AppSettings
import common.app.base.feature.assistant.bridge.JavaScriptInterface
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

import io.reactivex.disposables.CompositeDisposable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HelpFragment : AbstractClaimsFragment()
{
    private var webView: WebView? = null
    private var errorMessage: TextView? = null
    private var progressBar: View? = null
    private var webContainer: LinearLayout? = null
    /**
     * Assigned by initWebView during onViewCreated. askVaQuestion reads it in onResume, so it
     * relies on the view having been created first; otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vaJavaScriptInterface: JavaScriptInterface

    /**
     * Collects the URL subscription added on each onResume. Nothing is removed until onDestroy
     * disposes the whole container, and RxJava disposes anything added after that straight away.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        Logger.get(logTag).debug("onCreateView")
        return inflater.inflate(LayoutIds.claims_fragment_help, container, false)
    }

    override fun onDestroy()
    {
        super.onDestroy()

        disposables.dispose()
    }

    override fun onResume()
    {
        super.onResume()

        Logger.get(logTag).debug("onResume")
        // Each emitted URL goes to loadVirtualAssistant, which ignores all but the first. A stream
        // failure is logged and then shown as the unavailable message, but only while the fragment
        // is visible.
        disposables.add(viewModel.urlObservable
            .observeOn(viewModel.scheduler)
            .subscribe(
                { url -> loadVirtualAssistant(url) },
                { e ->
                    Logger.get(logTag).error(e, "Failed to retrieve virtual assistant URL")
                    onLoadError()
                }))
        askVaQuestion()
    }

    private fun askVaQuestion()
    {
        // The question uses viewModel.vaUrl and is handed to onReady as a callback rather than
        // sent directly.
        vaJavaScriptInterface.onReady { vaJavaScriptInterface.askQuestion(viewModel.vaUrl) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        Logger.get(logTag).debug("onViewCreated")
        // The WebView and the bridge are stored on the activity, so any other host activity is
        // rejected here.
        val activity = activity as? ClaimsActivity ?: throw RuntimeException("Activity is null")

        // The web view is kept by the activity so the assistant session survives view recreation
        webView = activity.webView ?: WebView(activity).also { activity.webView = it }
        (webView?.parent as? ViewGroup)?.removeAllViews()

        webContainer = view.findViewById(ClaimsViewIds.ll_virtual_assistant_webview)
        // Must come after the detach above, because a view can have only one parent and addView
        // would throw IllegalStateException if the reused WebView were still attached elsewhere.
        webContainer?.addView(webView)

        // Runs every time the view is created, including for a reused WebView. The AppSettings URL
        // is only passed to the JavaScript interface; the page itself comes from the view model's
        // stream.
        initWebView(activity, AppSettings.getInstance().virtualAssistantUrl)

        errorMessage = view.findViewById(ClaimsViewIds.tv_virtual_assistant_error_message)
        progressBar = view.findViewById(ClaimsViewIds.pb_virtual_assistant)

        // A later view creation will not load again, because the loaded flag is already true, so
        // the already-loaded page is revealed at once instead of waiting for progress callbacks.
        if (viewModel.virtualAssistantLoaded.get())
        {
            showWebView()
        }
    }

    private fun onLoadError()
    {
        // Errors that arrive while the fragment is not visible are dropped and leave the screen
        // unchanged.
        if (isVisible)
        {
            showError(getString(StringIds.bm_va_unavailable))
        }
    }

    private fun isErrorVisible(): Boolean
    {
        return errorMessage?.visibility == View.VISIBLE
    }

    private fun showProgress()
    {
        Logger.get(logTag).debug("showProgress")
        // Returns early when the container is already hidden, so repeated progress ticks below 100
        // do not relaunch, and the progress bar never replaces an error that has already hidden
        // the container.
        if (webContainer?.visibility == View.GONE)
        {
            return
        }
        // Posted to the main dispatcher so callers on other threads, such as the view model's
        // scheduler, can update views.
        GlobalScope.launch(Dispatchers.Main) {
            webContainer?.visibility = View.GONE
            progressBar?.visibility = View.VISIBLE
        }
    }

    private fun showWebView()
    {
        // Keeps an error on screen even if a later callback reports 100 percent progress.
        if (isErrorVisible())
        {
            return
        }
        GlobalScope.launch(Dispatchers.Main) {
            webContainer?.visibility = View.VISIBLE
            progressBar?.visibility = View.GONE
        }
    }

    /**
     * For example, the first URL flips the flag from false to true and is loaded. A second
     * emission, or a stream from a later resume, finds true and does nothing.
     */
    private fun loadVirtualAssistant(url: String)
    {
        // Only the first retrieved URL is loaded
        if (viewModel.virtualAssistantLoaded.compareAndSet(false, true))
        {
            Logger.get(logTag).debug("loadVirtualAssistant: $url")
            GlobalScope.launch(Dispatchers.Main) {
                webView?.loadUrl(url)
            }
        }
    }

    private fun showError(errorMessage: String)
    {
        GlobalScope.launch(Dispatchers.Main) {
            progressBar?.visibility = View.GONE
            webContainer?.visibility = View.GONE

            // An empty message keeps whatever text the view already shows, but the view is still
            // made visible.
            if (!TextUtils.isEmpty(errorMessage))
            {
                this@HelpFragment.errorMessage?.text = errorMessage
            }
            this@HelpFragment.errorMessage?.visibility = View.VISIBLE
        }
    }

    private fun initWebView(activity: ClaimsActivity, virtualAssistantUrl: String)
    {
        Logger.get(logTag).debug("initWebView: $virtualAssistantUrl")
        // Local non-null copy, so the calls below need no safe calls.
        val webView = webView ?: return

        webView.webChromeClient = WebChromeClient()
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        webView.isSoundEffectsEnabled = true
        webView.overScrollMode = View.OVER_SCROLL_IF_CONTENT_SCROLLS
        webView.isFocusableInTouchMode = true
        webView.isFocusable = true
        // These two clients route progress, console, navigation and error events back to this
        // fragment.
        webView.webChromeClient = ChromeClient()
        webView.webViewClient = WebClient()
        webView.isSaveEnabled = true

        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        webView.layoutParams = params

        // Returns the bridge already stored on the activity if there is one, so a reused bridge
        // keeps the WebView and URL it was first created with.
        vaJavaScriptInterface = createJavaScriptInterface(activity, webView, virtualAssistantUrl)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            val appUtils = AppUtils.getInstance()
            // Remote debugging of web contents is turned on only in non-production builds.
            WebView.setWebContentsDebuggingEnabled(!appUtils.isProductionBuild())
            // The name must match window.appBotInterface used by the script in onPageFinished. The
            // bridge is registered only from KitKat upward.
            webView.addJavascriptInterface(vaJavaScriptInterface, "appBotInterface")
        }

        val webSettings = webView.settings ?: return

        webSettings.setBuiltInZoomControls(false)
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.javaScriptEnabled = true
        webSettings.allowContentAccess = true
        webSettings.domStorageEnabled = true
        webSettings.loadsImagesAutomatically = true
        webSettings.setSupportZoom(true)
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        // Together with overview mode, the page is laid out at its viewport width and then zoomed
        // out to fit the screen.
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
    }

    private fun createJavaScriptInterface(activity: ClaimsActivity, webView: WebView, virtualAssistantUrl: String): JavaScriptInterface
    {
        return activity.dialog ?: JavaScriptInterface(webView, virtualAssistantUrl).also { activity.dialog = it }
    }

    inner class WebClient : WebViewClient()
    {
        override fun onPageFinished(view: WebView?, url: String?)
        {
            super.onPageFinished(view, url)

            val appUtils = AppUtils.getInstance()
            // Production builds stop here, so the page HTML is never sent to logHtml.
            if (appUtils.isProductionBuild())
            {
                return
            }

            // Outside production, hand the rendered page to the JavaScript interface for logging
            view?.loadUrl("javascript:window.appBotInterface.logHtml(document.documentElement.outerHTML)")
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean
        {
            // Links are never followed in place; the user is asked before opening them externally
            ConfirmDialogFactory.newInstance()
                .buildTwoButtonDialog(
                    view.context,
                    view.context.getString(StringIds.bm_va_alert),
                    view.context.getString(StringIds.bm_va_leaving),
                    true,
                    view.context.getString(StringIds.ok),
                    OpenInBrowserListener(url, view),
                    view.context.getString(StringIds.bm_va_cancel),
                    null,
                    false)
                .show()
            // Returning true stops the WebView from loading the URL itself, whether or not the
            // user confirms.
            return true
        }

        override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse)
        {
            super.onReceivedHttpError(view, request, errorResponse)

            // WebView reports HTTP errors for any resource the page requests, not just the main
            // page, so a failing subresource also shows the unavailable message.
            handleError(errorResponse.statusCode, errorResponse.reasonPhrase, request.url)
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError)
        {
            super.onReceivedError(view, request, error)

            Logger.get(logTag).warn("onReceivedError('%1\$s'): %2\$d: %3\$s", request.url.toString(), error.errorCode, error.description)

            handleError(error.errorCode, error.description.toString(), request.url)
        }

        /**
         * Older API levels call this overload instead of the request-based one, and both paths end
         * in handleError.
         */
        @Suppress("DEPRECATION")
        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String)
        {
            super.onReceivedError(view, errorCode, description, failingUrl)

            Logger.get(logTag).warn("onReceivedError('%1\$s'): %2\$d %3\$s", failingUrl, errorCode, description)

            handleError(errorCode, description, Uri.parse(failingUrl))
        }

        private fun handleError(errorCode: Int, description: String, url: Uri)
        {
            Logger.get(logTag).warn("handleError('%1\$s'): %2\$d %3\$s", url.toString(), errorCode, description)

            // All error routes end in the same message; the code and description are only logged.
            onLoadError()
        }

        private inner class OpenInBrowserListener(private val url: String, private val webView: WebView) : DialogInterface.OnClickListener
        {
            override fun onClick(dialog: DialogInterface?, which: Int)
            {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // startActivity throws ActivityNotFoundException if no installed app handles
                // ACTION_VIEW for this URL.
                webView.context.startActivity(intent)
            }
        }
    }

    inner class ChromeClient : WebChromeClient()
    {
        override fun onProgressChanged(view: WebView, newProgress: Int)
        {
            // For example, a value of 40 hides the page and shows the progress bar, and 100
            // reveals the page unless an error is showing.
            if (newProgress < 100)
            {
                showProgress()
            }
            else
            {
                showWebView()
            }

            super.onProgressChanged(view, newProgress)
        }

        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean
        {
            // Only console messages at error level are treated as a load failure.
            if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR)
            {
                // Warnings and log-level messages pass through without affecting the screen.
                onLoadError()
            }
            return super.onConsoleMessage(consoleMessage)
        }
    }
}
