/*
 * Hosts the virtual assistant page in a WebView that is kept for the life of the fragment and
 * moved into each new view. Load progress and errors are shown through a StatusViewModel bound to
 * the layout. onViewCreated sets up the WebView, its two clients and a JavaScript bridge stored in
 * an activity-scoped view model. onResume then registers for bus events, sends any pending bot
 * message once the bridge is ready, and starts the URL load only on the first resume. Tapped links
 * never load inside the WebView; they go to confirm dialogs, deep-link events or channel openings,
 * while voiceprint events open or update a recording screen.
 */
package au.gov.welsarix.elvinor.expressplus.app.fragments.secure

import analytics.Analytics
import android.content.Context
import android.net.Uri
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
import androidx.annotation.Keep
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.viewmodels.VirtualAssistantViewModel
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.voicerecord.VoiceRecordFragment
import au.gov.welsarix.elvinor.expressplus.libs.base.views.BmToolbar
import au.gov.welsarix.elvinor.expressplus.libs.common.di.IoDispatcher
import au.gov.welsarix.elvinor.expressplus.libs.common.di.MainDispatcher
import au.gov.welsarix.elvinor.expressplus.libs.common.events.DeepLinkEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.EventBusManager
import au.gov.welsarix.elvinor.expressplus.libs.core.events.OpenInBrowserEvent
import au.gov.welsarix.elvinor.expressplus.libs.events.BmHelpEvent
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.model.BmHelpContext
import au.gov.welsarix.elvinor.expressplus.libs.model.BrowserConfirmDialogDetails
import au.gov.welsarix.elvinor.expressplus.libs.model.DeepLinkTargetsEnum
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager
import au.gov.welsarix.elvinor.expressplus.libs.services.ChannelService
import au.gov.welsarix.elvinor.expressplus.libs.va.VirtualAssistantJavaScriptInterface
import au.gov.welsarix.elvinor.expressplus.libs.va.events.VirtualAssistantFailedVoiceprint
import au.gov.welsarix.elvinor.expressplus.libs.va.events.VirtualAssistantOpenViewEvent
import au.gov.welsarix.elvinor.expressplus.libs.va.events.VirtualAssistantSuccessVoiceprint
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.showBrowserConfirmDialog
import au.gov.welsarix.centrelinkexpressplus.R
import channel.Channel2
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ToolbarBinding2
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.status.StatusViewModel

/**
 * Relies on the base class for sharedViewModel, which carries the session, the assistant URL, the
 * started flag and the bot message handler read and updated here.
 */
@AndroidEntryPoint
class FragmentVirtualAssistant : FragmentVirtualAssistantBase() {

    @Inject
    lateinit var channelService: ChannelService
    @Inject
    lateinit var appUtils: AppUtils
    @Inject
    lateinit var dhsConnectionManager: DhsConnectionManager
    @Inject
    @MainDispatcher
    lateinit var mainDispatcher: CoroutineDispatcher
    @Inject
    @IoDispatcher
    lateinit var ioDispatcher: CoroutineDispatcher

    /**
     * Scoped to the activity, so the jsInterface and successCount stored on it outlive this
     * fragment's view.
     */
    private val viewModelLazy: VirtualAssistantViewModel by activityViewModels()

    private val viewModel: VirtualAssistantViewModel
        get() {
            return viewModelLazy
        }

    /**
     * Created in onCreate and bound to the layout in onCreateView; the chrome client and the show
     * helpers change spinner, content and error visibility only through it.
     */
    private lateinit var viewObservable: StatusViewModel

    private var webViewContainer: LinearLayout? = null
    /**
     * Kept across view recreation because onViewCreated creates a WebView only when this is null,
     * so the loaded page survives the view being rebuilt.
     */
    private var webView: WebView? = null

    private fun logger() = DhsLogger.getLogger("ReiDashboardFragment")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logger().debug("onCreate")
        viewObservable = StatusViewModel(requireContext())
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        logger().debug("onCreateView")

