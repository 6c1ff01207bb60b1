/*
 * Runs a WebView login against myGov or a direct OAuth authorization URL and turns the pages it
 * visits into posted sticky events for the entry screen. startLoadingLoginType picks the first
 * URL. After that, every navigation goes through handleUri, which maps error, close, orphan,
 * not-linked and redirect URLs to events, swaps the authorization code for a token, or sends
 * unknown URLs to the external browser. The token comes either from TokenLoginRepository or from a
 * direct token request, after which the landing page is loaded with a Bearer header.
 * myGovOauthClient must be set before startLoadingLoginType or any navigation, and isMyGov, set at
 * start, changes how errors and tokens are handled from then on.
 */
package au.gov.welsarix.elvinor.expressplus.libs.login

import analytics.Analytics
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.text.TextUtils
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.viewModelScope
import au.gov.welsarix.centrelinkexpressplus.activities.anonymous.CommonEntryPageActivity
import common.app.core.feature.entry.page.model.EntryPageViewModel
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.common.events.FinishEvent
import au.gov.welsarix.elvinor.common.events.ProgressEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AccountSession
import au.gov.welsarix.elvinor.core.utils.NetworkUtils
import au.gov.welsarix.centrelinkexpressplus.events.EntryPageTransition
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.mygov.auth.AuthorizationType
import au.gov.welsarix.elvinor.expressplus.libs.mygov.MyGovOauthClient
import au.gov.welsarix.elvinor.expressplus.libs.mygov.UrlQueryParser
import au.gov.welsarix.mygov.auth.events.DeniedEvent
import au.gov.welsarix.mygov.auth.events.DeviceDeregisteredEvent
import au.gov.welsarix.elvinor.expressplus.libs.mygov.events.MyGovAbortLogin
import au.gov.welsarix.mygov.auth.events.MyGovErrorLoggingInEvent
import au.gov.welsarix.mygov.auth.events.MyGovOrphanEvent
import au.gov.welsarix.mygov.auth.events.NotLinkedEvent
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager
import au.gov.welsarix.widget.DhsDialog
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.openInBrowser
import au.gov.welsarix.elvinor.expressplus.repositories.TokenLoginRepository
import au.gov.welsarix.centrelinkexpressplus.R
import config.AppEnvironment
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Headers
import java.net.HttpURLConnection
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Subclasses supply getTransitionType, which is passed to every EntryPageTransition posted here,
 * and may override the onUrlRequested, onBeforeStartLogin and onWebViewAttached hooks; the
 * constructor arguments are only used to derive the scope, context, dispatchers and connection
 * manager below.
 */
