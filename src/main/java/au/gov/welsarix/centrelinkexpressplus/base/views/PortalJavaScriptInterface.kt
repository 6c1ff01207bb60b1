/*
 * Bridges a portal page loaded in a PortalServicesWebView to native code through methods the
 * page's JavaScript calls. setPage is the entry point for each page: it records the page kind and,
 * on the menu page, injects script that calls back into queryMenu with the session values. That
 * call fills the PortalStore and feeds menu data to the callback. It also triggers upload of
 * stored receipt literals and may open a document. Other bridge methods turn page events into
 * calls on the load and command listeners or into posted events, and several of them hop onto
 * coroutines first.
 */
package au.gov.welsarix.centrelinkexpressplus.base.views

import android.app.Application
import android.os.Build
import android.text.TextUtils
import android.webkit.JavascriptInterface

import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.common.events.AlertEvent
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.events.PortalMenuData
import au.gov.welsarix.centrelinkexpressplus.events.UnaReceivedEvent
import au.gov.welsarix.centrelinkexpressplus.library.letters.model.Letter
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.Command
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.Income
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.PortalStore

import shared.app.core.config.environment.server.settings.ConfigService
import shared.app.core.data.network.CookieStore
import shared.app.core.data.network.ReceiptSender
import shared.app.core.data.receipts.model.ReceiptLiteral
import shared.app.core.data.receipts.service.ReceiptLiteralService
import au.gov.welsarix.elvinor.common.accounts.AccountUtils
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils
import shared.app.core.data.support.utils.FeatureChecks
import shared.app.core.logging.entries.LogEntry
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

/**
 * Both constructor arguments are kept for the object's lifetime; the view supplies the store, the
 * web client, string resources and script execution.
 */