        val binding = DataBindingUtil.inflate<ToolbarBinding2>(
                inflater, R.layout.bm_fragment_virtual_assistant, container, false
        )
        binding.viewModel = viewObservable
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView lives in a fragment field and is reused when the view is recreated, so it is
        // destroyed here in onDestroy rather than in onDestroyView. Blank is loaded and loading
        // stopped before destroy() so no page script keeps running. pauseTimers() applies to every
        // WebView in the process, not just this one, so timers are resumed again before destroy().
        clearWebView()
    }

    @Keep
    fun onEvent(@Suppress("UNUSED_PARAMETER") event: VirtualAssistantFailedVoiceprint) {
        // Removing the sticky copy stops the same event from being delivered again when the
        // fragment re-registers in onResume.
        event.removeSticky()
        logger().debug("onEvent(VirtualAssistantFailedVoiceprint)")
        // Ends the session without closing it, using the access token of the current shared
        // session.
        viewModel.endVoicePrintUpdateSession(close = false, accessToken = sharedViewModel.session.accessToken)
    }

    override fun onPause() {
        super.onPause()
        // Paired with the register call in onResume, so the onEvent handlers receive bus events
        // only while the fragment is resumed.
        EventBusManager.getInstance().getEventBus().unregister(this)
    }

    override fun onResume() {
        super.onResume()

        logger().debug("onResume")

        EventBusManager.getInstance().getEventBus().register(this)

        // The handler is refreshed before its biometric flag and pending message are read; nothing
        // is sent when no message is waiting.
        sharedViewModel.botMessageHandler.refresh()
        val fromBiometric = sharedViewModel.botMessageHandler.isFromBiometric()
        val message = sharedViewModel.botMessageHandler.getPendingMessage()
        if (message != null) {
            logger().wtf("Sending message to bot: '" + message + "'");
            if (fromBiometric) {
                Analytics.trackEvent("voiceBioOffersAction")
            }
            // The send goes through runWhenReady; the bridge built in initWebView receives a
            // callback that calls markReady on this same handler, and jsInterface is read only
            // when the block runs.
            sharedViewModel.botMessageHandler.runWhenReady {
                viewModel.jsInterface?.sendMessageToBot(message)
            }
        }

        // Only the first resume starts loading the assistant URL
        if (sharedViewModel.virtualAssistantStarted.compareAndSet(false, true)) {
            // If the load fails, loadVirtualAssistantUrlInWebView clears the flag again, so a
            // later resume retries.
            viewLifecycleOwner.lifecycleScope.launch {
                loadVirtualAssistantUrlInWebView()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceStateCopy: Bundle?) {
        super.onViewCreated(view, savedInstanceStateCopy)
        logger().debug("onViewCreated")

        setupToolbar()

        if (webView == null) {
            webView = WebView(requireContext())
        }

        (webView?.parent as? ViewGroup?)?.removeAllViews()
        webViewContainer = view.findViewById(R.id.bm_virtual_assistant_webview)
        webViewContainer?.addView(webView)

        // initWebView runs before onResume in the lifecycle, so the bridge exists by the time
        // onResume queues a message for it.
        initWebView(viewObservable)

        if (sharedViewModel.virtualAssistantState.shouldPost()) {
            viewLifecycleOwner.lifecycleScope.launch {
                logger().debug("postToVirtualAssistant from this Frag called.")
                sharedViewModel.postToVirtualAssistant()
            }
        }

        // When loading began on an earlier view, the progress callbacks may already have finished,
        // so the content is shown immediately.
        if (sharedViewModel.virtualAssistantStarted.get()) {
            showWebView(viewObservable)
        }
    }

    private fun clearWebView() {
        webView?.clearHistory()
        webView?.clearCache(true)
        webView?.loadUrl("about:blank")
        webView?.stopLoading()
        webView?.onPause()
        webView?.removeAllViews()
        webView?.pauseTimers()
        webView?.resumeTimers()
        webView?.destroy()
    }

    private fun setupToolbar() {
        // The toolbar is looked up in the activity, not in this fragment's view; nothing happens
        // if that id is absent.
        activity?.let {
            (activity?.findViewById<BmToolbar?>(R.id.bm_virtual_assistant_toolbar))?.let { toolbar ->
                toolbar.setMainLabel(getString(R.string.bm_assistant))
                // INVISIBLE hides the up button but keeps its space in the toolbar layout.
                toolbar.setUpNavigationVisibility(View.INVISIBLE)
                toolbar.helpButton?.setOnClickListener { onHelpButtonClick(it) }
            }
        }
    }

    private fun onHelpButtonClick(v: View) {
        postHelpEvent(v)
    }

    private fun postHelpEvent(v: View) {
        val title = resources.getString(R.string.bm_assistant)
        val bmHelpContext = BmHelpContext.ASSISTANT
        // Posted sticky, so a subscriber that registers after the post still receives the title
        // and ASSISTANT help context.
        BmHelpEvent(title, bmHelpContext).postSticky()
    }

    inner class ViewObservableChromeClient(val viewObservable: StatusViewModel) : WebChromeClient() {
        /**
         * Below 100 shows the spinner and 100 shows the page, so progress 40 then 100 switches
         * spinner to content, subject to the guards in showProgress and showWebView.
         */
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            if (newProgress < 100) {
                showProgress(viewObservable)
            } else {
                showWebView(viewObservable)
            }
            super.onProgressChanged(view, newProgress)
        }

        override fun onCreateWindow(view: WebView?,
                                    isDialog: Boolean,
                                    isUserGesture: Boolean,
                                    resultMsg: Message?) : Boolean {
            // The URL comes from the hit test result, which describes the element last touched;
            // for a link it is that link's URL.
            val hitTestResult: WebView.HitTestResult? = view?.getHitTestResult()
            val url = hitTestResult?.extra
            if (url.isNullOrBlank()) {
                logger().verbose("Ignoring open new window from bot as url is null or blank")
            } else {
                OpenInBrowserEvent(url, OpenInBrowserEvent.Destination.OTHER).postSticky()
            }
            // Returning false tells the WebView that no window was created, so the page stays put
            // and the URL goes only to the browser event.
            return false
        }

    }

    inner class VirtualAssistantWebViewClient(private val coroutineScope: CoroutineScope,
                                              private val channelService: ChannelService,
                                              val session: Session) : WebViewClient() {

        @Deprecated("Deprecated in Java")
        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            logger().warn("onReceivedError('%1\$s'): %2\$d %3\$s", failingUrl, errorCode, description)
            val uri = Uri.parse(failingUrl)
            handleError2(errorCode, description, uri)
        }

        /**
         * Only logs; every error callback in this client ends here, the HTTP one passing a status
         * code such as 404 with its reason phrase.
         */
        fun handleError2(errorCode: Int, description: String, uri: Uri) {
            logger().warn("handleError('%1\$s'): %2\$d %3\$s", uri.toString(), errorCode, description)
        }

        /**
         * Always returns true, so the WebView itself never navigates to a clicked URL; every URL
         * is handled by one of the branches below.
         */
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(v: WebView, url: String): Boolean {

            // tel: links show a confirmation dialog with the leave-to-phone message instead of
            // dialing directly.
            if (url.startsWith("tel:")) {

                val message = R.string.epc_core_leave_to_phone
                showBrowserConfirmDialog(BrowserConfirmDialogDetails.buildForUrlAndMessage(v.context, url, message))

            } else {

                // UNKNOWN hands an extracted URI to the channel opener, NA asks before leaving the
                // app, and any other target is posted as a sticky DeepLinkEvent.
                val dlte = DeepLinkTargetsEnum.fromUri(url)
                when (dlte) {
                    DeepLinkTargetsEnum.UNKNOWN -> sendUserToOnlinesPage(v.context, dlte.extractUriToForwardTo(url))

                    DeepLinkTargetsEnum.NA -> {
                        val message = R.string.epc_core_leave_to_other
                        showBrowserConfirmDialog(BrowserConfirmDialogDetails.buildForUrlAndMessage(v.context, url, message))
                    }

                    else -> DeepLinkEvent(dlte).postSticky()
                }

            }
            return true
        }


        override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
            super.onReceivedHttpError(view, request, errorResponse)
            val errorCode = errorResponse.statusCode
            val reasonPhrase = errorResponse.reasonPhrase
            handleError2(errorCode, reasonPhrase, request.url)
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            logger().warn("onReceivedError('%1\$s'): %2\$d: %3\$s", request.url.toString(), error.errorCode, error.description)
            val errorCode = error.errorCode
            handleError2(errorCode, error.description.toString(), request.url)
        }


        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Outside production builds the loaded page's HTML is passed to the JS bridge for logging
            if (appUtils.isProduction().not()) {
                // The javascript: URL runs inside the loaded page and calls the bridge registered
                // as appBotInterface in initWebView, so both names must match.
                view?.loadUrl("javascript:window.appBotInterface.logHtml(document.documentElement.outerHTML)")
            }
        }

        fun sendUserToOnlinesPage(context: Context, targetUrl: String) {
            // The launch uses the scope given to this client, the view's lifecycle scope, so a
            // pending channel opening is cancelled when that view is destroyed.
            val channel = Channel2(session, targetUrl)
            coroutineScope.launch {
                channelService.openChannel(context, coroutineScope, channel)
            }
        }
    }

    /**
     * Suspends until the shared URL is available; on any exception the unavailable message
     * replaces spinner and content and the started flag is cleared.
     */
    private suspend fun loadVirtualAssistantUrlInWebView() {
        try {
            val url = sharedViewModel.virtualAssistantUrl.await()
            logger().debug("loadVirtualAssistant: '" + url + "'")
            webView?.loadUrl(url)
        } catch (e: java.lang.Exception) {
            logger().errorWithStack(e, "Failed to load URL for virtual assistant.")
            showError(getString(R.string.bm_va_unavailable))
            val virtualAssistantStarted = sharedViewModel.virtualAssistantStarted
            virtualAssistantStarted.set(false)
        }
    }

    private fun initWebView(viewObservable: StatusViewModel) {

        val url = sharedViewModel.session.baseUrl
        logger().debug("initWebView: " + url)

        webView?.let { sWebView ->

            sWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            sWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY)
            sWebView.isSoundEffectsEnabled = true
            sWebView.overScrollMode = View.OVER_SCROLL_IF_CONTENT_SCROLLS
            sWebView.isFocusableInTouchMode = true
            sWebView.isFocusable = true

            sWebView.webChromeClient = ViewObservableChromeClient(viewObservable)
            // Each new view gets a new client bound to that view's lifecycle scope and the current
            // shared session.
            sWebView.webViewClient = VirtualAssistantWebViewClient(viewLifecycleOwner.lifecycleScope, channelService, sharedViewModel.session)

            sWebView.isSaveEnabled = true

            sWebView.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
            )

            // This setting is static and affects every WebView in the app process, not only this
            // one.
            WebView.setWebContentsDebuggingEnabled(appUtils.isProduction().not())

            // A new bridge is built for each view and replaces any earlier one on the
            // activity-scoped view model; the trailing lambda marks the bot message handler ready.
            viewModel.jsInterface = VirtualAssistantJavaScriptInterface(
                    channelService, appUtils, viewLifecycleOwner.lifecycleScope,
                    sWebView, sharedViewModel.session, dhsConnectionManager, mainDispatcher, ioDispatcher)
            { sharedViewModel.botMessageHandler.markReady() }

            // Objects added this way become visible to page JavaScript only after the next page
            // load.
            sWebView.addJavascriptInterface(viewModel.jsInterface!!, "appBotInterface")

            val settings1 = sWebView.settings

            settings1.builtInZoomControls = false
            settings1.javaScriptCanOpenWindowsAutomatically = true
            settings1.javaScriptEnabled = true
            settings1.allowContentAccess = true
            settings1.domStorageEnabled = true
            settings1.loadsImagesAutomatically = true
            settings1.setSupportZoom(true)
            settings1.cacheMode = WebSettings.LOAD_DEFAULT
            // A page loaded over HTTPS may not load any resources over HTTP.
            settings1.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            settings1.useWideViewPort = true
            // The page is laid out at its declared viewport width and zoomed out to fit the screen
            // on first load.
            settings1.loadWithOverviewMode = true
        }

    }

    private fun showProgress(viewObservable: StatusViewModel) {
        logger().debug("showProgress")
        // Progress is ignored while the container is GONE, leaving the current visibility
        // untouched.
        if (webViewContainer?.visibility == View.GONE) {
            logger().debug("showProgress return here because web-view not showing.")
            return
        }

        viewObservable.setContentVisibility(View.GONE)
        viewObservable.setSpinnerVisibility(View.VISIBLE)
    }


    private fun showWebView(viewObservable: StatusViewModel) {
        logger().debug("showWebView")
        // After an error is shown, later callbacks such as progress 100 cannot bring the content
        // back over it.
        if (viewObservable.isErrorShown()) {
            logger().debug("showWebView return here because we got error from azure.")
            return
        }

        viewObservable.setContentVisibility(View.VISIBLE)
        viewObservable.setSpinnerVisibility(View.GONE)
    }

    private fun showError(message: String) {
        // Hides spinner and content first, so only the error message stays visible.
        viewObservable.setSpinnerVisibility(View.GONE)
        viewObservable.setContentVisibility(View.GONE)
        viewObservable.showError(message)
    }

    @Keep
    fun onEvent(@Suppress("UNUSED_PARAMETER") event: VirtualAssistantSuccessVoiceprint) {
        // Only clears the sticky event and logs; nothing else changes on success.
        event.removeSticky()
        logger().debug("onEvent(VirtualAssistantSuccessVoiceprint)")
    }

    @Keep
    fun onEvent(@Suppress("UNUSED_PARAMETER") event: VirtualAssistantOpenViewEvent) {
        event.removeSticky()
        logger().debug("onEvent(VirtualAssistantOpenViewEvent)")
        // Launched in the view's lifecycle scope; openVoiceRecordView then switches to the main
        // dispatcher before touching the fragment manager.
        viewLifecycleOwner.lifecycleScope.launch {
            openVoiceRecordView()
        }
    }

    private suspend fun openVoiceRecordView() {
        withContext(mainDispatcher) {
            // The take-up event is tracked only when the view model reports the session as
            // incomplete.
            if(viewModel.isSessionIncomplete()) {
                Analytics.trackEvent("voiceBioTakeUp")
            }

            val tag = "VoiceRecordFragment"
            val currentVoiceRecordFragment = requireActivity().supportFragmentManager.
                    findFragmentByTag(tag) as? VoiceRecordFragment?
            if (null != currentVoiceRecordFragment && currentVoiceRecordFragment.isAdded && currentVoiceRecordFragment.isVisible) {
                viewModel.successCount = viewModel.successCount+1
            } else {
                val voiceRecordFragment = VoiceRecordFragment()
                val bundle = Bundle()
                // The new screen receives the current successCount and the shared session as its
                // arguments.
                bundle.putInt("successCountKey", viewModel.successCount)
                bundle.putParcelable("session", sharedViewModel.session)
                voiceRecordFragment.arguments = bundle

                // Adding to the back stack under the same tag lets Back return to the previous
                // screen and lets the tag lookup above find this screen.
                requireActivity().supportFragmentManager
                        .beginTransaction()
                        .setCustomAnimations(R.anim.bottom_slide_in, R.anim.bottom_slide_out)
                        .addToBackStack(tag)
                        .replace(R.id.landing_page_fragmentHolder, voiceRecordFragment, tag)
                        .commit()
            }
        }
    }


}
