/*
 * Hosts a chat bot web page in a WebView that is built once per fragment instance and re-attached
 * to the inflated layout whenever the view is created again. On resume the fragment registers on
 * the event bus, hands any pending message to the bot once the manager reports it ready, and
 * subscribes to the bot URL. The shared pushRegistered flag ensures that URL is loaded at most
 * once. A JavaScript interface on the WebView carries messages into the page and calls back to
 * mark the bot ready. Page progress switches the observable between a progress view and the web
 * view, and voiceprint bus events end a session or open or update a voice recording screen.
 */
package au.gov.welsarix.centrelinkexpressplus.fragments.secure

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import au.gov.welsarix.elvinor.core.events.OpenInBrowserEvent
import au.gov.welsarix.centrelinkexpressplus.BR
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.base.views.BmToolbar
import au.gov.welsarix.centrelinkexpressplus.fragments.secure.viewmodels.VirtualAssistantViewModel
import au.gov.welsarix.centrelinkexpressplus.fragments.secure.virtualassistant.VirtualAssistantViewObservable
import au.gov.welsarix.centrelinkexpressplus.fragments.secure.voicerecord.VoiceRecordFragment
import au.gov.welsarix.centrelinkexpressplus.library.common.model.BmHelpContext
import au.gov.welsarix.centrelinkexpressplus.library.events.BmHelpEvent
import au.gov.welsarix.centrelinkexpressplus.library.va.events.VirtualAssistantFailedVoiceprint
import au.gov.welsarix.centrelinkexpressplus.library.va.events.VirtualAssistantOpenViewEvent
import au.gov.welsarix.centrelinkexpressplus.library.va.events.VirtualAssistantSuccessVoiceprint

import analytics.Analytics
import shared.app.core.ui.fragments.base.BaseFragment
import common.app.core.feature.va.bot.VirtualAssistantJavaScriptInterface
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils
import common.app.core.library.utils.helpers.DialogUtils
import au.gov.welsarix.elvinor.common.utils.EventUtils
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

import io.reactivex.disposables.CompositeDisposable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Lifecycle order matters here: onCreateView must build viewObservable before onViewCreated passes
 * it to initWebView and showWebView, and the bus is only registered between onResume and onPause.
 */
class FragmentVirtualAssistant : BaseFragment() {

    companion object {
        fun newInstance(): FragmentVirtualAssistant {
            return FragmentVirtualAssistant()
        }
    }

    /**
     * Created lazily in onViewCreated and kept in this field across view recreation, so the loaded
     * bot page outlives a destroyed view; it is destroyed only from onDestroy.
     */
    private var webView: WebView? = null
    /**
     * Set in onViewCreated; showProgress reads its visibility, and a null value lets showProgress
     * proceed.
     */
    private var webViewLayout: LinearLayout? = null
    private lateinit var virtualAssistantViewModel: VirtualAssistantViewModel
    private lateinit var viewObservable: VirtualAssistantViewObservable
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.tag(TAG).debug("onCreate")