class PortalJavaScriptInterface(portalServicesWebView: PortalServicesWebView,
                                portalMenuDataCallback: (PortalMenuData) -> Unit) {

    private val webView: PortalServicesWebView = portalServicesWebView
    private val menuDataCallback: (PortalMenuData) -> Unit = portalMenuDataCallback

    /**
     * Written only by setPage, so it reflects the last page the portal reported, or null before
     * the first report.
     */
    var currentPage: DHSPage? = null
        private set

    /**
     * Both listeners start unset, and every notification uses a safe call, so events arriving
     * before registration are silently dropped.
     */
    private var loadListener: OnLoadListener? = null
    private var commandListener: OnCommandListener? = null

    /**
     * The parameter order matches the nine values the menu script injected by setPage passes in.
     * Work runs on the main dispatcher because it touches the web view and listeners.
     */
    @JavascriptInterface
    fun queryMenu(isisDate: String, crn: String, gsk: String, logoutUrl1: String, menuData: String, incomeDetails: String, documentJson: String, updateTortaRenNotification: String, receiptServiceUrl: String) {
        Logger.tag("PortalJavaScriptInterface").debug("queryMenu('" + isisDate + "', '" + crn + "', '***', '" + logoutUrl1 + "', '" + menuData + "', '" + incomeDetails + "', '" + documentJson + "', '" + updateTortaRenNotification + "', '" + receiptServiceUrl + "'")
        val portalServer = ConfigService.getInstance().webPortal

        GlobalScope.launch(Dispatchers.Main) {
            val store: PortalStore? = webView.portalStore
            // The portal-relative logout path is appended directly to the configured portal server
            // with no separator added.
            val fullLogoutUrl = portalServer + logoutUrl1

            // For a myGov session the CRN is also pushed into the shared account state, not only
            // into the portal store.
            if (webView.isMyGov) {
                Logger.tag("PortalJavaScriptInterface").debug("AccountUtils isMyGov and crn got set.")
                val accountUtils: AccountUtils = AccountUtils.getInstance()
                accountUtils.setMyGov(true)
                accountUtils.setCrn(crn)
            }

            Logger.tag("PortalJavaScriptInterface").debug("ISISDate: %1\$s", isisDate)

            store?.setCrn(crn)

            store?.setGsk(gsk)

            val msg = PortalMenuData(crn, gsk, portalServer, isisDate,
                    menuData, fullLogoutUrl, updateTortaRenNotification)

            // The callback runs before receipts, documents and income are handled, so it sees the
            // menu data but not any of those later updates.
            menuDataCallback(msg)

            // Uploading is gated on a real session key: empty keys, the literal "undefined" in any
            // letter case and a missing receipt URL all skip it.
            if (!TextUtils.isEmpty(gsk) && !gsk.equals("undefined", ignoreCase = true) && !TextUtils.isEmpty(receiptServiceUrl)) {
                Logger.tag("PortalJavaScriptInterface").debug("Found gsk '%1\$s' and now telling DHSApplication that landing page has loaded. receiptServiceUrl = '%2\$s'", "***", receiptServiceUrl)
                sendStoredReceiptLiterals(receiptServiceUrl)
            }

            // The menu script sends an empty string when dhs_document_details is absent, so only a
            // real JSON object reaches the parser.
            if (!TextUtils.isEmpty(documentJson) && "undefined" != documentJson) {
                try {
                    val jReport = JSONObject(documentJson)

                    // Missing fields fall back to defaults. A document with no type gets
                    // "Documents", which is not "document", so a missing recipient later becomes
                    // "My Letters".
                    val id = if (jReport.has("id")) jReport.getString("id") else null
                    val date = if (jReport.has("date")) jReport.getString("date") else ""
                    val recipient = if (jReport.has("recipient")) jReport.getString("recipient") else null
                    val type = if (jReport.has("type")) jReport.getString("type") else "Documents"
                    val url = if (jReport.has("url")) jReport.getString("url") else null
                    // isSuccess has no default; if it is absent getString throws and the catch
                    // below logs the failure without opening anything.
                    val isSuccess = jReport.getString("isSuccess")

                    // Passing true for wait is the one difference from the document script
                    // injected by setPage, which passes false.
                    storeDocument(id, date, recipient, type, url, isSuccess, true)
                } catch (ex: Exception) {
                    Logger.tag("PortalJavaScriptInterface").error(ex, "Failed to open document from menu.")
                }

            }


            if (!TextUtils.isEmpty(incomeDetails) && "undefined" != incomeDetails) {
                store?.setIncomeDetails(Income.parse(incomeDetails))

            }

            // The loading flag is cleared only after the store has been updated, so listeners
            // woken by onPageLoaded see the new CRN, key and income.
            webView.isLoading = false

            loadListener?.onPageLoaded()
        }

    }

    /**
     * Only the two exact metadata strings do anything, and only when a load listener is set; any
     * other value is ignored.
     */
    @JavascriptInterface
    fun processMetadata(metadata: String) {
        if (this.loadListener != null)
            if (metadata.equals("express-plus/logout")) this.loadListener!!.onLogoutRequired() else if (metadata.equals("express-plus/session-timeout")) this.loadListener!!.onTimeout()

    }

    /**
     * Malformed JSON is logged and dropped; the listener is called only with a successfully parsed
     * array.
     */
    @JavascriptInterface
    fun setAttachments(attachments: String) {
        try {
            val json = JSONArray(attachments)

            loadListener?.onAttachments(json)
        } catch (e: Exception) {
            Logger.tag("PortalJavaScriptInterface").error(e, "Failed to process attachments.")
        }

    }

    /**
     * Receipt number, application and date are required, but description may be empty. Each
     * required value is checked with isEmptyOrUndefined, so whitespace or "undefined" counts as
     * missing.
     */
    @JavascriptInterface
    fun storeReceipt(receiptNo: String, application: String, date: String, description: String) {

        if (isEmptyOrUndefined(receiptNo) || isEmptyOrUndefined(application) || isEmptyOrUndefined(date)) {

            Logger.tag("PortalJavaScriptInterface").warn("storeReceipt called with empty receipt number. Ignoring...")
            return
        }

        Logger.tag("PortalJavaScriptInterface").debug("Description " + description)

        // Builds the receipt command on a background coroutine. The fields are mapped so that
        // application "Claim" yields operation "Claim Successful", with the receipt number as
        // footer and the date as title.
        GlobalScope.launch {
            val command = Command()
            command.setAction(Command.Action.receipt)
            command.setArguments(Command.Arguments().apply {
                setOperation(application + " Successful")
                setFooter(receiptNo)
                setTitle(date)
                setButtonText(webView.getStringResource(R.string.ok))
                setHeading(application)
                setMessage(description)
            })
            commandListener?.onReceipt(command)
        }
    }

    /**
     * Does nothing in release builds. Otherwise it sends the page HTML to the remote logger,
     * together with the cookies held for that URL as a "cookie" header.
     */
    @JavascriptInterface
    fun logHtml(url: String, html: String) {
        val fm = AppUtils.getInstance()
        if (fm.isReleaseBuild()) {
            return
        }

        Logger.tag("PortalJavaScriptInterface").debug(url)
        Logger.tag("PortalJavaScriptInterface").verbose(html)

        val entry = LogEntry.Builder().run {
            this.body(html)
            this.headers(mapOf("cookie" to CookieStore.getInstance().getCookies(url)))
            this.build()
        }


        Logger.remote.send(url, entry)
    }

    /**
     * Called both natively from queryMenu and from page script, so every argument arrives as a
     * string and isSuccess must be exactly "true".
     */
    @JavascriptInterface
    fun storeDocument(id: String?, date: String, whom: String?, type: String, url: String?, isSuccess: String, wait: Boolean) {

        Logger.tag("PortalJavaScriptInterface").debug("Received letterId: %1\$s", id ?: "null")

        if ("true" == isSuccess) {
            val letter = Letter()
            letter.setLetterId(id)
            letter.setLetterDate(date)
            // Page placeholders for a missing name ("Null Null", "undefined") are treated like
            // null. The fallback recipient depends only on whether type equals "document".
            if (whom == null || "Null Null" == whom || "undefined" == whom) {
                letter.setWhom(if ("document" == type) "My Statements" else "My Letters")
            } else {
                letter.setWhom(whom)
            }
            // A failure in setUrl is logged and not rethrown, so the letter continues with
            // whatever URL it holds.
            try {
                Logger.tag("PortalJavaScriptInterface").debug("Encoded letter Url - '%1\$s'", url ?: "null")
                letter.setUrl(url)
                Logger.tag("PortalJavaScriptInterface").debug("Letter Url - '%1\$s'", letter.getUrl())
            } catch (ex: Exception) {
                Logger.tag("PortalJavaScriptInterface").error(ex, "Failed to decode URL")
            }

            letter.setDescription(id)

            // Without a URL no letter is shown and no error is raised. The document script from
            // setPage passes an empty URL argument.
            if (!TextUtils.isEmpty(letter.getUrl())) {
                loadListener?.showLetter(letter, wait)
            }
        } else {
            // Any isSuccess other than "true" posts a sticky download-failure alert instead of
            // opening a letter.
            AlertEvent(webView.getStringResource(R.string.oops), webView.getStringResource(R.string.failedToDownload), false, webView.getStringResource(R.string.ok), false, null).postSticky()
        }
    }



    /**
     * Invoked by the portal for every page; the page ID decides whether the menu handshake runs, a
     * listener is told about logout, timeout or completion, or the menu follow-up scripts are
     * injected.
     */
    @JavascriptInterface
    fun setPage(pageId: String, activePageId: String, url: String) {
        Logger.tag("PortalJavaScriptInterface").debug("setPage('%1\$s', '%2\$s', '%3\$s')", pageId, activePageId, url)
        GlobalScope.launch(Dispatchers.Main) {


            // An ID that is not a DHSPage constant makes valueOf throw. The catch maps it to
            // UNKNOWN, which takes the else branch below.
            currentPage =
                    try {
                        DHSPage.valueOf(pageId)
                    } catch (ex: Exception) {
                        Logger.tag("PortalJavaScriptInterface").debug("Unknown page ID: %s", pageId)
                        DHSPage.UNKNOWN
                    }

            val store: PortalStore? = webView.portalStore

            var loadMenuUrl = false

            when (currentPage) {
                DHSPage.MENU -> {

                    // compareAndSet flips the view's flag only the first time a menu is seen, so
                    // noOpSetFlag(true) runs once per view. Later non-menu pages read the flag to
                    // decide on injecting the follow-up scripts.
                    if (webView.elvinorMenuSeenAtLeastOnce.compareAndSet(false, true)) {
                        webView.webViewClient?.noOpSetFlag(true)
                    }

                    val menuUrl: String? = store?.getLocalPortalUrls()?.menuUrl

                    // The first menu URL seen is kept; later menu visits do not overwrite it.
                    if (menuUrl == null) {
                        store?.getLocalPortalUrls()?.menuUrl = url
                    }

                    val app: Application = DHSApplication.getInstance()
                    val appUtils: AppUtils = AppUtils.getInstance()

                    // Positional values for %1 to %9 in the customisation script. The camera check
                    // is live, the remaining booleans and the OS name are fixed.
                    val args: Array<Any?> = arrayOf(
                            app.getString(R.string.appName),
                            appUtils.appVersion,
                            FeatureChecks.getInstance().hasCamera(webView.context),
                            "true", //Show as native notification
                            "ANDROID",
                            Build.VERSION.RELEASE,
                            true,
                            false,
                            true
                    )

                    // The call is wrapped in try/catch inside the page so a page without
                    // dhs_app_customise_view does not stop the queryMenu call appended after it.
                    var initJS = String.format("javascript:try { dhs_app_customise_view({appName:\"%1\$s\", appVersion:\"%2\$s\", cameraSupport:%3\$s, nativeAlerts:%4\$s, appOS:\"%5\$s\", appOSVersion:\"%6\$s\", tasks:\"%7\$s\", multilingual:\"%8\$s\", themeVersion2:%9\$s}); }catch(e){}", *args)

                    // Each optional page global is guarded with typeof and sent as an empty string
                    // when absent; queryMenu relies on this when it checks for empty or
                    // "undefined" values.
                    initJS += ";javascript:window.HTMLOUT.queryMenu(serverDate, dhs_customer_crn, dhs_global_session_key, logoutUrl, JSON.stringify(menudata), typeof dhs_income != 'undefined' ? JSON.stringify(dhs_income) : '', typeof dhs_document_details != 'undefined' ? JSON.stringify(dhs_document_details) : '', typeof updateTortaRenNotification != 'undefined' ? updateTortaRenNotification : '',typeof receiptServiceUrl != 'undefined' ? receiptServiceUrl : '')"


                    webView.loadUrl(initJS)

                    Logger.tag("PortalJavaScriptInterface").debug("onMenu()")

                }
                DHSPage.MENU_SNA -> {
                    Logger.tag("PortalJavaScriptInterface").info("SNA on Menu.")
                    loadListener?.onLoadFinished()
                }
                DHSPage.SNA -> {
                    Logger.tag("PortalJavaScriptInterface").info("SNA.")
                    loadListener?.onLoadFinished()
                }
                DHSPage.LOGOFF -> {
                    loadListener?.onLogoutRequired()
                }
                DHSPage.TIMEOUT -> {
                    loadListener?.onTimeout()
                }
                DHSPage.UNA -> {

                    // Posted sticky so a subscriber that registers after this page event still
                    // receives it.
                    UnaReceivedEvent().postSticky()

                }

                else -> {
                    // Decides whether to inject the follow-up scripts. If the menu has been seen,
                    // the answer is true for myGov and other sessions alike. Before the first
                    // menu, a myGov session stops quietly on the SSO URL and reports finished only
                    // on the offline URL. A non-myGov session always reports finished.
                    loadMenuUrl = when {
                        webView.isMyGov -> when {
                            webView.elvinorMenuSeenAtLeastOnce.get() -> true
                            webView.webViewClient?.isSsoPortalUrl(url) == true -> {
                                Logger.tag("PortalJavaScriptInterface").info("call: landed on mygov sso portal url - Finishing")
                                false
                            }
                            else -> {
                                if (webView.webViewClient?.isOfflineUrl(url) == true) {
                                    loadListener?.onLoadFinished()
                                }

                                false
                            }
                        }
                        webView.elvinorMenuSeenAtLeastOnce.get() -> true
                        else -> {
                            Logger.tag("PortalJavaScriptInterface").info("Something else loaded apart from Menu.")
                            loadListener?.onLoadFinished()
                            false
                        }
                    }
                }
            }



            if (loadMenuUrl) {
                // onPageLoaded is skipped both when the client reports an error and when there is
                // no web client, since null is not false.
                if (webView.webViewClient?.isError() == false) {
                    loadListener?.onPageLoaded()
                }

                val documentsJS = "javascript:if(typeof dhs_document_details !== 'undefined'){ window.HTMLOUT.storeDocument(dhs_document_details.id, dhs_document_details.date, dhs_document_details.recipient, dhs_document_details.type, '%1\$s', 'true', false); delete dhs_document_details;}"

                // dhs_notificationShown is kept as a page global, so a receipt notification is
                // forwarded to storeReceipt at most once per page.
                val receiptsJS = "javascript:if(typeof dhs_notificationShown == 'undefined') dhs_notificationShown = false; if(typeof dhs_notification != 'undefined' && !dhs_notificationShown) { dhs_notificationShown = true; window.HTMLOUT.storeReceipt(dhs_notification.receiptNumber, dhs_notification.application, dhs_notification.date, dhs_notification.description);}"

                // Fills the %1 URL slot with an empty string. The script also deletes
                // dhs_document_details after use, so repeat calls on the same page do nothing.
                val letterJS = String.format(documentsJS, "")
                webView.loadUrl(receiptsJS + letterJS)


            }

        }
    }

    /**
     * Null, blank and "undefined" in any case after trimming all count as empty; for example "
     * Undefined " returns true.
     */
    private fun isEmptyOrUndefined(string: String?): Boolean {
        val s = string?.trim() ?: ""
        return (s.isEmpty() || s.equals("undefined", ignoreCase = true))
    }

    /**
     * Despite its name, this reports a load error to the listener, with a null error value and the
     * myGov-logout flag set to true.
     */
    fun notifyPageLoaded() {
        val isError: String? = null
        val isMygovLogoutError: Boolean = true
        loadListener?.onLoadError(isError, isMygovLogoutError)
    }

    fun setLoadListener(onLoadListener: OnLoadListener) {
        loadListener = onLoadListener
    }

    fun setCommandListener(onCommandListener: OnCommandListener) {
        commandListener = onCommandListener
    }

    // Holds the subscriptions of the receipt uploads
    private val receiptDisposables = CompositeDisposable()

    /**
     * Nothing is sent until the returned Completable is subscribed, and the network post then runs
     * on the IO scheduler. The literal is JSON-quoted, so abc produces { "receiptLiteral" : "abc"
     * }.
     */
    private fun sendReceipt(receiptUrl: String, receiptLiteral: ReceiptLiteral): Completable {

        val action: Completable = Completable.fromCallable {

            val sender = ReceiptSender()
            val receiptDetailsJson = String.format("{ \"receiptLiteral\" : %s }", JSONObject.quote(receiptLiteral.receiptLiteral))
            sender.post(receiptUrl, receiptDetailsJson)

            Logger.tag("PortalJavaScriptInterface").debug("Sent '%s' to '%s'", receiptDetailsJson, receiptUrl)

        }.subscribeOn(Schedulers.io())

        return action
    }

    /**
     * Only literals not yet sent for the current account are fetched, and each one is uploaded in
     * its own subscription, so one failure does not stop the others.
     */
    private fun sendStoredReceiptLiterals(receiptUrl: String) {

        val store = ReceiptLiteralService()

        val receipts = store.retrieveAllUnsent(DHSApplication.getInstance(), AccountUtils.getInstance().accountId)

        Logger.tag("PortalJavaScriptInterface").debug("Sending %1\$d receipt literals to '%2\$s'.", receipts.size, receiptUrl)

        for (receipt in receipts) {

            val disposable: Disposable = sendReceipt(receiptUrl, receipt).subscribe(
                    Action {
                        // A receipt is marked sent by its id only after its post completes. A
                        // failed upload is only logged, so that receipt stays unmarked.
                        store.markSent(DHSApplication.getInstance(), receipt.id)
                    },
                    Consumer { error ->
                        Logger.tag("PortalJavaScriptInterface").error(error, "Failed to send receipt '%s' to '%s'", receipt.receiptLiteral, receiptUrl)
                    })

            // Each subscription is kept in the shared composite so it can be disposed together
            // with the others.
            receiptDisposables.add(disposable)
        }
    }

}
