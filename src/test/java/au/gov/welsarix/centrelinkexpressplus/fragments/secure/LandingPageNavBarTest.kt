package au.gov.welsarix.centrelinkexpressplus.fragments.secure

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.ListView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.anonymous.ActivityHelp
import au.gov.welsarix.centrelinkexpressplus.base.models.HelpItemModel
import au.gov.welsarix.centrelinkexpressplus.activities.anonymous.EntryPageActivity
import au.gov.welsarix.centrelinkexpressplus.activities.secure.LandingPageActivity
import au.gov.welsarix.centrelinkexpressplus.base.views.PortalJavaScriptInterface
import au.gov.welsarix.centrelinkexpressplus.base.views.PortalServicesWebView
import au.gov.welsarix.centrelinkexpressplus.library.va.AbstractVirtualAssistantJavaScriptInterface
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.common.events.LibraryName
import au.gov.welsarix.elvinor.common.events.StartLibraryActivityEvent
import au.gov.welsarix.elvinor.fie.FieActivity
import au.gov.welsarix.elvinor.ccm.CcmActivity
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AccountSession
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpClientProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import server.BackendServer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class LandingPageNavBarTest {

    private lateinit var server: BackendServer
    private var controller: ActivityController<LandingPageActivity>? = null
    private var help: ActivityController<ActivityHelp>? = null
    private val eventBus get() = EventBusHolder.getInstance().eventBus

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        HttpClientProvider::class.java.getDeclaredField("client").apply { isAccessible = true }.set(HttpClientProvider.instance, null)
        AccountSession.getInstance().clearSession()
        eventBus.removeAllStickyEvents()
    }

    @After
    fun tearDown() {
        help?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        controller?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        DHSApplication.getInstance().removeView(PortalServicesWebView::class.java)
        eventBus.removeAllStickyEvents()
        AccountSession.getInstance().clearSession()
        DHSApplication.getInstance().removeSessionObject("VaultPM")
        DHSApplication.getInstance().removeSessionObject("TasksPM")
        DHSApplication.getInstance().removeSessionObject("PortalStore")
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

    private fun luminance(color: Int) = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255

    /** A new customer signs in on myGov; the portal's menu page reports to the landing page. */
    private fun signIn(intent: Intent? = null): LandingPageActivity {
        // the entry page the customer came through sets up the portal's store
        val entry = Robolectric.buildActivity(EntryPageActivity::class.java).setup()
        entry.get().initWebViewAndSetupStore()
        shadowOf(Looper.getMainLooper()).idle()
        entry.pause().stop().destroy()

        controller = Robolectric.buildActivity(LandingPageActivity::class.java, intent)
        val landing = controller!!.get()
        landing.setTheme(R.style.AppTheme)
        controller!!.setup()
        shadowOf(Looper.getMainLooper()).idle()

        val post = URL(server.baseUrl + "/mygov/signin").openConnection() as HttpURLConnection
        post.instanceFollowRedirects = false
        post.requestMethod = "POST"
        post.doOutput = true
        post.outputStream.use { it.write("crn=111222333A".toByteArray()) }
        val cookie = post.getHeaderField("Set-Cookie").substringBefore(';')
        CookieManager.getInstance().setCookie(server.baseUrl, cookie)
        val get = URL(server.baseUrl + "/wps/myportal/mobile/menu").openConnection() as HttpURLConnection
        get.setRequestProperty("Cookie", cookie)
        val report = Regex("'([^']*)'").findAll(get.inputStream.bufferedReader().readText().substringAfter("queryMenu(")).map { it.groupValues[1] }.toList()
        val portalView = DHSApplication.getInstance().getOrCreateView(PortalServicesWebView::class.java, landing) as PortalServicesWebView
        val htmlOut = shadowOf(portalView.findViewById<WebView>(R.id.psWebView)).getJavascriptInterface("HTMLOUT") as PortalJavaScriptInterface
        htmlOut.queryMenu(report[0], report[1], report[2], report[3], report[4], report[5], report[6], report[7], report[8])
        await { landing.findViewById<BottomNavigationView>(R.id.bm_navbar)?.isShown == true }
        shadowOf(Looper.getMainLooper()).idle()
        return landing
    }

    @Test
    fun aLibraryLaunchFromAFeatureOpensItsFeatureWithTheGivenArguments() {
        val landing = signIn()
        await { runCatching { landing.landingPageViewModel }.isSuccess }

        // the income estimate asked for a financial year opens on that year
        StartLibraryActivityEvent(LibraryName.FAMILY_INCOME_ESTIMATE).apply { addArg("finYear", "2026") }.postSticky()
        val fie = started(landing, FieActivity::class.java.name)
        assertEquals("2026", fie.getStringExtra("au.gov.welsarix.elvinor.fie.BASE_YEAR_ARG"))
        assertNull(eventBus.getStickyEvent(StartLibraryActivityEvent::class.java))
    }

    private fun started(landing: LandingPageActivity, className: String): Intent {
        var found: Intent? = null
        await { found = found ?: generateSequence { shadowOf(landing).nextStartedActivity }.firstOrNull { it.component?.className == className }; found != null }
        return found!!
    }

    @Test
    fun aClaimPushOpensTheChangeOfCircumstancesForItsClaimOnceSignedIn() {
        val push = Intent(DHSApplication.getInstance(), LandingPageActivity::class.java).putExtra("action", "CLAIM_CCM").putExtra("params", "{\"CLAIM_ID\":\"C-77\"}")
        val landing = signIn(push)
        assertEquals("C-77", started(landing, CcmActivity::class.java.name).getStringExtra("CLAIM_ID"))
        await { landing.pageIndex.value == 8 }
    }

    @Test
    fun aNewCustomerSignedInSeesEveryNavigationItemWithItsIconAndReadableLabel() {
        val landing = signIn()

        val root = landing.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/landing-page.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        val navBar = landing.findViewById<BottomNavigationView>(R.id.bm_navbar)
        assertEquals(R.id.bottom_nav_home, navBar.selectedItemId)
        val location = IntArray(2).also { navBar.getLocationInWindow(it) }
        val background = bitmap.getPixel(location[0] + 2, location[1] + 2)
        val labels = listOf(R.string.bm_home, R.string.bm_profile, R.string.bm_inbox, R.string.bm_assistant, R.string.bm_more)
            .map { landing.getString(it) }
        for (i in 0 until navBar.menu.size()) {
            val item = navBar.menu.getItem(i)
            assertNotNull(item.icon)
            val itemView = navBar.findViewById<android.view.View>(item.itemId)
            val texts = mutableListOf<TextView>()
            fun collect(v: android.view.View) {
                if (v is TextView && v.isShown && v.text.isNotEmpty()) texts += v
                if (v is android.view.ViewGroup) for (c in 0 until v.childCount) collect(v.getChildAt(c))
            }
            collect(itemView)
            val label = texts.single()
            assertEquals(labels[i], label.text.toString())
            assertTrue("label ${label.text} unreadable", Math.abs(luminance(label.currentTextColor) - luminance(background)) > 0.4)
        }
    }

    @Test
    fun theHomePagesHelpOpensTheOfflineHelpOnTheHomeTopicsForTheCustomersServices() {
        val landing = signIn()
        await { runCatching { landing.landingPageViewModel }.isSuccess }
        fun shown(v: android.view.View): List<android.view.View> = (if (v.id == R.id.bm_toolbar_help_button && v.isShown && v.getGlobalVisibleRect(android.graphics.Rect())) listOf(v) else emptyList()) +
            ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it)) } } ?: emptyList())
        shown(landing.window.decorView).single().performClick()
        help = Robolectric.buildActivity(ActivityHelp::class.java, started(landing, ActivityHelp::class.java.name)).setup()
        val page = help!!.get().findViewById<ListView>(R.id.thisPageTopicsListView).adapter
        fun titles() = (0 until page.count).map { (page.getItem(it) as HelpItemModel).title }

        // the home context's topics from the shipped help data; the appointments topic only for customers with appointments
        await { titles() == listOf("Your home page", "Your payments") }
        assertEquals(android.view.View.VISIBLE, help!!.get().findViewById<android.view.View>(R.id.thisPageTopicsLl).visibility)
    }

    @Test
    fun theAssistantTabsPageHasItsDataRequestAnsweredFromThePortal() {
        val landing = signIn()
        await { runCatching { landing.landingPageViewModel }.isSuccess }
        landing.findViewById<BottomNavigationView>(R.id.bm_navbar).selectedItemId = R.id.bottom_nav_assistant
        var page: WebView? = null
        await { page = landing.findViewById<android.view.ViewGroup>(R.id.bm_virtual_assistant_webview)?.getChildAt(0) as? WebView; page != null }
        val bot = shadowOf(page).getJavascriptInterface("appBotInterface") as AbstractVirtualAssistantJavaScriptInterface

        // the landing page's signed hello opened a conversation; its bot page greets the customer
        await { shadowOf(page).lastLoadedUrl?.startsWith(server.baseUrl + "/va/bot?conversation=") == true }
        val botPage = URL(shadowOf(page).lastLoadedUrl).readText()
        assertTrue(botPage.contains("Hi Jordan") && botPage.contains("appBotInterface.postMessage"))

        // the assistant's page asks, in its own message names, for the customer's contact channels
        bot.postMessage("""{"type":"fetch","ref":"r-1","value":{"url":"sap/opu/odata/sap/ZGEN_CONTACT_CHANNEL_GET_SRV;v=1/RequestSet(Appl='CCH',Channel='mob',GSK='GSK-1001')?${'$'}format=json"}}""")
        await { shadowOf(page).lastEvaluatedJavascript?.contains("\"ref\":\"r-1\"") == true }
        assertTrue(shadowOf(page).lastEvaluatedJavascript.contains("CONTACT_CHANNELS"))
    }

    @Test
    fun backOnTheHomeTabAsksToSignOutAndKeepsTheHomePage() {
        val landing = signIn()
        await { landing.supportFragmentManager.findFragmentByTag("AppointmentsLandingPageFragment")?.isVisible == true }
        landing.onBackPressed()
        await { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(landing.getString(R.string.areYouSureYouWantToLogout), ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.dialog_message).text.toString().trim())
        assertTrue(landing.findViewById<BottomNavigationView>(R.id.bm_navbar).isShown)
    }

    @Test
    fun aLinkOpensWhatItNamesOnceSignedIn() {
        fun link(path: String) = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.acme-support.example/omni/apps/custonline_entry/$path"))
        fun signOut() { controller!!.pause().stop().destroy(); DHSApplication.getInstance().removeView(PortalServicesWebView::class.java); AccountSession.getInstance().clearSession() }
        // my family: the profile tab
        var landing = signIn(link("customer-summary/my-family"))
        await { landing.findViewById<ViewPager>(R.id.landing_page_pager).currentItem == 1 && landing.findViewById<BottomNavigationView>(R.id.bm_navbar).selectedItemId == R.id.bottom_nav_profile }
        signOut()
        // make a claim: the claims the menu opens
        landing = signIn(link("online-claims/make-a-claim/life-event-details/disaster"))
        assertNull(started(landing, CcmActivity::class.java.name).getStringExtra("CLAIM_ID"))
        signOut()
        // a page the app doesn't know: a warning
        landing = signIn(link("some-other-page"))
        await { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("Unrecognised URL", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.dialog_subtitle).text.toString())
        assertEquals(0, landing.findViewById<ViewPager>(R.id.landing_page_pager).currentItem)
    }
}
