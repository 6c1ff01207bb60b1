/*
 * Extends the base web view client to follow a portal session inside a WebView and turn page
 * events into listener calls and reactive streams. Page start and finish push true or false onto
 * the loading stream, and each finished URL feeds the URL memory that decides which URLs count as
 * menu pages. Scripts and rewritten URLs are not loaded here. They are emitted on the URL-to-load
 * stream for an observer to run, and menu navigations also emit on the hide stream. examineUrl
 * picks out logout, timeout, attachment and letter URLs, and JSON commands from the page go to the
 * command listener. Listeners should be set before loading starts, and dispose ends the session.
 */
package au.gov.welsarix.centrelinkexpressplus.base.views

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.webkit.WebView

import au.gov.welsarix.elvinor.common.events.FinishEvent
import au.gov.welsarix.centrelinkexpressplus.events.StartLandingPageActivityEvent
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.Command

import shared.core.base.common.cookies.CookieHelper
import shared.core.base.common.events.ErrorEvent
import common.app.core.base.notification.NotificationPublisher
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils
import mobile.client.shared.core.util.common.DeviceConfig
import shared.core.base.config.env.endpoints.Endpoints
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import shared.core.base.logging.model.RequestLog
import shared.core.base.web.client.BaseWebViewClient

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

import java.net.URLEncoder
import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONException

