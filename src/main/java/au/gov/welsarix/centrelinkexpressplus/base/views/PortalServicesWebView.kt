/*
 * Hosts the portal WebView and wires it to an ElvinorExpressPlusWebViewClient and a
 * PortalJavaScriptInterface, both created once in init. The client drives this view through Rx
 * streams for hiding, URLs to load and loading state. The JS interface reports menu data, which is
 * handed to portalMenuDataCallback or buffered until one is set. Every load goes through loadUrl,
 * which posts it to the main looper so only the newest pending one runs. loadMenu chooses between
 * a stored menu URL, the MyGov flows and the token login URL.
 */
package au.gov.welsarix.centrelinkexpressplus.base.views

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.RelativeLayout

import androidx.annotation.Keep

import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.common.events.FinishEvent
import au.gov.welsarix.elvinor.common.preferences.PreferencesEnum
import au.gov.welsarix.elvinor.common.views.webview.DhsWebView
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.anonymous.CommonEntryPageActivity
import au.gov.welsarix.centrelinkexpressplus.events.EntryPageTransition
import au.gov.welsarix.centrelinkexpressplus.events.PortalMenuData
import au.gov.welsarix.centrelinkexpressplus.library.login.model.LoginStore
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.PortalStore
import au.gov.welsarix.widget.DhsDialog

import bolts.Task

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import shared.app.lib.config.env.settings.ExpressPlusConfig
import app.shared.core.common.tracking.TrackerFactory
import shared.app.lib.core.tracking.web.AxeptioJavascriptInterface
import au.gov.welsarix.elvinor.common.accounts.AccountUtils
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils
import au.gov.welsarix.elvinor.core.utils.NetworkUtils
import au.gov.welsarix.elvinor.common.preferences.AppPreferences
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Holds a DhsWebView inflated from layout/view_portal_services and a PortalJavaScriptInterface instance
 * for communicating with the web content.
 *
 * It remembers Portal Menu Data which is reported by the PortalJavaScriptInterface
 *
 *
 */
class PortalServicesWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    private val webView: DhsWebView?
    internal val webViewClient: ElvinorExpressPlusWebViewClient?
    private val javaScriptInterface: PortalJavaScriptInterface

    /**
     * Read by handleJsError to decide whether script errors are ignored, and kept across saved
     * instance state.
     */
    internal val elvinorMenuSeenAtLeastOnce = AtomicBoolean(false)
    var isMyGov: Boolean = false
        private set
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The load posted by loadUrl that has not run yet, replaced under lock on each new call.
     */
    private var pendingLoad: Runnable? = null

    private var compositeDisposable: CompositeDisposable? = null
    internal var isLoading = false
    private val lock = ReentrantLock()

    /**
     * Only the latest menu data is buffered: a second report before any callback is set overwrites
     * the first.
     */
    private var pendingMenuData: PortalMenuData? = null
    var portalMenuDataCallback: ((PortalMenuData) -> Unit)? = null
        set(value) {
            field = value
            //When a callback is set, also run it with
            //any pending menu data.
            lock.withLock {
                // The same lock guards the JS interface lambda in init, so a report is either
                // delivered there or buffered here, never lost between the check and the store.
                pendingMenuData?.let {
                    pendingMenuData = null
                    value?.invoke(it)
                }
            }
        }

    private var visibilityGoneListener: (() -> Unit)? = null
    val currentPage: DHSPage?
        get() = javaScriptInterface.currentPage

    val memory: PortalServicesWebViewUrlMemory?
        get() = webViewClient?.getUrlMemory()

    internal val portalStore: PortalStore?
        get() = PortalStore.getInstance()

    init {
        Logger.tag(TAG).d("Creating a new instance.")

        webView = LayoutInflater.from(context)
            .inflate(R.layout.view_portal_services, this, true)
            .findViewById<DhsWebView>(R.id.psWebView)

        // Settings and tracker are applied right after inflation, before the client and JS
        // interface are attached.
        configureWebSettings()
        initTracker()

        val config = ExpressPlusConfig.instance

        // isMyGov is still false here because init runs before loadMenu or state restore, and both
        // later push the flag through setMyGovFlow.
        webViewClient = ElvinorExpressPlusWebViewClient(
            context,
            config.getAuthUrl(),
            config.getPortalUrl(),
            config.getAuthRedirectUrl(),
            config.getAuthClientId(),
            isMyGov,
            { EntryPageTransition(TAG, R.id.action_global_entryPageFragment).postSticky() }
        )
        // Must run after webViewClient is assigned, since the subscriptions are made only when the
        // client is non-null.
        subscribeToWebViewClient()

        webView?.setWebViewClient(webViewClient)

        // Runs the callback if one is set, otherwise stores the data for the
        // portalMenuDataCallback setter to deliver later.
        javaScriptInterface = PortalJavaScriptInterface(this) { portalMenuData ->
            lock.withLock {
                portalMenuDataCallback?.invoke(portalMenuData)
                    ?: run {
                        pendingMenuData = portalMenuData
                    }
            }
        }
        // Page scripts reach the interface under the name HTMLOUT.
        webView?.addJavascriptInterface(javaScriptInterface, "HTMLOUT")
    }

    @Keep
    constructor(context: Context) : this(context, null, 0)

    private fun subscribeToWebViewClient() {
        with(CompositeDisposable().also { compositeDisposable = it }) {
            webViewClient?.let { client ->
                add(
                    client.getHideWebViewStream()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // Going GONE through the overridden setVisibility also fires
                            // visibilityGoneListener when the view was VISIBLE.
                            visibility = if (it) GONE else VISIBLE
                        }
                )

                add(
                    client.getUrlToLoadStream()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { loadUrl(it) }
                )

                add(
                    client.getLoadingStream()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { isLoading = it }
                )
            }
        }
    }

    /**
     * End-of-life teardown: the WebView is destroyed and the client and stream subscriptions are
     * disposed, so later stream events no longer reach this view; configureWebSettings must not
     * run afterwards.
     */
    fun destroyWebView() {
        webView?.clearHistory()
        webView?.clearCache(true)
        webView?.loadUrl("about:blank")
        webView?.stopLoading()
        webView?.onPause()
        webView?.removeAllViews()
        webView?.pauseTimers()
        webView?.destroy()
        webViewClient?.dispose()
        compositeDisposable?.dispose()
    }

    fun loadUrl(url: String) {
        Logger.tag(TAG).d("loadUrl('%1\$s')", url)
        if (webView == null) {
            Logger.tag(TAG).e("webView is null")
            return
        }

        // Without a network, an alert is built and nothing is queued, so an earlier pending load
        // stays posted.
        if (!NetworkUtils.instance.isNetworkAvailable(context)) {
            Logger.tag(TAG).e("Unable to load URL as there is no internet connection.")

            DhsDialog.Builder().apply {
                setTitleText("Alert")
                setMessageText("Internet connection lost")
            }.build(context)
            return
        }

        // Can be called from a background thread, such as the Task in loadMenu; the actual WebView
        // call runs on the main looper. Removing the previous runnable means two quick calls, A
        // then B, load only B if A has not started.
        lock.withLock {
            pendingLoad?.let {
                handler.removeCallbacks(it)
            }
            val runnable = Runnable { loadUrlWithHeaders(url) }
            pendingLoad = runnable
            handler.post(runnable)
        }
    }

    /**
     * Tells webView to load a specific url, with headers
     */
    private fun loadUrlWithHeaders(url: String) {
        // Add request headers
        val headers = HashMap<String, String>()
        // Fixed to English regardless of device locale.
        headers["Accept-Language"] = "en-US,en;q=1.0"

        Logger.tag(TAG).d("run: Loading url with headers : %1\$s",  url)
        webView?.loadUrl(url, headers)
    }

    internal fun getStringResource(stringRes: Int): String {
        return resources.getString(stringRes)
    }

    private fun initTracker() {
        val tracker = TrackerFactory.getTracker()
        // Only a tracker of this type gets the WebView attached; any other tracker leaves it
        // untouched.
        if (tracker is AxeptioJavascriptInterface) {
            tracker.attachWebView(webView)
        }
    }

    /**
     * Configures various settings for the WebView. This should not be called after
     * the WebView has been destroyed.
     */
    private fun configureWebSettings() {
        // Undoes any earlier pauseTimers, such as the one in destroyWebView.
        webView?.resumeTimers()
        val settings = webView?.settings

        // Allow using JS remote debugging interface if app is debuggable
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging is switched on for any build that is not a release build.
            WebView.setWebContentsDebuggingEnabled(!AppUtils.getInstance().isReleaseBuild())
        }

        settings?.run {
            // Get the user agent string (which depends on the webView)
            val userAgent = userAgentString
            // Falls back to an empty string when no install id is stored, giving a user agent like
            // "ExpressPlusElvinor/ANDROID/5.0/ Mozilla/...".
            val appInstanceId = AppPreferences.getInstance()
                .getString(PreferencesEnum.APP_INSTALL_ID, "")

            javaScriptEnabled = true

            // Prefix the user agent with the app name, version and install id
            userAgentString = "ExpressPlusElvinor/ANDROID/" + AppUtils.getInstance().getAppVersion() + "/" + appInstanceId + " " + userAgent

            // Disable form data saving
            saveFormData = false

            // Disable password saving on devices below API 19
            if (Build.VERSION.SDK_INT < 19) {
                savePassword = false
            }
        } ?: run {
            Logger.tag(TAG).d("Settings is null.")
        }
    }

    /**
     * Goes back to the previous page in the WebView as long as the Javascript isn't currently
     * loading anything.
     */
    fun goBack(): Boolean {
        // isLoading mirrors the client's loading stream, so back navigation is refused while a
        // page is loading, even when history exists.
        if (!isLoading && webView?.canGoBack() == true) {
            Logger.tag(TAG).d("goBack did go back")
            webView.goBack()
            return true
        }

        Logger.tag(TAG).d("goBack did not go back")
        return false
    }

    fun setOnCommandListener(onCommandListener: OnCommandListener) {
        javaScriptInterface.setCommandListener(onCommandListener)
        webViewClient?.setCommandListener(onCommandListener)
    }

    /**
     * Sets the load listener used by the PortalJavaScriptInterface and the web view client
     * @param onLoadListener
     */
    fun setOnLoadListener(onLoadListener: OnLoadListener) {
        javaScriptInterface.setLoadListener(onLoadListener)
        webViewClient?.setLoadListener(onLoadListener)
    }

    fun setVisibilityGoneListener(visibilityGoneListener: () -> Unit) {
        this.visibilityGoneListener = visibilityGoneListener
    }

    /**
     * Loads the default page for the given login type
     * @param loginType
     */
    private fun loadDefault(loginType: String?) {
        Logger.tag(TAG).d("Loading default. LoginType : %1\$s",  loginType ?: "null")
        // MyGov is chosen by loadMenu for any non-null login type, so an unknown type falls
        // through to loadPortal.
        if (isMyGov) {
            val start = System.currentTimeMillis()

            if (loginType == CommonEntryPageActivity.MYGOV_REGISTER) {
                webViewClient?.loadMyGovRegister(webView)
            } else if (loginType == CommonEntryPageActivity.MYGOV_SIGNIN) {
                val refreshToken = AccountUtils.getInstance().getRefreshToken()

                // With no refresh token, the account is cleared and a sticky FinishEvent is
                // posted, and the method returns before the timing log.
                if (TextUtils.isEmpty(refreshToken)) {
                    Logger.tag(TAG).e("Failed to retrieve the refresh token.")
                    AccountUtils.getInstance().clearAccount()
                    FinishEvent(true).postSticky()
                    return
                }

                webViewClient?.loadMyGovSignIn(webView, refreshToken)
            } else {
                //Wasn't register or sign in so can load portal.
                webViewClient?.loadPortal(webView)
            }

            Logger.tag(TAG).d("Time to load default: %1\$s", System.currentTimeMillis() - start)
        } else {
            // Outside MyGov, the encoded portal token is appended to the portal login URL; an
            // empty token loads nothing.
            val encodedToken = LoginStore.getInstance().encodedPortalToken

            if (!TextUtils.isEmpty(encodedToken)) {
                this.loadUrl(ExpressPlusConfig.instance.getPortalLoginUrl() + encodedToken)
            }
        }
    }

    /**
     * Loads the Menu portal
     * @param loginType - The login type
     */
    fun loadMenu(loginType: String?) {
        //Clear cookies before reloading.
        DHSApplication.getInstance().clearCookies()
        // Cookies are cleared synchronously first, then the choice of page runs on a background
        // thread; exceptions thrown there surface as a faulted task and are only logged in
        // continueWith.
        Task.callInBackground {
            isMyGov = loginType != null
            webViewClient?.setMyGovFlow(isMyGov)
            Logger.tag(TAG).d("Loading menu")

            // loadUrl returns Unit, never null, so loadDefault runs only when the store, its local
            // URLs or menuUrl is null.
            portalStore?.getLocalPortalUrls()?.menuUrl?.let(::loadUrl)
                ?: loadDefault(loginType)
            null
        }.continueWith { task ->
            if (task.isCancelled || task.isFaulted) {
                Logger.tag(TAG).e(task.error, "Failed to load menu.")
            }

            null
        }
    }

    override fun setVisibility(visibility: Int) {
        Logger.tag(TAG).d(
            "setVisibility: Visible: %1\$b, Gone: %2\$b",
            visibility == View.VISIBLE,
            visibility == View.GONE
        )
        // Fires only for a VISIBLE to GONE change, e.g. INVISIBLE to GONE does not notify; the old
        // value is read before super changes it.
        val becomingGone: Boolean = this.getVisibility() == View.VISIBLE && visibility == View.GONE
        super.setVisibility(visibility)
        if (becomingGone) {
            visibilityGoneListener?.invoke()
        }
    }

    fun hasSeenElvinorMenu() = elvinorMenuSeenAtLeastOnce.get()

    fun shouldOverrideUrl(url: String) = webViewClient?.isOverriddenUrl(url)

    /**
     * Errors are ignored after the menu has been seen once; before that, MyGov ends the flow with
     * a sticky FinishEvent, while any other flow treats the error as the page having loaded.
     */
    fun handleJsError(error: String) {
        if (elvinorMenuSeenAtLeastOnce.get()) {
            Logger.tag(TAG).e("Ignoring: %1\$s", error)
        } else if (isMyGov) {
            Logger.tag(TAG).e(error, "handleJSError")
            FinishEvent(true, 0, null).postSticky()
        } else {
            javaScriptInterface.notifyPageLoaded()
        }
    }

    /**
     * The parent's state is nested under DEFAULT so onRestoreInstanceState can unwrap it after
     * reading the two flags.
     */
    override fun onSaveInstanceState(): Parcelable? {
        Logger.tag(TAG).d("onSaveInstanceState")
        return Bundle().apply {
            putBoolean(ELVINOR_MENU_SEEN, elvinorMenuSeenAtLeastOnce.get())
            putBoolean(IS_MY_GOV, isMyGov)
            putParcelable(DEFAULT, super.onSaveInstanceState())
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        Logger.tag(TAG).d("onRestoreInstanceState")
        // State that is not a Bundle is passed straight to the parent, and both flags keep their
        // current values.
        val bundle = state as? Bundle
        if (bundle == null) {
            super.onRestoreInstanceState(state)
            return
        }

        elvinorMenuSeenAtLeastOnce.set(bundle.getBoolean(ELVINOR_MENU_SEEN))
        isMyGov = bundle.getBoolean(IS_MY_GOV)
        // Keeps the client's flow flag in step with the restored value.
        webViewClient?.setMyGovFlow(isMyGov)
        super.onRestoreInstanceState(bundle.getParcelable(DEFAULT))
    }

    companion object {
        private const val TAG = "PortalServicesWebView"
        private const val ELVINOR_MENU_SEEN = "elvinorMenuSeenAtLeastOnce"
        private const val IS_MY_GOV = "isMyGov"
        private const val DEFAULT = "DEFAULT"
    }
}