        // Scoped to the activity, so the message target set in initWebView outlives this
        // fragment's view and instance.
        virtualAssistantViewModel =
            ViewModelProvider(requireActivity()).get(VirtualAssistantViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Logger.tag(TAG).debug("onCreateView")

        // A new observable is made for each view and tied to viewLifecycleOwner, so it stops
        // observing when that view is destroyed.
        viewObservable = VirtualAssistantViewObservable(requireContext()).also {
            it.observe(viewLifecycleOwner)
        }
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            inflater, R.layout.bm_fragment_virtual_assistant, container, false
        )
        binding.setVariable(BR.observable, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The URL subscriptions added on each resume are cleared on pause and disposed here.
        disposables.dispose()
        // Disposing the subscriptions first means no later URL emission reaches
        // loadVirtualAssistant after the WebView has been destroyed.
        releaseWebView()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the register call in onResume, so the onEvent handlers below only run while
        // the fragment is resumed.
        EventUtils.getInstance().eventBus.unregister(this)
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        Logger.tag(TAG).debug("onResume")
        EventUtils.getInstance().eventBus.register(this)

        viewModel.virtualAssistantManager.refresh()

        // The offer flag is read before the pending message is taken; a null message skips both
        // the analytics event and the post to the bot.
        viewModel.virtualAssistantManager.isVoiceBioOffer().also { isBioCall ->
            viewModel.virtualAssistantManager.takePendingMessage()?.also { message ->
                Logger.tag(TAG).info("Sending message to bot: '$message'")

                if (isBioCall) {
                    Analytics.trackEvent("voiceBioOffersAction")

                }

                // The post is handed to runWhenReady rather than sent directly; markBotReady is
                // called by the JavaScript interface callback built in initWebView, and the safe
                // call drops the message if no target has been set.
                viewModel.virtualAssistantManager.runWhenReady {
                    virtualAssistantViewModel.getMessageTarget()?.postMessageToVirtualAssistant(
                        message
                    )
                }
            }
        }

        // Subscribed again on every resume; a URL goes to loadVirtualAssistant, which ignores it
        // after the first load, while an error hides the first and third views and shows the
        // unavailable text.
        disposables.add(
            viewModel.vaUrl.subscribe(
                { vaUrl ->
                    loadVirtualAssistant(vaUrl)
                },
                { e ->
                    Logger.tag(TAG).exception(e, "Failed to retrieve virtual assistant URL")
                    showText(getString(R.string.bm_va_unavailable))
                }
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.tag(TAG).debug("onViewCreated")

        setupToolbar()

        // Reusing the existing WebView keeps the page already loaded when the view is rebuilt.
        if (webView == null) {
            webView = WebView(requireContext())
        }

        // A view can have only one parent, so the old container is emptied before the WebView is
        // added to the new one; removeAllViews drops every child of that old container, not just
        // the WebView.
        if (webView?.parent is ViewGroup) {
            (webView?.parent as ViewGroup).removeAllViews()
        }

        webViewLayout = view.findViewById(R.id.bm_virtual_assistant_webview)
        webViewLayout?.addView(webView)

        // Runs on every view creation, so the clients, the message target and the JavaScript
        // interface are set again each time.
        initWebView(viewObservable)
        // Launched in the view's lifecycle scope, so it is cancelled if the view is destroyed
        // before the handshaker arrives; context data is loaded only when the handshake has
        // completed.
        viewLifecycleOwner.lifecycleScope.launch {
            val handshaker = viewModel.awaitVirtualAssistantHandshaker()
            if (handshaker.isCompleted()) {
                Logger.tag(TAG).debug("postToVirtualAssistant from this Frag called.")
                viewModel.loadContextData()
            }
        }

        // A true flag means the page load has already been issued, possibly for an earlier view,
        // so the web view is shown straight away instead of waiting for progress callbacks.
        if (viewModel.pushRegistered.get()) {
            showWebView(viewObservable)
        }
    }

    /**
     * The blank page is loaded and loading stopped before destroy, and history and cache are wiped
     * first so nothing from the session stays in the WebView.
     */
    fun releaseWebView() {
        webView?.clearHistory()
        webView?.clearCache(true)
        webView?.loadUrl("about:blank")
        webView?.stopLoading()
        webView?.onPause()
        webView?.removeAllViews()
        webView?.pauseTimers()
        // pauseTimers applies to every WebView in the process, so timers are resumed again.
        webView?.resumeTimers()
        webView?.destroy()
    }

    private fun showText(text: String) {
        viewObservable.setThirdVisibility(View.GONE)
        viewObservable.setFirstVisibility(View.GONE)
        viewObservable.showError(text)
    }

    private fun setupToolbar() {
        // The toolbar lives in the activity layout, so nothing is set up while the fragment is
        // detached.
        val activity = activity ?: return
        activity.findViewById<BmToolbar>(R.id.bm_virtual_assistant_toolbar).also { toolbar ->
            toolbar.mainLabel = getString(R.string.bm_assistant)
            toolbar.upNavigationVisibility = View.INVISIBLE
            // The title is read again on each click, and the help event is posted as sticky.
            toolbar.helpButton?.setOnClickListener {
                resources.getString(R.string.bm_assistant).also { title ->
                    BmHelpEvent(title, BmHelpContext.ASSISTANT).postSticky()
                }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(viewObservable: VirtualAssistantViewObservable) {

        val baseUrl = viewModel.session.baseUrl
        Logger.tag(TAG).debug("initWebView: $baseUrl")
        webView?.apply {
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            this.scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
            this.isSoundEffectsEnabled = true
            this.overScrollMode = WebView.OVER_SCROLL_IF_CONTENT_SCROLLS
            this.isFocusableInTouchMode = true
            this.isFocusable = true

            this.webChromeClient = BotChromeClient(viewObservable)
            this.webViewClient = BotViewClient()
            this.isSaveEnabled = true
            this.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            // On SDKs below KITKAT no message target or JavaScript interface is registered, so
            // messages posted from onResume have no target.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Remote debugging only outside release builds
                WebView.setWebContentsDebuggingEnabled(!AppUtils.getInstance().isReleaseBuild())

                virtualAssistantViewModel.setMessageTarget(
                    VirtualAssistantJavaScriptInterface(
                        this,
                        baseUrl
                    ) {
                        viewModel.virtualAssistantManager.markBotReady()
                    })
                // The name given here must match the one used by the javascript: URL in
                // onPageFinished.
                addJavascriptInterface(
                    virtualAssistantViewModel.getMessageTarget()!!,
                    "appBotInterface"
                )
            }
            settings.apply {
                setBuiltInZoomControls(false)
                javaScriptCanOpenWindowsAutomatically = true
                javaScriptEnabled = true
                allowContentAccess = true
                domStorageEnabled = true
                loadsImagesAutomatically = true
                setSupportZoom(true)
                cacheMode = WebSettings.LOAD_DEFAULT

                // With this mode a secure page cannot load insecure subresources.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    @Suppress("DEPRECATION")
                    mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                }

                useWideViewPort = true
                loadWithOverviewMode = true
            }
        }
    }

    /**
     * compareAndSet is atomic: the first emission flips the flag from false to true and loads;
     * after a pause and resume the new emission finds true and returns without loading again.
     */
    private fun loadVirtualAssistant(botUrl: String) {
        // The bot page is loaded only once
        if (!viewModel.pushRegistered.compareAndSet(false, true)) {
            return
        }
        Logger.tag(TAG).debug("loadVirtualAssistant:$botUrl")
        // WebView methods must be called on the main thread, so the load is dispatched to
        // Dispatchers.Main whatever thread the emission arrived on.
        GlobalScope.launch(Dispatchers.Main) {
            webView?.loadUrl(botUrl)
        }
    }

    private inner class BotViewClient : WebViewClient() {

        // Links leaving the bot are confirmed first, then opened outside the app
        @Suppress("OverridingDeprecatedMember")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {

            DialogUtils.getInstance().createAlertDialog(
                view.context,
                R.string.bm_va_alert,
                R.string.bm_va_leaving,
                true,
                R.string.ok,
                ExternalLinkListener(url, view),
                R.string.bm_va_cancel,
                null
            ).show()
            // Returning true keeps the WebView on the current page whichever button is pressed;
            // the link opens only through the OK listener.
            return true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            if (AppUtils.getInstance().isReleaseBuild()) {
                return
            }
            // Outside release builds the page HTML is handed to the bot interface for logging
            view?.loadUrl("javascript:window.appBotInterface.logHtml(document.documentElement.outerHTML)")
        }

        /**
         * This older overload takes raw fields; like the overloads below, it only logs and passes
         * the values to handleError2.
         */
        @Suppress("OverridingDeprecatedMember")
        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String,
            failingUrl: String
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)

            Logger.tag(TAG)
                .error("onReceivedError('%1\$s'): %2\$d %3\$s", failingUrl, errorCode, description)

            val uri = Uri.parse(failingUrl)
            handleError2(errorCode, description, uri)
        }

        /**
         * This overload comes from API 23 and can report failures for subresources as well as the
         * main page.
         */
        override fun onReceivedError(
            view: WebView, request: WebResourceRequest, error: WebResourceError
        ) {
            super.onReceivedError(view, request, error)

            Logger.tag(TAG).error(
                "onReceivedError('%1\$s'): %2\$d: %3\$s",
                request.url.toString(),
                error.errorCode,
                error.description
            )

            handleError2(error.errorCode, error.description.toString(), request.url)
        }

        /**
         * Here the HTTP status code and reason phrase take the place of a WebView error code.
         */
        override fun onReceivedHttpError(
            view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse
        ) {
            super.onReceivedHttpError(view, request, errorResponse)

            handleError2(
                errorResponse.statusCode, errorResponse.reasonPhrase, request.url
            )
        }

        private inner class ExternalLinkListener(private val url: String, private val view: WebView) :
            DialogInterface.OnClickListener {

            /**
             * The listener is attached only to the OK button, so which is not checked; the URL
             * opens in whatever app handles ACTION_VIEW.
             */
            override fun onClick(dialog: DialogInterface?, which: Int) {
                view.context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                    )
                )
            }
        }

