package au.gov.welsarix.centrelinkexpressplus.activities.secure

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import app.common.core.lib.base.events.EventBusHolder
import app.fullback.FullbackCrnChecker
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.anonymous.EntryPageActivity
import au.gov.welsarix.centrelinkexpressplus.base.views.PortalJavaScriptInterface
import au.gov.welsarix.centrelinkexpressplus.base.views.PortalServicesWebView
import au.gov.welsarix.centrelinkexpressplus.library.login.model.LoginStore
import au.gov.welsarix.centrelinkexpressplus.library.letters.model.Summary
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.URLCollection
import au.gov.welsarix.elvinor.dls.model.DLSModel
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.common.events.LogoutEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AccountSession
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpClientProvider
import kotlinx.coroutines.runBlocking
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
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class LandingPagePortalTest {

    private lateinit var server: BackendServer
    private var controller: ActivityController<LandingPageActivity>? = null
    private var entryPage: ActivityController<EntryPageActivity>? = null
    private var cookie = ""
    private val eventBus get() = EventBusHolder.getInstance().eventBus

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        // The app's HTTP client is built once per process around the web views' cookie store;
        // each test has a new store, so it gets a new client.
        HttpClientProvider::class.java.getDeclaredField("client").apply { isAccessible = true }.set(HttpClientProvider.instance, null)
        AccountSession.getInstance().clearSession()
        eventBus.removeAllStickyEvents()
    }

    @After
    fun tearDown() {
        controller?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        entryPage?.pause()?.stop()?.destroy()
        DHSApplication.getInstance().removeView(PortalServicesWebView::class.java)
        eventBus.removeAllStickyEvents()
        AccountSession.getInstance().clearSession()
        // The landing page reloads the vault's model, kept in the process-wide session store
        // bound to this test's application: the next test's vault is its own.
        DHSApplication.getInstance().removeSessionObject("VaultPM")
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

    /** The stand-in myGov page: the customer signs in with their CRN and gets a portal session. */
    private fun signInOnMyGov(crn: String): String {
        val post = URL(server.baseUrl + "/mygov/signin").openConnection() as HttpURLConnection
        post.instanceFollowRedirects = false
        post.requestMethod = "POST"
        post.doOutput = true
        post.outputStream.use { it.write("crn=$crn".toByteArray()) }
        assertEquals(302, post.responseCode)
        return post.getHeaderField("Set-Cookie").substringBefore(';')
    }

    /** The portal's menu page, as the signed-in web view gets it: the values it reports to HTMLOUT. */
    private fun menuPageReport(cookie: String): List<String> {
        val get = URL(server.baseUrl + "/wps/myportal/mobile/menu").openConnection() as HttpURLConnection
        get.setRequestProperty("Cookie", cookie)
        val page = get.inputStream.bufferedReader().readText()
        return Regex("'([^']*)'").findAll(page.substringAfter("queryMenu(")).map { it.groupValues[1] }.toList()
    }

    /** The landing page as a customer signs in: myGov's session, then the portal menu page's report to HTMLOUT. */
    private fun signInToLandingPage(crn: String): LandingPageActivity {
        controller = Robolectric.buildActivity(LandingPageActivity::class.java)
        val landing = controller!!.get()
        landing.setTheme(R.style.AppTheme)
        controller!!.setup()
        // the portal web view starts its sign-in with a clean cookie jar
        shadowOf(Looper.getMainLooper()).idle()

        cookie = signInOnMyGov(crn)
        CookieManager.getInstance().setCookie(server.baseUrl, cookie)
        val report = menuPageReport(cookie)
        htmlOut(landing).queryMenu(report[0], report[1], report[2], report[3], report[4], report[5], report[6], report[7], report[8])
        await { runCatching { landing.landingPageViewModel }.isSuccess }
        return landing
    }

    private fun htmlOut(landing: LandingPageActivity): PortalJavaScriptInterface {
        val portalView = DHSApplication.getInstance().getOrCreateView(PortalServicesWebView::class.java, landing) as PortalServicesWebView
        return shadowOf(portalView.findViewById<WebView>(R.id.psWebView)).getJavascriptInterface("HTMLOUT") as PortalJavaScriptInterface
    }

    private fun letterSummary(): Summary {
        val get = URL(URLCollection().onlineLettersUrl).openConnection() as HttpURLConnection
        get.setRequestProperty("Cookie", cookie)
        return Summary.parse(get.inputStream.bufferedReader().readText())
    }

    @Test
    fun aCustomerSignsInThroughThePortalAndADifferentRegularCustomerOnTheDeviceIsLoggedOut() {
        // another customer signed in on this device three times before, this one once
        repeat(3) { FullbackCrnChecker().checkCrn("444555666D") }
        FullbackCrnChecker().checkCrn("111222333A")

        val landing = signInToLandingPage("111222333A")

        // the landing page has the session's customer (ISAM user data) and their profile from the backend
        assertEquals("111222333A", landing.landingPageViewModel.isamContext.crn)
        assertEquals("4001234567", landing.landingPageViewModel.isamContext.can)
        assertEquals("Jordan", runBlocking { landing.landingPageViewModel.getProfile() }.crmProfile!!.personal.name.firstName)

        // the device's regular customer is someone else: this customer is logged out
        await { eventBus.getStickyEvent(LogoutEvent::class.java) != null }
        assertTrue((eventBus.getStickyEvent(LogoutEvent::class.java) as LogoutEvent).isMisMatch)
        await { ShadowDialog.getLatestDialog()?.isShowing == true }
        val buttons = ShadowDialog.getLatestDialog().findViewById<LinearLayout>(R.id.dialog_buttons)
        buttons.getChildAt(0).performClick()
        await { landing.isFinishing }
        assertEquals(7, shadowOf(landing).resultCode)
    }

    @Test
    fun aLetterOpenedFromThePortalsLetterListIsDownloadedAndShownAsPdf() {
        val landing = signInToLandingPage("111222333A")

        // the portal's letter list: the customer's own letters and those of the customer they are nominee for
        val summary = letterSummary()
        assertEquals(listOf("Payment summary", "Study review request"), summary.customerLetterSummary.letters.map { it.description })
        assertEquals("Alex Nominator", summary.principalLetterSummaries.single().name)
        val letter = summary.principalLetterSummaries.single().letters.single()

        // the web view reaches the letter's PDF and the portal page reports the document
        htmlOut(landing).storeDocument(letter.letterId, letter.letterDate, "Alex Nominator", "letter", letter.url, "true", false)

        // (the first landing also starts the on-boarding screen)
        val started = mutableListOf<Intent>()
        await {
            generateSequence { shadowOf(landing).nextStartedActivity }.forEach { started += it }
            started.any { it.component!!.className == BmPDFActivity::class.java.name }
        }
        val viewer = started.single { it.component!!.className == BmPDFActivity::class.java.name }
        val item = viewer.getParcelableExtra<DLSModel>("model")!!.vaultItem!!
        assertEquals("Alex Nominator", item.whom)
        assertEquals("%PDF", File(item.filePath!!).readBytes().copyOf(4).toString(Charsets.ISO_8859_1))
        assertTrue(letterSummary().principalLetterSummaries.single().letters.single().isRead)
    }

    @Test
    fun aLandingPageStartedWhileThePortalWebViewHoldsTheSessionDoesNotSignInAgain() {
        val first = signInToLandingPage("111222333A")
        val portalWebView = (DHSApplication.getInstance().getOrCreateView(PortalServicesWebView::class.java, first) as PortalServicesWebView)
            .findViewById<WebView>(R.id.psWebView)
        // the menu page's script reports the page it shows: the portal's menu
        htmlOut(first).setPage("MENU", "", server.baseUrl + "/wps/myportal/mobile/menu")
        shadowOf(Looper.getMainLooper()).idle()
        val shown = shadowOf(portalWebView).lastLoadedUrl
        LoginStore.getInstance().encodedPortalToken = "a-token"

        val again = Robolectric.buildActivity(LandingPageActivity::class.java)
        again.get().setTheme(R.style.AppTheme)
        again.setup()
        repeat(2) { Thread.sleep(300); shadowOf(Looper.getMainLooper()).idle() }

        assertEquals(shown, shadowOf(portalWebView).lastLoadedUrl)
        again.pause().stop().destroy()
        LoginStore.getInstance().encodedPortalToken = null
    }

    @Test
    fun aCustomerWhoSignedInIsOfferedToSignInAsSomeoneElseWhenTheAppStartsAgain() {
        // the entry page sets up the session's stores as sign-in starts
        Robolectric.buildActivity(EntryPageActivity::class.java).setup().apply {
            get().initWebViewAndSetupStore()
            shadowOf(Looper.getMainLooper()).idle()
        }.pause().stop().destroy()
        signInToLandingPage("111222333A")
        controller!!.pause().stop().destroy()

        val entry = Robolectric.buildActivity(EntryPageActivity::class.java).also { entryPage = it }.setup()
        fun shown(v: View): List<String> = if (!v.isShown) emptyList() else if (v is TextView) listOf(v.text.toString())
            else if (v is ViewGroup) (0 until v.childCount).flatMap { shown(v.getChildAt(it)) } else emptyList()
        await { "Sign in as someone else" in shown(entry.get().window.decorView) }
    }
}
