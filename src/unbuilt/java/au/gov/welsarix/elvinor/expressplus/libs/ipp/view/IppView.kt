package au.gov.welsarix.elvinor.expressplus.libs.ipp.view

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import analytics.AnalyticsHelper

import au.gov.welsarix.elvinor.common.events.ProgressEvent
import au.gov.welsarix.elvinor.common.events.SNAEvent
import au.gov.welsarix.elvinor.ipp.events.IppEvent
import au.gov.welsarix.elvinor.ipp.model.PaymentRequest
import au.gov.welsarix.elvinor.ipp.model.SessionCreationResult
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager
import au.gov.welsarix.centrelinkexpressplus.R

import bolts.Task

import dagger.hilt.android.AndroidEntryPoint

import hiltview.HiltWebView

import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import payment.PaymentService
import payment.PaymentServiceLocator

import resources.StyleableIds

@AndroidEntryPoint
class IppView : HiltWebView {

    /**
     * Session returned by the payment service; it is null until created or restored, and it is
     * cleared on detach so the next attach creates a fresh one. When present, initialize() reposts
     * it instead of requesting another.
     */
    private var sessionToken: SessionCreationResult? = null

    private var crn: String? = null

    private var amountInCents: String? = null

    /**
     * Public so the host can set it before attachment; initialize() returns early while this, gsk
     * or accessToken is null or empty.
     */
    var baseUrl: String? = null

    var gsk: String? = null

    var accessToken: String? = null

    private var paymentService: PaymentService? = null

    @Inject
    lateinit var dhsConnectionManager: DhsConnectionManager

    @Inject
    @DefaultDispatcher
    lateinit var defaultDispatcher: CoroutineDispatcher

    /**
     * Selects the production or the demo payment URL and, when false, turns on web contents
     * debugging; it defaults to true both here and when the layout attribute is absent.
     */
    var prod: Boolean = true

    /**
     * Recomputed on every read, so changing prod later changes both the URL that is posted to and
     * the URL the error callbacks compare against.
     */
    private val ippUrl: String
        get() = context.getString(if (prod) R.string.ipp_prod_url else R.string.ipp_demo_url)

    /**
     * Matched by prefix, so any path or query that follows still counts as a decline.
     */
    private val isUserDeclinedUrl: (url: String) -> Boolean = {
        it.startsWith("app://ipp_user_declined")
    }

    private val isResultUrl: (url: String) -> Boolean = {
        it.startsWith("app://ipp_result")
    }

    /**
     * Only this inflation constructor exists; attributes are read once the superclass has been set
     * up.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        readAttributes(context, attrs)
    }

    /**
     * Setting a value does not start a load; it takes effect on the next initialize(), for example
     * on attach.
     */
    fun setCrn(crn: String) {
        Logger.tag("IppView").debug("setCrn() called with: crn = '$crn'")
        this.crn = crn
    }

    fun setAmountInCents(amountInCents: String) {
        Logger.tag("IppView").debug("setAmountInCents() called with: amountInCents = '$amountInCents'")
        this.amountInCents = amountInCents
    }

    // Hides secret values in log output while still showing whether they are set.
    private fun redact(value: String?): String = if (value.isNullOrEmpty()) "" else "***"

    private fun readAttributes(
        context: Context,
        attrs: AttributeSet?
    ) {
        if (attrs != null) {
            val array = context.theme.obtainStyledAttributes(
                attrs, StyleableIds.IppView, 0, 0
            )
            try {
                // Values are read by position from the styleable array; a missing string attribute
                // leaves its field null, which later makes initialize() return early.
                crn = array.getString(3)
                amountInCents = array.getString(1)
                baseUrl = array.getString(2)
                gsk = array.getString(4)
                accessToken = array.getString(0)
                prod = array.getBoolean(5, true)
                Logger.tag("IppView").debug("getVitalsFromAttributes: " +
                        "crn = '$crn', amountInCents = '$amountInCents', baseUrl = '$baseUrl', gsk = '${redact(gsk)}', accessToken = '${redact(accessToken)}', isProd = $prod")
            } finally {
                // Recycled in finally so the typed array is released even if a read throws.
                array.recycle()
            }
        }

    }