        /**
         * Errors are only logged here; on-screen state is left to the progress callbacks and
         * showText.
         */
        private fun handleError2(
            statusCode: Int, reasonPhrase: String, failingUrl: Uri
        ) {
            Logger.tag(TAG).error(
                "handleError('%1\$s'): %2\$d %3\$s",
                failingUrl.toString(), statusCode, reasonPhrase
            )
        }
    }

    private fun showProgress(viewObservable: VirtualAssistantViewObservable) {
        Logger.tag(TAG).debug("showProgress")
        // When the container is hidden the progress view is not shown either, so the loading state
        // cannot appear over a hidden web view.
        if (webViewLayout != null) {
            if (webViewLayout?.visibility == View.GONE) {
                Logger.tag(TAG).debug("showProgress return here because web-view not showing.")
                return
            }
        }
        viewObservable.setFirstVisibility(View.GONE)
        viewObservable.setThirdVisibility(View.VISIBLE)
    }

    private fun showWebView(viewObservable: VirtualAssistantViewObservable) {
        Logger.tag(TAG).debug("showWebView")
        // While the second view is visible the web view stays hidden even after the page finishes
        // loading.
        if (viewObservable.isSecondVisible()) {
            Logger.tag(TAG).debug("showWebView return here because we got error from azure.")
            return
        }
        viewObservable.setFirstVisibility(View.VISIBLE)
        viewObservable.setThirdVisibility(View.GONE)
    }

    private inner class BotChromeClient constructor(private val observable: VirtualAssistantViewObservable) :
        WebChromeClient() {

        override fun onCreateWindow(
            view: WebView?,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message?
        ): Boolean {
            // The hit-test extra holds the URL of the link that was touched; a null or blank value
            // is only logged, otherwise the URL is posted as a sticky browser event.
            view?.hitTestResult?.extra.also { url ->
                if (url.isNullOrBlank()) {
                    Logger.tag(TAG)
                        .warn("Ignoring open new window from bot as url is null or blank")
                } else {
                    OpenInBrowserEvent(url, OpenInBrowserEvent.Destination.OTHER).postSticky()
                }
            }

            // Returning false means no new window is created and resultMsg is never sent.
            return false
        }

        /**
         * For example, progress 40 shows the progress view and 100 switches to the web view; both
         * paths are subject to the early returns in those helpers.
         */
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            if (newProgress < 100) {
                showProgress(observable)
            } else {
                showWebView(observable)
            }
            super.onProgressChanged(view, newProgress)
        }
    }

    /**
     * Only clears the sticky event and logs; no state changes.
     */
    fun onEvent(event: VirtualAssistantSuccessVoiceprint) {
        event.removeSticky()

        Logger.tag(TAG).debug("onEvent(VirtualAssistantSuccessVoiceprint)")
    }

    /**
     * Clears the sticky event, then ends the voiceprint update session in the shared view model.
     */
    fun onEvent(event: VirtualAssistantFailedVoiceprint) {
        event.removeSticky()
        Logger.tag(TAG).debug("onEvent(VirtualAssistantFailedVoiceprint)")

        virtualAssistantViewModel.endVoicePrintUpdateSession()
    }

    /**
     * The sticky event is cleared first, and the take-up analytics event is sent only when the
     * view model reports the session missing.
     */
    fun onEvent(event: VirtualAssistantOpenViewEvent) {
        event.removeSticky()
        Logger.tag(TAG).debug("onEvent(VirtualAssistantOpenViewEvent)")

        if (virtualAssistantViewModel.isSessionMissing()) {
            Analytics.trackEvent("voiceBioTakeUp")
        }

        // A recording screen already on display only gets the new count
        requireActivity().supportFragmentManager.findFragmentByTag("VoiceRecordFragment")
            ?.also { unknownVoiceRecordFrag ->
                (unknownVoiceRecordFrag as? VoiceRecordFragment)
                    ?.takeIf { voiceRecordFragment ->
                        voiceRecordFragment.isAdded && voiceRecordFragment.isVisible
                    }
                    ?.also {
                        // This return leaves onEvent itself, not just the lambda, so no second
                        // recording screen is created.
                        virtualAssistantViewModel.setSuccessCount(event.successCount)
                        return
                    }
            }

        // A new recording screen receives the success count under the key successCountKey in its
        // arguments.
        VoiceRecordFragment().apply {
            arguments = Bundle().also { bundle ->
                bundle.putInt("successCountKey", event.successCount)
            }
        }
            .also { voiceRecordFragment: VoiceRecordFragment ->
                requireActivity().supportFragmentManager.beginTransaction().apply {
                    setCustomAnimations(
                        R.anim.bottom_slide_in,
                        R.anim.bottom_slide_out
                    )
                    // The back stack entry and the fragment share one tag, which the
                    // findFragmentByTag lookup above relies on to find an existing screen.
                    addToBackStack("VoiceRecordFragment")
                    replace(
                        R.id.landing_page_parent_frame_layout, voiceRecordFragment,
                        "VoiceRecordFragment"
                    )
                    commit()
                }
            }
    }
}