abstract class LoginWebViewClientCommon(
    entryPageViewModel: EntryPageViewModel,
    dhsConnectionManager: DhsConnectionManager
) : WebViewClient() {
    private companion object {
        private val logTag = LoginWebViewClientCommon::class.java.simpleName
    }

    private val connectionManager = dhsConnectionManager

    /**
     * Token requests are launched in the view model's scope, so they are cancelled when that view
     * model is cleared.
     */
    protected val scope = entryPageViewModel.viewModelScope
    /**
     * Application context, so holding it does not tie this client to an Activity.
     */
    protected val context: Context = entryPageViewModel.getApplication<Application>()

    /**
     * The UI dispatcher is used only for loadUrl on older SDKs; the IO dispatcher runs the token
     * network calls.
     */
    private val uiDispatcher = entryPageViewModel.getUiDispatcher()
    private val ioDispatcher = entryPageViewModel.getIoDispatcher()
    /**
     * Atomic so that the compareAndSet in examineUrl reports the first myGov URL once; nothing
     * here resets it.
     */
    protected val firstMyGovUrlSeen = AtomicBoolean(false)
    /**
     * Set from handleLoadError's result in onReceivedError and cleared again in onPageStarted.
     */
    protected var pageLoadFailed = false

    /**
     * Updated by the page callbacks and handleUri; protected so subclasses can read the last
     * WebView and URL seen.
     */
    protected var currentWebView: WebView? = null
    protected var isLoading = false
    protected var currentUrl: String? = null

    /**
     * Chosen in startLoadingLoginType; decides which token path getAccessToken takes and whether
     * myGov page errors are ignored.
     */
    private var isMyGov: Boolean = false

    protected abstract fun getTransitionType(): Int

    /**
     * lateinit: reading it before it is assigned, directly or through setOauthClient, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var myGovOauthClient: MyGovOauthClient

    /**
     * Method for loading Url.
     * [url] - a url that needs to be loaded.
     * [headers] - headers.
     */
    private fun loadUrl(webView: WebView, url: String, headers: HashMap<String, String>) {
        // The subclass hook runs before the request is logged and before the load is scheduled.
        onUrlRequested(url)

        DhsLogger.logRequest(url, headers)

        Logger.tag(logTag).info("run: loading url $url")

        // On API 25 and below the load is dispatched through the view model scope on the UI
        // dispatcher; on newer versions it is posted to the WebView's own queue. In both cases the
        // load happens after this method returns, not inline.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            scope.launch(uiDispatcher) {
                webView.loadUrl(url, headers)
            }
        } else {
            webView.post {
                webView.loadUrl(url, headers)
            }
        }
    }

    private fun loadUrlWithAccessToken(webView: WebView, baseUrl: String, accessToken: String?) {
        // Marks the app logged in before the landing page is requested; the only caller here
        // passes a token it has already checked is non-null.
        DHSApplication.getInstance().setLoggedIn(true)
        val headers = HashMap<String, String>()
        headers["Authorization"] = "Bearer $accessToken"
        loadUrl(webView, baseUrl, headers)
    }

    protected open fun onUrlRequested(originalUrl: String) {
        // EMPTY
    }

    fun setOauthClient(myGovOauthClient: MyGovOauthClient) {
        this.myGovOauthClient = myGovOauthClient
    }

    /**
     * For myGov, an absent refresh token loads the registration URL, while a stored one starts a
     * background refresh-token exchange and leaves url null. Non-myGov runs the hook, clears the
     * session and loads the authorization URL. A progress event is posted first in every case.
     */
    fun startLoadingLoginType(view: WebView, isMyGov: Boolean) {
        ProgressEvent(true, context.getString(R.string.processing)).postSticky()
        this.isMyGov = isMyGov

        var url: String? = null
        if (isMyGov) {
            val refreshToken = AccountSession.getInstance().getRefreshToken()
            // Example: a refresh token of null or "" gives MYGOV_REGISTER; "abc" gives
            // MYGOV_SIGNIN.
            val myGovStatus = if (refreshToken.isNullOrEmpty()) {
                CommonEntryPageActivity.MYGOV_REGISTER
            } else {
                CommonEntryPageActivity.MYGOV_SIGNIN
            }
            if (myGovStatus == CommonEntryPageActivity.MYGOV_REGISTER) {
                url = myGovOauthClient.getRegistrationUrl()
            } else if (myGovStatus == CommonEntryPageActivity.MYGOV_SIGNIN) {
                if (TextUtils.isEmpty(refreshToken)) {
                    Logger.tag(logTag).warn("Failed to retrieve the refresh token.")
                    AccountSession.getInstance().clearSession()
                    FinishEvent(true).postSticky()
                }
                // getAccessToken always returns null, so on this path the page load happens inside
                // the coroutine it launches rather than at the end of this method.
                url = getAccessToken(
                    view,
                    myGovOauthClient,
                    AuthorizationType.REFRESH_TOKEN,
                    refreshToken
                )
            }
        } else {
            onBeforeStartLogin()
            // The stored session is cleared only on this non-myGov path, and only after the
            // subclass hook has run.
            AccountSession.getInstance().clearSession()
            url = myGovOauthClient.getAuthorizationUrl()
        }

        Logger.tag(logTag).info("startLoadingLoginType url: '$url'")

        // A null URL, as on the refresh-token path, loads nothing here.
        url?.let {
            doLoadUrl(view, it)
        }
    }

    /**
     * Called in [startLoadingLoginType] before a non-myGov login is loaded.
     */
    protected open fun onBeforeStartLogin() {
        /* EMPTY */
    }

    /**
     * Closes the current screen and displays an error message.
     *
     * @param url the myGov URL we are trying to close
     */
    private fun closeOnExpiredUrl(url: String) {
        Logger.tag(logTag).info("Closing due to expired or close URL from myGov: $url")
        MyGovErrorLoggingInEvent(
            url
        ).postSticky()
    }

    /**
     * Closes the current screen if the user taps on the terminate button in myGov
     */
    protected fun handleUserTermination() {
        Logger.tag(logTag).info("User has terminated login")
        MyGovAbortLogin().postSticky()
    }

    open fun onWebViewAttached(webView: WebView) {
        // Hook for subclasses.
    }

    /**
     * Returns true when the error is treated as a failed login page: the failure is tracked, and
     * an EntryPageTransition is posted, carrying an offline dialog only when there is no network.
     * Returns false only for a non-network error on a myGov-domain URL during a myGov login.
     */
    protected fun handleLoadError(url: String?, isNetworkError: Boolean): Boolean {
        var dialogBuilder: DhsDialog.Builder? = null

        if (!isNetworkError) {
            // Ignore load errors from myGov - these are not important
            if (isMyGov) {
                // Example: in a myGov login, a failing URL containing the myGov domain with
                // description "Some HTTP error" is ignored, but the same URL with
                // "net::ERR_TIMED_OUT" still goes on to the failure handling below.
                if (url != null && url.contains(AppEnvironment.instance.getMyGovDomain())) {
                    Logger.tag(logTag).warn("We don't care about MyGov page errors.")
                    return false
                }
            }
        }

        Analytics.trackEvent("webRequestFailedToLoad", mapOf("url" to (url ?: "<null>")))

        // The dialog depends on current connectivity, not on the error description; with a network
        // present the transition is posted with a null dialog.
        if (!NetworkUtils
                .isNetworkAvailable(context)
        ) {
            Logger.tag(logTag)
                .warn("Unable to load URL as there is no internet connection.")
            dialogBuilder = DhsDialog.createAlert()
                .setTitleResId(R.string.offline)
                .setMessageText(context.getString(R.string.internetConnectionOffline))
        }
        EntryPageTransition(logTag, getTransitionType(), dialogBuilder).postSticky()
        return true
    }

    /**
     * Every initial load sends an English Accept-Language header; later navigations do not pass
     * through here.
     */
    private fun doLoadUrl(webView: WebView, url: String) {
        val headers = HashMap<String, String>()
        headers["Accept-Language"] = "en-US,en;q=1.0"
        Logger.tag(logTag).info("doLoadURL: url with headers: $url")
        loadUrl(webView, url, headers)
    }

    /**
     * Records the finished page and posts a progress event that hides the processing indicator.
     */
    override fun onPageFinished(view: WebView, url: String) {
        Logger.tag(logTag).debug("onPageFinished: url - '%1\$s'", url)

        currentWebView = view
        currentUrl = url
        isLoading = false

        ProgressEvent(false, "").postSticky()
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        Logger.tag(logTag).debug("onPageStarted: url - '%1\$s'", url)

        currentWebView = view
        currentUrl = url
        isLoading = true
        super.onPageStarted(view, url, favicon)
        // Cleared after super so a new page starts without the previous page's failure flag.
        pageLoadFailed = false
        Logger.tag(logTag).debug("onPageStarted: finished url - '%1\$s'", url)
    }

    @Deprecated("Deprecated in Java")
    override fun onReceivedError(
        view: WebView,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        Logger.tag(logTag)
            .warn("onReceivedError $errorCode - $description, $failingUrl")

        currentWebView = view

        // The description text decides whether this counts as a network error, which is the only
        // way a myGov-domain error is not ignored.
        pageLoadFailed = handleLoadError(failingUrl, isNetworkError(description))
        if (pageLoadFailed) {
            Logger.tag(logTag)
                .warn("Received an error while loading : '$failingUrl'")
            // The default handling is reached only for errors handleLoadError treated as failures.
            super.onReceivedError(view, errorCode, description, failingUrl)
        }
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        // The default handling cancels the load.
        super.onReceivedSslError(view, handler, error)

        currentWebView = view
    }

    /**
     * Returns true to cancel the WebView navigation; logout, login-failed and timeout URLs send
     * the user back to the entry page via a transition with no dialog. Any other URL returns false
     * so the WebView loads it itself.
     */
    private fun examineUrl(url: String): Boolean {
        Logger.tag(logTag).info("examineUrl: $url")

        val myGovDomain = AppEnvironment.instance.getMyGovDomain()
        // Uses a prefix match here, unlike the substring checks that follow.
        if (url.startsWith(myGovDomain)) {
            val wasFirst = firstMyGovUrlSeen.compareAndSet(false, true)

            if (wasFirst) {
                Logger.tag(logTag).info("First myGov url encountered: '%1\$s'", url)
            }
        }

        if ((url.contains("/mobile/logout")
                    || url.contains("loginFailed")
                    || url.contains("/LoginServicesMobile/login"))
        ) {
            EntryPageTransition(logTag, getTransitionType()).postSticky()
            return true
        }

        if (url.contains("/mobile/timeout")
            || url.contains("sessionTimeout")
        ) {
            EntryPageTransition(logTag, getTransitionType()).postSticky()
            return true
        }

        DhsLogger.logRequestUrl(url)

        // intentionally passing through these.
        return false
    }

    /**
     * Only the first "code" value is used; without a code parameter nothing happens beyond marking
     * the app logged in.
     */
    fun handleAuthorizationCode(
        redirectParameters: Map<String, List<String>>,
        webView: WebView
    ) {
        DHSApplication.getInstance().setLoggedIn(true)

        val code = redirectParameters["code"]

        code?.let {
            getAccessToken(webView, myGovOauthClient, AuthorizationType.CODE, it[0])
        }
    }

    /**
     * Requests a token in the background; the returned url is always null.
     */
    private fun getAccessToken(
        webView: WebView,
        webViewClient: MyGovOauthClient,
        type: AuthorizationType,
        code: String
    ): String? {
        Logger.tag(logTag).info("getAccessToken AuthorizationType:$type code:<redacted> AccessTokenState:${webViewClient.isAddAuthorizationHeader()}")
        // Both paths post a processing progress event first and a hiding one last; a failed token
        // exchange is only logged here, with no event of its own.
        scope.launch {
            Logger.tag(logTag).info("getAccessToken isAddAuthorizationHeader:${webViewClient.isAddAuthorizationHeader()}")
            ProgressEvent(true, webView.context.getString(R.string.processing)).postSticky()
            // The repository path is taken when the client adds an authorization header or the
            // login is not myGov; otherwise the token is fetched here and the landing page is
            // loaded with it.
            if (webViewClient.isAddAuthorizationHeader() || !isMyGov) {
                val body = webViewClient.createTokenRequestBody(type, code)
                val result =
                    TokenLoginRepository.getTokenAndStartLandingPage(
                        code,
                        body,
                        connectionManager,
                        ioDispatcher
                    )
                Logger.tag(logTag).info("getAccessToken getTokenAndStartLandingPage:$result")
            } else {
                val result = getTokenWithResult(webViewClient, type, code)
                Logger.tag(logTag).info("getAccessToken after getTokenWithResult isAddAuthorizationHeader:${webViewClient.isAddAuthorizationHeader()}")
                val accessToken = webViewClient.getAccessToken()
                // The landing page is loaded only when the request succeeded and the client holds
                // a non-null token.
                if (result && accessToken != null) {
                    loadUrlWithAccessToken(webView, webViewClient.getLandingPageUrl(), accessToken)
                } else {
                    Logger.tag(logTag).warn("getAccessToken is failed. result:$result token:${if (accessToken == null) "null" else "<redacted>"}")
                }
            }
            ProgressEvent(false, null).postSticky()
        }
        return null
    }

    /**
     * Returning true stops the WebView from loading the URL itself, because handleUri either
     * handled it or started another load.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        return handleUri(view, url)
    }

    /**
     * Performs a call to getToken and provides a result of the getToken call
     */
    private suspend fun getTokenWithResult(
        webViewClient: MyGovOauthClient,
        type: AuthorizationType,
        code: String?
    ): Boolean {
        // The finally hides progress after success, an auth error or an exception alike;
        // getAccessToken posts the same hiding event again afterwards.
        return withContext(ioDispatcher) {
            try {
                val result = try {
                    val body = webViewClient.createTokenRequestBody(type, code)
                    val headers = Headers.Builder()
                        .add("Content-Length", "" + body.contentLength()).build()
                    val result = connectionManager.sendRequestNoAuth(
                        webViewClient.getTokenUrl(), headers, body
                    )
                    // A 400 or 401 status, or a body containing the error code checked by
                    // containsFbtError, posts DeviceDeregisteredEvent and returns false without
                    // parsing the body.
                    if (isAuthErrorCode(result.getStatusCode()) || containsFbtError(result.getBodyAsString())) {
                        DeviceDeregisteredEvent().postSticky()
                        return@withContext false
                    } else {
                        // Success is judged by whether the client's access token is non-empty
                        // after the response is parsed.
                        webViewClient.parseTokenResponse(result.getBodyAsString())
                        Logger.tag(logTag).info("getTokenWithResult token:${if (TextUtils.isEmpty(webViewClient.getAccessToken())) "<empty>" else "<redacted>"}")
                        return@withContext !TextUtils.isEmpty(webViewClient.getAccessToken())
                    }
                } catch (exception: Exception) {
                    Logger.tag(logTag).error(exception, "getTokenCall is failed.")
                    // Any exception while building or sending the request clears the client's
                    // token and yields false.
                    webViewClient.setAccessToken(null)
                    false
                }
                result
            } finally {
                ProgressEvent(false, null).postSticky()
            }
        }
    }

    /**
     * Handles the redirect back from myGov: when its state matches the client's state,
     * the authorization code is exchanged for a token.
     */
    open fun handleNativeRedirect(
        webView: WebView,
        redirectParameters: Map<String, List<String>>
    ) {
        Logger.tag(logTag).info("handleNativeRedirect:$redirectParameters")
        val stateParam = redirectParameters["state"]

        // A redirect without a state parameter is ignored silently.
        val state = stateParam?: return

        val paramState = state[0]

        // Only the first state value is compared, case-insensitively; a mismatch does nothing, so
        // no code is exchanged.
        if (paramState.equals(myGovOauthClient.getState(), ignoreCase = true)) {
            handleAuthorizationCode(redirectParameters, webView)
        }
    }

    /**
     * Contains logic that handles a variety of states to warrant more checks - including any
     * redirect, error, native interface queries etc.
     */
    private fun handleUri(view: WebView, originalUrl: String): Boolean {
        // Checks run in a fixed order, and the first match posts its event and returns true.
        // Example: "...?error_code=access_denied" posts DeniedEvent. An error_code URL that
        // matches none of its inner checks falls through to the checks after the if-chain.
        Logger.tag(logTag).debug("handleUri: url: '$originalUrl'")

        onUrlRequested(originalUrl)
        currentUrl = originalUrl
        currentWebView = view

        if (isMyGov) {
            // Checked on the original-case URL and only in myGov mode, before the lowercased
            // checks below.
            if (originalUrl.endsWith("expired")) {
                FinishEvent(true, 0, null).postSticky()
                return true
            }
        }

        // All later comparisons use this lowercased copy, which is why the scheme constants below
        // are lowercased too.
        val url = originalUrl.lowercase(Locale.ENGLISH)

        if (url.contains("error_code=")) {
            if (url.contains("access_denied")
                || url.contains("consent_denied")
                || url.contains("request_cancelled")
            ) {
                DeniedEvent(url).postSticky()
                return true
            }
            if (url.contains("unauthorized_client")
                || url.contains("invalid_request")
                || url.contains("invalid_request_uri")
                || url.contains("invalid_request_object")
                || url.contains("request_uri_not_supported")
                || url.contains("registration_not_supported")
            ) {
                this.closeOnExpiredUrl(url)
                return true
            }
            if (url.contains("not_linked")) {
                NotLinkedEvent().postSticky()
                return true
            }
            // Inside the error_code branch a close URL is treated as an error; without error_code
            // the same ending counts as user termination.
            if (url.endsWith("_eventid=close") || url.endsWith("/expired")) {
                this.closeOnExpiredUrl(url)
                return true
            }
        } else if (url.contains("error=server_error")) {
            this.closeOnExpiredUrl(url)
            return true
        } else if (url.endsWith("_eventid=close")) {
            handleUserTermination()
            return true
        } else if (url.endsWith("/expired")) {
            this.closeOnExpiredUrl(url)
            return true
        } else if (myGovOauthClient.isAddAuthorizationHeader() && url.contains("username=unauthenticated")) {
            this.closeOnExpiredUrl(url)
            return true
        }

        if (url.startsWith("au.gov.my.elvinor://oidcclient/error_logging_in".lowercase(Locale.ENGLISH))) {
            this.closeOnExpiredUrl(url)
            return true
        }

        if (url.startsWith("au.gov.my.elvinor://oidcclient/ORPHAN_USER".lowercase(Locale.ENGLISH))) {
            MyGovOrphanEvent().postSticky()
            return true
        }

        if (url.startsWith("au.gov.my.elvinor://oidcclient/NOT_LINKED".lowercase(Locale.ENGLISH))) {
            NotLinkedEvent().postSticky()
            return true
        }

        // gets authorization code
        if (isRedirectUri(url)
            && (url.contains("state"))
        ) {
            // Parses the original URL, not the lowercased one, so parameter values such as state
            // and code keep their case.
            handleNativeRedirect(view, UrlQueryParser.parse(originalUrl))
            return true
        }

        // In header mode, base-URL pages are reloaded with the Bearer token. The direct
        // view.loadUrl skips onUrlRequested and the request logging of the private loadUrl, and
        // returning true cancels the header-less navigation.
        if (myGovOauthClient.isAddAuthorizationHeader()
            && (url.startsWith(myGovOauthClient.getBaseUrl())
                    || url.startsWith(myGovOauthClient.getAlternateBaseUrl()))
        ) {
            val headers = HashMap<String, String>()
            Logger.tag(logTag).info("Added Authorization header.")
            headers["Authorization"] = "Bearer ${myGovOauthClient.getAccessToken()}"
            view.loadUrl(originalUrl, headers)
            return true
        } else if (url.startsWith(myGovOauthClient.getBaseUrl())
            || url.startsWith(myGovOauthClient.getAlternateBaseUrl())
        ) {
            // Without header mode, base-URL pages are left to examineUrl, which lets most of them
            // load in the WebView.
            return examineUrl(originalUrl)
        }

        val context: Context = view.context

        // Any URL not matched above opens in the external browser instead of the WebView.
        openInBrowser(
            context,
            originalUrl
        )
        return true // Handled externally if we get here, so abort loading using internal method
    }

    /**
     * A null body gives false; the match is case-insensitive because both sides are lowercased.
     */
    private fun containsFbtError(responseString: String?): Boolean {

        responseString?.let {
            val response = it.lowercase(Locale.ENGLISH)
            if (response.contains("FBTOAU211E".lowercase(Locale.ENGLISH))) {
                return true
            }
        }
        return false
    }

    /**
     * Only 400 and 401 count; other error statuses go on to response parsing.
     */
    private fun isAuthErrorCode(responseCode: Int): Boolean {
        return responseCode == HttpURLConnection.HTTP_BAD_REQUEST || responseCode == HttpURLConnection.HTTP_UNAUTHORIZED
    }

    /**
     * Null or empty descriptions are never network errors. Example: "net::ERR_CONNECTION_REFUSED"
     * matches through the generic "net::ERR" check, and "A network error occurred" matches on its
     * own.
     */
    protected fun isNetworkError(description: String?): Boolean {
        return description != null && description.isNotEmpty()
                && (description.contains("ERR_CONNECTION_TIMED_OUT")
                || description.contains("ERR_TIMED_OUT")
                || description.contains("ERR_NAME_NOT_RESOLVED")
                || description.contains("ERR_EMPTY_RESPONSE")
                || description.contains("ERR_ADDRESS_UNREACHABLE")
                || description.contains("A network error occurred")
                || description.contains("ERR_PROXY_CONNECTION_FAILED")
                || description.contains("ERR_INTERNET_DISCONNECTED")
                || description.contains("net::ERR"))
    }

    /**
     * Called with the lowercased URL, and the prefix is already lowercase, so the match ignores
     * case.
     */
    private fun isRedirectUri(url: String): Boolean {
        return url.startsWith("au.gov.my.elvinor://oidcclient/redirect_uri")
    }

    @Deprecated("Deprecated in Java")
    @Suppress("OverridingDeprecatedMember") // there is an overloaded one with a WebResourceRequestClass, that people should use
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // Legacy overload, used where the WebResourceRequest version is not called; it runs the
        // same handleUri logic and also logs the result.
        val handle = handleUri(view, url)
        Logger.tag(logTag).debug("shouldOverrideUrlLoading: url:'$url' is handled:'$handle'")
        return handle
    }
}