class ElvinorExpressPlusWebViewClient(
  context: Context,
  myGovBaseUrl: String,
  portalBaseUrl: String,
  oidcClient: String,
  clientId: String,
  private var isMyGov: Boolean,
  private val closingCallback: (() -> Unit)?
) : BaseWebViewClient(context, myGovBaseUrl, portalBaseUrl, oidcClient, clientId) {

  /**
   * Kept for the prefix check in isBackgroundUrl, while examineUrl and doErrorLoadingUrl read the
   * myGov URL from Endpoints instead.
   */
  private val myGovBaseUrl: String = myGovBaseUrl
  private var loadListener: OnLoadListener? = null
  private var commandListener: OnCommandListener? = null

  /**
   * Receives every finished page URL. The URL memory sees it only through a read-only view, and
   * dispose completes it.
   */
  private val lastUrlLoaded = BehaviorSubject.create<String>()
  private val urlMemory = PortalServicesWebViewUrlMemory(lastUrlLoaded.hide())
  private val myGovPageSeen = AtomicBoolean(false)
  /**
   * One-way flag that compareAndSet in examineUrl sets on the first myGov URL. It never goes back
   * to false.
   */
  private val myGovUrlSeen = AtomicBoolean(false)
  /**
   * Ensures StartLandingPageActivityEvent is posted at most once per client, however many menu
   * URLs follow.
   */
  private val landingEventPosted = AtomicBoolean(false)

  /**
   * BehaviorSubject, so a subscriber that joins late still gets the latest hide request.
   */
  private val hideWebViewSubject = BehaviorSubject.create<Boolean>()
  private val hideWebViewStream: Observable<Boolean> = hideWebViewSubject.hide()

  /**
   * Carries javascript: strings from runJavascript and trimmed "#menu" URLs from
   * shouldOverrideUrlLoading for an observer to load.
   */
  private val urlToLoadSubject = BehaviorSubject.create<String>()
  private val urlToLoadStream: Observable<String> = urlToLoadSubject.hide()

  private val loadingSubject = BehaviorSubject.create<Boolean>()
  private val loadingStream: Observable<Boolean> = loadingSubject.hide()

  /**
   * Release mode picks the shorter script set in runJavascript and turns off request logging in
   * onPageStarted.
   */
  private val useMetadataScript = AppUtils.getInstance().isReleaseMode()

  /**
   * Invoked from isBackgroundUrl every time a menu URL is checked, so it can fire more than once.
   */
  var portalReachedCallback: (() -> Unit)? = null
  var disposable: Disposable? = null

  companion object {
    private const val TAG: String = "CEPlusWebViewClient"
  }

  /**
   * The base handling runs first, then the optional closing callback.
   */
  override fun onClose(url: String?) {
    super.onClose(url)

    closingCallback?.invoke()
  }

  /**
   * Always clears the loading flag first. Only a non-network error on a myGov URL during the myGov
   * flow is ignored and returns false. Any other failure publishes an ErrorEvent, notifies the
   * load listener and returns true.
   */
  override fun doErrorLoadingUrl(url: String?, hasInternetConnection: Boolean, networkError: Boolean): Boolean {
    loadingSubject.onNext(false)
    val endpoints = Endpoints.getInstance()

    if(!networkError && isMyGov && url != null && url.contains(endpoints.myGovBaseUrl)) {
      Logger.tag(TAG).error("We don't care about MyGov page errors.")
      return false
    } else {
      NotificationPublisher.getInstance().publish(ErrorEvent("Web request failed to load", false, null))

      loadListener?.onLoadError(url, hasInternetConnection)
      return true
    }
  }

  /**
   * Returns true when the URL is dealt with here (a null URL, the portal URL before the myGov
   * flow, or a special case) and false for all other URLs.
   */
  override fun examineUrl(view: WebView?, url: String?, finishedLoading: Boolean): Boolean {
    if(url == null) {
      Logger.tag(TAG).error("examineUrl(): url parameter is null. This should never happen.")
      return true
    }

    // compareAndSet lets only the first matching URL flip the flag and log.
    if(url.startsWith(Endpoints.getInstance().myGovBaseUrl) && myGovUrlSeen.compareAndSet(false, true)) Logger.tag(TAG).debug("First myGov url encountered: '%1\$s'", url)

    // Until a myGov URL has been seen, the portal base URL gets no script handling.
    if(!myGovUrlSeen.get() && isPortalBaseUrl(url)) {
      Logger.tag(TAG).debug("examineUrl(): '" + url + "' is the portal url. Not running JavaScript as we haven't been through the myGov flow yet.")
      return true
    } else {
      // listener events are only posted once loading has finished or when the device check is negative
      val postEvent = finishedLoading || DeviceConfig.getInstance().compareSdkVersion(Build.VERSION_CODES.LOLLIPOP) < 0

      // Branches are tested in order, so a URL holding both "/mobile/logout" and "sessionTimeout"
      // counts as a logout, not a timeout.
      when {
      // ===== SPECIAL CASES =====
        url.contains("/mobile/logout") ||
            url.contains("loginFailed") ||
            url.contains("/LoginServicesMobile/login") -> {
          if(postEvent) loadListener?.onLogoutRequired()
          return true
        }
        url.contains("/mobile/timeout") ||
            url.contains("sessionTimeout") -> {
          if(postEvent) loadListener?.onTimeout()
          return true
        }
        url.contains("dhs_document_attachments") -> {
          // Runs with no postEvent check. The page's attachment data goes to the bridge only when
          // the variable is defined.
          view?.loadUrl("javascript:if(typeof dhs_document_attachments !== 'undefined') window.HTMLOUT.setAttachments(JSON.stringify(dhs_document_attachments))")
          return true
        }
        url.contains("ViewOnlineLetter/letter.pdf") -> {
          try {
            // Percent-encoding turns quotes into escapes, so the URL cannot end the single-quoted
            // JavaScript string it is placed in.
            val encodedUrl = URLEncoder.encode(url, "UTF-8")

            // The script deletes dhs_document_details after storing it, so a repeat call on the
            // same page stores nothing.
            view?.loadUrl(String.format("javascript:if(typeof dhs_document_details !== 'undefined'){ window.HTMLOUT.storeDocument(dhs_document_details.id, dhs_document_details.date, dhs_document_details.recipient, dhs_document_details.type, '%1\$s', 'true', false); delete dhs_document_details;}", encodedUrl))
          } catch(e: Exception) {
            Logger.tag(TAG).exception(e, "Failed to encode letter url")
          }

          // Returns true even when encoding failed and no script ran.
          return true
        }
        else -> {
          return false
        }
      }
    }
  }

  override fun executeCommand(json: String?) {
    try {
      // A parse failure throws JSONException and is only logged. A null listener silently drops a
      // valid command.
      val command = Command.fromJson(json)

      when(command.action) {
        Command.Action.alert -> commandListener?.onAlert(command)
        Command.Action.confirm -> commandListener?.onConfirm(command)
        Command.Action.receipt -> commandListener?.onReceipt(command)
        Command.Action.showContactDetails -> commandListener?.onShowContactDetails(command)
        Command.Action.task -> commandListener?.onTask(command)
        else -> Logger.tag(TAG).error("Unknown command action: '" + json + "'")
      }
    } catch(e: JSONException) {
      Logger.tag(TAG).exception(e, "Failed to parse the command: '" + json + "'")
    }
  }

  /**
   * A null or empty URL counts as background. A menu URL both triggers portalReachedCallback and
   * counts as background. For example, ".../wps/myportal/mobile/" returns true through the suffix
   * test.
   */
  override fun isBackgroundUrl(url: String?): Boolean {
    return if(url.isNullOrEmpty()) {
      true
    } else if(myGovPageSeen.get() && url!!.startsWith(myGovBaseUrl)) {
      true
    } else {
      if(urlMemory.isMenuUrl(url)) {
        portalReachedCallback?.invoke()
      }

      // urls that count as background loads
      val result = urlMemory.isMenuUrl(url) ||
          url!!.startsWith(Endpoints.getInstance().authBaseUrl) ||
          url == Endpoints.getInstance().portalHomeUrl ||
          url.contains("LoginServicesMobile/Authenticate.do") ||
          url.endsWith("/wps/myportal/mobile/") ||
          url.endsWith("logout.jsp")

      Logger.tag(TAG).debug("isBackground: %b, url: %s", result, url)
      result
    }
  }

  override fun onPageFinished(view: WebView,
                              url: String) {
    // Loading ends and the URL is recorded in the memory before the base class handles the finish.
    loadingSubject.onNext(false)
    lastUrlLoaded.onNext(url)

    super.onPageFinished(view, url)
  }

  override fun onPageStarted(view: WebView,
                             url: String,
                             favicon: Bitmap?) {
    Logger.tag(TAG).debug("onPageStarted url: " + url)

    // Cookies for the started page and for the portal home are synced on every page start.
    syncCookies(url)
    syncCookies(Endpoints.getInstance().portalHomeUrl)

    // Outside release mode, each page start is logged with the cookie header held for that URL.
    if(!useMetadataScript) {
      val builder = RequestLog.Builder()
      builder.url(url)
      builder.headers(mapOf(Pair("cookie", CookieHelper.getInstance().getCookie(url))))
      Logger.requests.log(builder.build())
    }

    loadingSubject.onNext(true)

    super.onPageStarted(view, url, favicon)
  }

  /**
   * Completes the URL feed, disposes the memory and any external subscription. The hide,
   * URL-to-load and loading subjects are left open.
   */
  fun dispose() {
    lastUrlLoaded.onComplete()
    urlMemory.dispose()
    disposable?.dispose()
  }

  fun getHideWebViewStream(): Observable<Boolean> {
    return hideWebViewStream
  }

  fun getLoadingStream(): Observable<Boolean> {
    return loadingStream
  }

  /**
   * Builds a script that reports dhs_page, the active jQuery Mobile page id and the URL to
   * setPage. On an exception it reports 'MENU_SNA' with the error message instead. Outside release
   * mode, the page HTML is also sent to logHtml first. The result is emitted for an observer
   * rather than run here, and the URL is inserted unescaped.
   */
  override fun runJavascript(webView: WebView?, url: String?) {
    val overrideScript: String
    if(useMetadataScript) {
      overrideScript = String.format(
          "javascript:try { window.HTMLOUT.setPage((typeof dhs_page != 'undefined') ? dhs_page : '', (typeof $ != 'undefined' && typeof $.mobile != 'undefined' && typeof $.mobile.activePage != 'undefined') ? $.mobile.activePage.attr('id') : '', '%1\$s'); } catch(e){window.HTMLOUT.setPage('MENU_SNA', e.message, '%1\$s');}", url)

      val metadataScript = "javascript:try { if(typeof $ != 'undefined') window.HTMLOUT.processMetadata($('meta[name=dhs-content-id]').attr(\"content\"))} catch(e){console.error(e)};"

      urlToLoadSubject.onNext(metadataScript + overrideScript)
    } else {
      overrideScript = String.format(
          "javascript:try { window.HTMLOUT.setPage((typeof dhs_page != 'undefined') ? dhs_page : '', (typeof $ != 'undefined' && typeof $.mobile != 'undefined' && typeof $.mobile.activePage != 'undefined') ? $.mobile.activePage.attr('id') : '', '%1\$s'); } catch(e){window.HTMLOUT.setPage('MENU_SNA', e.message, '%1\$s');}", url)

      val legacyScript = "javascript:try { window.HTMLOUT.logHtml(window.document.URL, document.documentElement.outerHTML) } catch(e){console.error(e)};"
      val legacyHeaderScript = "javascript:try { if(typeof $ != 'undefined') window.HTMLOUT.processMetadata($('meta[name=dhs-content-id]').attr(\"content\"))} catch(e){console.error(e)};"

      urlToLoadSubject.onNext(legacyScript + legacyHeaderScript + overrideScript)
    }
  }

  fun getUrlMemory(): PortalServicesWebViewUrlMemory {
    return this.urlMemory
  }

  override fun shouldOverrideUrlLoading(view: WebView,
                                        url: String): Boolean {
    // Start the landing page activity the first time a menu url is seen
    if(urlMemory.isMenuUrl(url) && landingEventPosted.compareAndSet(false, true)) {
      StartLandingPageActivityEvent().post()
    }

    when {
      url.endsWith("#menu") -> {
        hideWebViewSubject.onNext(true)
        urlToLoadSubject.onNext(url.substring(0,
            url.length - 5))
        return true
      }
      else -> {
        if(urlMemory.isMenuUrl(url)) {
          // A menu URL with no "#menu" suffix also hides the view but still falls through to the
          // expiry check and the base handling.
          hideWebViewSubject.onNext(true)
        }

        // check for myGOV session expired scenario
        if(isMyGov && url.endsWith("expired")) {
          // During the myGov flow, a URL ending in "expired" posts a sticky FinishEvent and stops
          // the load.
          FinishEvent(true, 0, null).postSticky()
          return true
        } else {
          return super.shouldOverrideUrlLoading(view, url)
        }
      }
    }
  }

  fun getUrlToLoadStream(): Observable<String> {
    return urlToLoadStream
  }

  fun isPortalUrl(url: String?): Boolean {
    // Delegates to the URL memory's menu check, with the same result as in isBackgroundUrl.
    return urlMemory.isMenuUrl(url)
  }

  fun syncCookies(url: String) {
    CookieHelper.getInstance().sync(url)
  }

  fun setMyGovFlow(flag: Boolean) {
    // Changes which load errors doErrorLoadingUrl ignores and whether expired URLs finish the
    // flow.
    isMyGov = flag
  }

  fun setCommandListener(commandListener: OnCommandListener?) {
    this.commandListener = commandListener
  }

  fun setLoadListener(loadListener: OnLoadListener?) {
    this.loadListener = loadListener
  }

  fun noOpSetFlag(flag: Boolean) {
    // intentionally does nothing
  }
}