    /**
     * Initialize the IppView, setup initial state.
     */
    fun initialize() {
        Logger.tag("IppView").debug("init() called")

        // Copied to locals so the null checks below smart-cast them for the service call, which
        // mutable properties would not allow.
        val gsk = this.gsk
        val baseUrl = this.baseUrl
        val accessToken = this.accessToken

        // Any missing input stops setup silently; a view attached without an access token stays
        // blank until the host sets the values and calls initialize() again.
        if (crn.isNullOrEmpty() || amountInCents.isNullOrEmpty() || baseUrl.isNullOrEmpty() || gsk.isNullOrEmpty() || accessToken.isNullOrEmpty()) {
            Logger.tag("IppView")
                .verbose("init: crn = '$crn', amountInCents = '$amountInCents', baseUrl = '$baseUrl', gsk = '${redact(gsk)}' accessToken = '${redact(accessToken)}'- exiting early.")
            return
        }

        Logger.tag("IppView")
            .debug("init() called - crn = '$crn', amountInCents = '$amountInCents', baseUrl = '$baseUrl', gsk = '${redact(gsk)}', accessToken = '${redact(accessToken)}'")

        // The service is built once per view, so later changes to gsk, baseUrl or accessToken do
        // not rebuild it.
        if(paymentService == null) {
            paymentService = PaymentServiceLocator.getInstance().getPaymentService(
                dhsConnectionManager = dhsConnectionManager,
                gsk = gsk,
                baseUrl = baseUrl,
                accessToken = accessToken
            )
        }

        configureWebView()

        // Reusing a restored session avoids creating a second one after a configuration change.
        if(sessionToken == null) {
            getSessionToken()
        } else {
            postSessionToken()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initialize()
    }

    override fun onDetachedFromWindow() {
        // Clearing the session and resetting the flag lets a later attach start a fresh payment
        // and report its outcome again.
        sessionToken = null
        resultDelivered.set(false)
        stopLoading()
        super.onDetachedFromWindow()
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        var newState: Parcelable? = state
        // Only a Bundle is unpacked; any other state passes to the superclass unchanged. prod is
        // not saved, so it keeps the value from attributes or the host.
        if (state is Bundle) {
            // The typed getParcelable exists from API 33; older versions use the untyped call with
            // a safe cast, which yields null on a type mismatch.
            sessionToken = if (Build.VERSION.SDK_INT >= 33) {
                state.getParcelable("sessionToken", SessionCreationResult::class.java)
            } else {
                @Suppress("DEPRECATION")
                state.getParcelable<Parcelable>("sessionToken") as? SessionCreationResult
            }
            crn = state.getString("crn")
            amountInCents = state.getString("amount")
            baseUrl = state.getString("baseUrl")
            gsk = state.getString("gsk")
            accessToken = state.getString("accessToken")
            newState = if (Build.VERSION.SDK_INT >= 33) {
                state.getParcelable("viewState", Parcelable::class.java)
            } else {
                @Suppress("DEPRECATION")
                state.getParcelable<Parcelable>("viewState")
            }
        }
        super.onRestoreInstanceState(newState)
    }

    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        // The superclass state is nested under viewState so that onRestoreInstanceState can pass
        // it back.
        bundle.putParcelable("viewState", super.onSaveInstanceState())
        bundle.putParcelable("sessionToken", sessionToken)
        bundle.putString("crn", crn)
        bundle.putString("amount", amountInCents)
        bundle.putString("baseUrl", baseUrl)
        bundle.putString("gsk", gsk)
        bundle.putString("accessToken", accessToken)
        return bundle
    }

    private fun postSessionToken() {
        // The session is sent as the POST body to the payment URL; the assertion relies on callers
        // running this only once sessionToken is set.
        postUrl(ippUrl, sessionToken!!.toPostData())
    }

    private fun getSessionToken() {
        // Shows a sticky progress indicator, which is cleared either by the failure branch below
        // or by onPageFinished for the loaded page.
        ProgressEvent(true, context.getString(R.string.Processing)).postSticky()
        // crn and amountInCents are non-null here because initialize() checked them before
        // calling.
        val paymentRequest = PaymentRequest(ippUrl, crn!!, amountInCents!!)
        // The continuation runs on the UI thread because postSessionToken() drives the web view.
        paymentService!!.createSession(paymentRequest).continueWith(
            { task ->
                if (task.isCancelled || task.isFaulted) {
                    // Failed to get session token.
                    ProgressEvent(isActive = false, message = null).postSticky()
                    Logger.tag("IppView").errorWithStack(task.error,"Failed to get session token. ")
                    // Only tell the client if not told already.
                    if (resultDelivered.compareAndSet(false, true)) {
                        IppEvent(isError = true, errorMessage = "Failed to get session token").postSticky()
                    }
                } else {
                    // We got the session token, let's go.
                    sessionToken = task.result
                    postSessionToken()
                }
            },
            Task.UI_THREAD_EXECUTOR
        )
    }

