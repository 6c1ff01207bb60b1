package au.gov.welsarix.elvinor.expressplus.app.fragments.anonymous.login

import android.net.Uri
import android.os.Looper
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.view.View
import android.widget.LinearLayout
import androidx.navigation.findNavController
import app.common.core.lib.base.events.EventBusHolder
import app.prefs.PreferenceStore
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.anonymous.EntryPageActivity
import au.gov.welsarix.centrelinkexpressplus.activities.secure.LandingPageActivity
import au.gov.welsarix.centrelinkexpressplus.base.views.PortalJavaScriptInterface
import au.gov.welsarix.centrelinkexpressplus.base.views.PortalServicesWebView
import au.gov.welsarix.elvinor.common.accounts.AccountUtils
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.common.preferences.PreferencesEnum
import au.gov.welsarix.centrelinkexpressplus.library.login.model.LoginStore
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AccountSession
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpClientProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import server.BackendServer
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

@RunWith(RobolectricTestRunner::class)
class SignInThroughMyGovTest {

    private lateinit var server: BackendServer
    private val controllers = mutableListOf<ActivityController<*>>()
    private val eventBus get() = EventBusHolder.getInstance().eventBus

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        // The app's HTTP client is built once per process around the web views' cookie store.
        HttpClientProvider::class.java.getDeclaredField("client").apply { isAccessible = true }.set(HttpClientProvider.instance, null)
        AccountSession.getInstance().clearSession()
        // the sign-in mode read (and kept) by earlier screens
        AccountSession.getInstance().preferences.removeKeys(listOf(PreferencesEnum.IS_MYGOV))
        AccountSession.getInstance().myGovCache = null
        // the shared portal web view an earlier landing page may have left, bound to that page
        DHSApplication.getInstance().removeView(PortalServicesWebView::class.java)
        LoginStore.getInstance().encodedPortalToken = null
        eventBus.removeAllStickyEvents()
        // the entry page keeps the refresh token (AccountUtils) where the sign-in reads it
        // (AccountSession): one preference file, not those of earlier tests' applications
        accountUtilsInstance.set(null, AccountUtils::class.java.getDeclaredConstructor(PreferenceStore::class.java)
            .apply { isAccessible = true }.newInstance(AccountSession.getInstance().preferences))
    }

    private val accountUtilsInstance = AccountUtils::class.java.getDeclaredField("instance").apply { isAccessible = true }

    /** Resumed activities stay registered on the shared event bus: close each one. */
    @After
    fun tearDown() {
        controllers.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        DHSApplication.getInstance().removeView(PortalServicesWebView::class.java)
        eventBus.removeAllStickyEvents()
        AccountSession.getInstance().clearSession()
        LoginStore.getInstance().encodedPortalToken = null
        accountUtilsInstance.set(null, null)
        server.stop()
    }

    private fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    private class Answer(val status: Int, val location: String?, val cookie: String?, val body: String)

    /** What the web view's browser does with one request (redirects are not followed). */
    private fun browse(url: String, form: String? = null, cookie: String? = null): Answer {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        cookie?.let { connection.setRequestProperty("Cookie", it) }
        if (form != null) {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.outputStream.use { it.write(form.toByteArray()) }
        }
        val status = connection.responseCode
        val body = (if (status < 400) connection.inputStream else connection.errorStream)?.bufferedReader()?.readText() ?: ""
        return Answer(status, connection.getHeaderField("Location"), connection.getHeaderField("Set-Cookie")?.substringBefore(';'), body)
    }

    /** The customer fills in myGov's sign-in page (the page the web view shows) and submits it. */
    private fun submitSignInPage(pageUrl: String, crn: String, button: String = ""): String {
        val page = browse(pageUrl)
        assertEquals(200, page.status)
        val fields = Regex("type=\"hidden\" name=\"([^\"]+)\" value=\"([^\"]*)\"").findAll(page.body)
            .joinToString("&") { it.groupValues[1] + "=" + URLEncoder.encode(it.groupValues[2].replace("&amp;", "&"), "UTF-8") }
        val answer = browse(server.baseUrl + "/mygov/authorize", "$fields&crn=$crn$button")
        assertEquals(302, answer.status)
        return answer.location!!
    }

    /** The framework hands a navigation (here myGov's redirect) to the web view's client. */
    private fun navigate(webView: WebView, url: String): Boolean {
        val request = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders(): Map<String, String> = emptyMap()
        }
        return shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request)
    }

    /** A returning customer opens the app and taps "Sign in": the entry page shows myGov's page. */
    private fun openSignIn(awaitPage: Boolean = true): Pair<EntryPageActivity, WebView> {
        AccountSession.getInstance().setCrn("111222333A")
        val controller = Robolectric.buildActivity(EntryPageActivity::class.java).also { controllers += it }
        val entryPage = controller.get()
        entryPage.setTheme(R.style.AppTheme)
        controller.setup()
        shadowOf(Looper.getMainLooper()).idle()
        entryPage.findViewById<View>(R.id.signInBtn).performClick()
        await { entryPage.findNavController(R.id.entry_nav_host_fragment).currentDestination?.id == R.id.portalServiceFragment }
        val navHost = entryPage.supportFragmentManager.findFragmentById(R.id.entry_nav_host_fragment)!!
        val fragment = navHost.childFragmentManager.fragments.single() as LoginWebViewFragment
        val webView = fragment.requireView().findViewById<WebView>(R.id.bm_token_login_web_view)
        if (awaitPage) await { shadowOf(webView).lastLoadedUrl != null }
        return entryPage to webView
    }

    private fun startedLandingPage(entryPage: EntryPageActivity) =
        generateSequence { shadowOf(entryPage).nextStartedActivity }
            .firstOrNull { it.component?.className == LandingPageActivity::class.java.name }

    @Test
    fun aCustomerSignsInThroughMyGovFromTheEntryPageReachesTheLandingPageAndLogsOut() {
        val (entryPage, webView) = openSignIn()

        // no device registration yet: myGov's registration page, for this app and its redirect
        val registration = Uri.parse(shadowOf(webView).lastLoadedUrl)
        assertEquals(server.baseUrl + "/mygov/authorize", registration.toString().substringBefore('?'))
        assertEquals("create", registration.getQueryParameter("prompt"))

        // myGov sends the browser to the app's redirect address with a code; the client exchanges it
        val redirect = submitSignInPage(registration.toString(), "111222333A")
        assertTrue(redirect.startsWith("au.gov.my.elvinor://oidcclient/redirect_uri?code="))
        assertTrue(navigate(webView, redirect))

        // with the token the entry page starts the landing page, which signs in to the portal with it
        var landingIntent: android.content.Intent? = null
        await { landingIntent = landingIntent ?: startedLandingPage(entryPage); landingIntent != null }
        val controller = Robolectric.buildActivity(LandingPageActivity::class.java, landingIntent).also { controllers += it }
        val landing = controller.get()
        landing.setTheme(R.style.AppTheme)
        controller.setup()
        val portalView = DHSApplication.getInstance().getOrCreateView(PortalServicesWebView::class.java, landing) as PortalServicesWebView
        val portalWebView = portalView.findViewById<WebView>(R.id.psWebView)
        await { shadowOf(portalWebView).lastLoadedUrl?.contains("/sso/login?token=") == true }
        val tokenLogin = shadowOf(portalWebView).lastLoadedUrl
        val session = browse(tokenLogin)
        assertEquals(302, session.status)
        CookieManager.getInstance().setCookie(server.baseUrl, session.cookie)
        val menu = browse(server.baseUrl + session.location, cookie = session.cookie).body
        val report = Regex("'([^']*)'").findAll(menu.substringAfter("queryMenu(")).map { it.groupValues[1] }.toList()
        val htmlOut = shadowOf(portalWebView).getJavascriptInterface("HTMLOUT") as PortalJavaScriptInterface
        htmlOut.queryMenu(report[0], report[1], report[2], report[3], report[4], report[5], report[6], report[7], report[8])
        await { runCatching { landing.landingPageViewModel }.isSuccess }
        assertEquals("111222333A", landing.landingPageViewModel.isamContext.crn)
        assertEquals("GSK-1001", landing.landingPageViewModel.isamContext.gsk)
        // the home page is built (its appointments panel is in) before the customer goes back
        await { landing.supportFragmentManager.findFragmentByTag("AppointmentsLandingPageFragment")?.isAdded == true }

        // logging out ends the portal session and the token with it; the landing page closes
        // (back from the landing page's screens to its root asks to log out)
        repeat(3) {
            if (ShadowDialog.getLatestDialog()?.isShowing != true) landing.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
        }
        await { ShadowDialog.getLatestDialog()?.isShowing == true }
        val buttons = ShadowDialog.getLatestDialog().findViewById<LinearLayout>(R.id.dialog_buttons)
        buttons.getChildAt(0).performClick()
        await { landing.isFinishing }
        assertEquals(7, shadowOf(landing).resultCode)
        // (the portal web view loads the menu's logout address, then the landing page lets it go)
        val logout = landing.landingPageViewModel.portalMenuData.logoutUrl
        assertEquals(server.baseUrl + "/mobile/logout", logout)
        assertEquals(200, browse(logout, cookie = session.cookie).status)
        assertEquals(401, browse(tokenLogin).status)
    }

    /** The code a redirect carries, exchanged at the token service as the app's client. */
    private fun exchange(redirect: String): Int {
        val code = Uri.parse(redirect).getQueryParameter("code")
        return browse(server.baseUrl + "/sso/sps/oauth/oauth20/token",
            "grant_type=authorization_code&code=$code&redirect_uri=" + URLEncoder.encode("au.gov.my.elvinor://oidcclient/redirect_uri", "UTF-8")
                + "&client_id=expressplus-android&client_secret=expressplus-android-secret").status
    }

    @Test
    fun aRedirectCarryingAnotherStateIsRefusedAndItsCodeIsNotSpent() {
        val (entryPage, webView) = openSignIn()
        val redirect = submitSignInPage(shadowOf(webView).lastLoadedUrl, "111222333A")

        assertTrue(navigate(webView, redirect.replace(Regex("state=[^&]+"), "state=forged")))
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(null, startedLandingPage(entryPage))
        assertEquals(200, exchange(redirect))
    }

    @Test
    fun cancellingOnMyGovReturnsToTheEntryPage() {
        val (entryPage, webView) = openSignIn()
        val redirect = submitSignInPage(shadowOf(webView).lastLoadedUrl, "111222333A", "&cancel=1")
        assertTrue(redirect.contains("error_code=access_denied"))

        assertTrue(navigate(webView, redirect))
        await { entryPage.findNavController(R.id.entry_nav_host_fragment).currentDestination?.id == R.id.entryPageFragment }
        assertEquals(null, startedLandingPage(entryPage))
    }

    @Test
    fun aCodeTheTokenServiceRefusesDeregistersTheDevice() {
        PreferenceStore.getInstance().setString(PreferencesEnum.LAST_LOGON_NAME, "Jo Citizen")
        val (entryPage, webView) = openSignIn()
        val redirect = submitSignInPage(shadowOf(webView).lastLoadedUrl, "111222333A")
        // the code is spent before the app exchanges it
        assertEquals(200, exchange(redirect))

        assertTrue(navigate(webView, redirect))
        // the entry page tells the customer the device was de-registered
        await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<android.widget.TextView>(R.id.dialog_message)?.text?.toString() == "This device has been de-registered." }
        assertEquals(null, startedLandingPage(entryPage))
        assertEquals(null, LoginStore.getInstance().encodedPortalToken)
        // the entry page no longer greets the last customer by name
        assertEquals("", PreferenceStore.getInstance().getStringOrDefault(PreferencesEnum.LAST_LOGON_NAME, ""))
    }

    @Test
    fun theRefreshTokenKeptAtSignInSignsInTheNextStartWithoutMyGovsPage() {
        val (entryPage, webView) = openSignIn()
        assertTrue(navigate(webView, submitSignInPage(shadowOf(webView).lastLoadedUrl, "111222333A")))
        var started = false
        await { started = started || startedLandingPage(entryPage) != null; started }
        // the token service's refresh token is kept: the device counts as registered
        await { !AccountUtils.getInstance().refreshToken.isNullOrEmpty() }
        controllers.removeAt(0).pause().stop().destroy()
        LoginStore.getInstance().encodedPortalToken = null

        // the next start exchanges the kept token and loads the portal's home with the access token
        val (nextEntryPage, nextWebView) = openSignIn()
        assertEquals(server.baseUrl + "/wps/myportal/mobile/", shadowOf(nextWebView).lastLoadedUrl)
        started = false
        await { started = started || startedLandingPage(nextEntryPage) != null; started }
        assertEquals(302, browse(server.baseUrl + "/sso/login?token=" + LoginStore.getInstance().encodedPortalToken).status)
    }

    @Test
    fun aKeptTokenTheTokenServiceRefusesDeregistersTheDeviceAndIsForgotten() {
        AccountUtils.getInstance().setRefreshToken("a-token-the-service-never-issued")
        val (entryPage, _) = openSignIn(awaitPage = false)

        await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<android.widget.TextView>(R.id.dialog_message)?.text?.toString() == "This device has been de-registered." }
        assertEquals(null, AccountUtils.getInstance().refreshToken)
        assertEquals(null, startedLandingPage(entryPage))
    }
}
