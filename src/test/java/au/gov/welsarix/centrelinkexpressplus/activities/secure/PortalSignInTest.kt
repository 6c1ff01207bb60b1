package au.gov.welsarix.centrelinkexpressplus.activities.secure

import android.os.Looper
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.LinearLayout
import app.common.core.lib.base.events.EventBusHolder
import app.fullback.FullbackCrnChecker
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.base.views.PortalJavaScriptInterface
import au.gov.welsarix.centrelinkexpressplus.base.views.PortalServicesWebView
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.common.events.LogoutEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AccountSession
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
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class PortalSignInTest {

    private lateinit var server: BackendServer
    private var controller: ActivityController<LandingPageActivity>? = null
    private val eventBus get() = EventBusHolder.getInstance().eventBus

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        AccountSession.getInstance().clearSession()
        eventBus.removeAllStickyEvents()
    }

    @After
    fun tearDown() {
        controller?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        DHSApplication.getInstance().removeView(PortalServicesWebView::class.java)
        eventBus.removeAllStickyEvents()
        AccountSession.getInstance().clearSession()
        server.stop()
    }

    private fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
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

    @Test
    fun aCustomerSignsInThroughThePortalAndADifferentRegularCustomerOnTheDeviceIsLoggedOut() {
        // another customer signed in on this device three times before
        repeat(3) { FullbackCrnChecker().checkCrn("444555666D") }

        controller = Robolectric.buildActivity(LandingPageActivity::class.java)
        val landing = controller!!.get()
        landing.setTheme(R.style.AppTheme)
        controller!!.setup()

        val cookie = signInOnMyGov("111222333A")
        CookieManager.getInstance().setCookie(server.baseUrl, cookie)
        val report = menuPageReport(cookie)
        val portalView = DHSApplication.getInstance().getOrCreateView(PortalServicesWebView::class.java, landing) as PortalServicesWebView
        val htmlOut = shadowOf(portalView.findViewById<WebView>(R.id.psWebView)).getJavascriptInterface("HTMLOUT") as PortalJavaScriptInterface
        htmlOut.queryMenu(report[0], report[1], report[2], report[3], report[4], report[5], report[6], report[7], report[8])

        // the landing page loads the session's customer (ISAM user data) and their profile from the backend
        await { runCatching { landing.landingPageViewModel }.isSuccess }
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
}