    /**
     * Runs once the result URL is intercepted and assumes the service and session already exist.
     * Progress is cleared on both outcomes, and the client then gets either the response or an
     * error in an IppEvent.
     */
    fun requestPaymentResponse() {
        ProgressEvent(true, context.getString(R.string.Processing)).postSticky()
        paymentService!!.fetchPaymentResponse(sessionToken!!).continueWith(
            { task ->
                ProgressEvent(isActive = false, message = null).postSticky()
                if (task.isCancelled || task.isFaulted) {
                    Logger.tag("IppView").errorWithStack(task.error,"then: Failed to get payment response.")
                    IppEvent(isError = true, errorMessage = "Failed to get payment response").postSticky()
                } else {
                    // PaymentResponse is good.
                    IppEvent(paymentResponse = task.result).postSticky()
                }
            }
        )
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun configureWebView() {
        webViewClient = IppWebViewClient()
        webChromeClient = WebChromeClient()
        // Forces software rendering for this view's layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        isSoundEffectsEnabled = true
        overScrollMode = View.OVER_SCROLL_NEVER
        isFocusableInTouchMode = true
        isFocusable = true
        settings.setBuiltInZoomControls(false)
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.javaScriptEnabled = true
        settings.allowContentAccess = true
        settings.domStorageEnabled = true
        settings.loadsImagesAutomatically = true
        settings.setSupportZoom(true)
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        // Blocks http resources on an https page.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true

        // Web contents debugging is a process-wide static setting, so enabling it here affects
        // every web view in the app.
        if (!prod) {
            setWebContentsDebuggingEnabled(true)
        }
    }

    /**
     * Used to coordinate ResultDeliver between onReceivedHttpError, onReceivedError, onReceivedSSLError, and isResultUrl.
     * Multiple errors against the result page are possible. We only want to send one event back to the client.
     */
    private val resultDelivered = AtomicBoolean(false)

    /**
     * Turns navigation and load failures into client events. The decline and result URLs are
     * intercepted before they load, and failures on the main payment URL hide the view and report
     * an error.
     */
    inner class IppWebViewClient : WebViewClient() {

        override fun onPageFinished(view: WebView, url: String) {
            Logger.tag("IppView").debug("onPageFinished: $url")
            if (isResultUrl(url) || isUserDeclinedUrl(url)) {
                view.visibility = GONE
            } else {
                ProgressEvent(false, view.context.getString(R.string.Processing)).postSticky()
            }
            super.onPageFinished(view, url)
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            Logger.tag("IppView").debug("onPageStarted: $url")
            // The decline is posted as an SNAEvent without checking resultDelivered, so it is sent
            // even if an error was already reported.
            if (isUserDeclinedUrl(url)) {
                Logger.tag("IppView").debug("onPageStarted: IPPUserDeclinedUrl encountered")
                AnalyticsHelper.logEvent("IppViewWebViewClient.onPageStarted")
                SNAEvent(userDeclined = true).postSticky()
                view.stopLoading()
            } else if (isResultUrl(url)) {
                Logger.tag("IppView").debug("onPageStarted: IPPUserUrl encountered")
                view.stopLoading()
                if (resultDelivered.compareAndSet(false, true)) requestPaymentResponse()
            } else {
                // Every other page start shows progress, which onPageFinished clears.
                ProgressEvent(true, view.context.getString(R.string.Processing)).postSticky()
                super.onPageStarted(view, url, favicon)
            }
        }

        // Legacy callback. Only a failure whose URL equals ippUrl exactly is reported and hides
        // the view, so failed subresources do not end the flow.
        @Deprecated("Deprecated in Java")
        @Suppress("DEPRECATION")
        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            Logger.tag("IppView").warn("onReceivedError: $description")
            // This event could be thrown multiple times from the one error. Only notify client if error occurred against primary IPPUrl to avoid duplication.
            if (failingUrl == ippUrl) {
                if (resultDelivered.compareAndSet(false, true)) {
                    IppEvent(true, description).postSticky()
                }
                view.visibility = GONE
            }
            super.onReceivedError(view, errorCode, description, failingUrl)
        }

        @TargetApi(Build.VERSION_CODES.M)
        override fun onReceivedHttpError(
            view: WebView,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse
        ) {
            // When request is null the message shows null for the URL, and no event is posted.
            val startEventTriggerMessage = "${errorResponse.reasonPhrase}, ${request?.url}"
            Logger.tag("IppView").warn("onReceivedHttpError: $startEventTriggerMessage")
            val failingUrl = request?.url?.toString()
            // This event could be thrown multiple times from the one error. Only notify client if error occurred against primary IPPUrl to avoid duplication.
            if (failingUrl != null && failingUrl == ippUrl) {
                if (resultDelivered.compareAndSet(false, true)) {
                    IppEvent(true, startEventTriggerMessage).postSticky()
                }
                view.visibility = GONE
            }
            super.onReceivedHttpError(view, request, errorResponse)
        }

        override fun onReceivedSslError(
            view: WebView,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            // Unlike the other error callbacks, an SSL error on any resource reports once and
            // hides the view; super then applies the default handling, which cancels the load.
            val eventTriggerMessage = "SSL Error: ${error?.primaryError}"
            Logger.tag("IppView").warn("onReceivedSslError: $eventTriggerMessage")
            if (resultDelivered.compareAndSet(false, true)) {
                IppEvent(true, eventTriggerMessage).postSticky()
            }
            view.visibility = GONE
            super.onReceivedSslError(view, handler, error)
        }

        // Request-based variant with the same exact-URL check, so a failing image or script on the
        // payment page does not end the flow.
        @TargetApi(Build.VERSION_CODES.M)
        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest?,
            error: WebResourceError
        ) {
            val description = "${error.description}"
            Logger.tag("IppView").warn("onReceivedError: $description")
            val failingUrl: String? = request?.url?.toString()
            // This event could be thrown multiple times from the one error. Only notify client if error occurred against primary IPPUrl to avoid duplication.
            if (failingUrl != null && failingUrl == ippUrl) {
                if (resultDelivered.compareAndSet(false, true)) {
                    IppEvent(true, description).postSticky()
                }
                view.visibility = GONE
            }
            super.onReceivedError(view, request, error)
        }
    }
}
