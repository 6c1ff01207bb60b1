package au.gov.welsarix.centrelinkexpressplus.fragments.secure.profile

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.core.lib.base.events.EventBusHolder
import app.common.core.main.JsEngineHolder
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.secure.LandingPageActivity
import au.gov.welsarix.centrelinkexpressplus.base.views.PortalJavaScriptInterface
import au.gov.welsarix.centrelinkexpressplus.activities.anonymous.EntryPageActivity
import au.gov.welsarix.centrelinkexpressplus.ftb.FtbActivity
import au.gov.welsarix.tortaren.TortaRenActivity
import au.gov.welsarix.centrelinkexpressplus.base.views.PortalServicesWebView
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AccountSession
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpClientProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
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
import org.robolectric.annotation.Config
import server.BackendServer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** The landing page's profile tab, as a signed-in customer opens it: the overview, then each page of details from its tile. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class LandingPageProfileTest {

    private lateinit var server: BackendServer
    private var controller: ActivityController<LandingPageActivity>? = null
    private var ftb: ActivityController<FtbActivity>? = null
    private val eventBus get() = EventBusHolder.getInstance().eventBus

    @Before
    fun setUp() {
        // The customer is not on the address, accommodation and contact details pilot (the stand-in's BetaPilots).
        val data = JsonParser.parseString(File("stubs/server/backend-data.json").readText()).asJsonObject
        data.getAsJsonObject("customers").getAsJsonObject("GSK-1001").remove("BetaPilots")
        System.setProperty(BackendServer.DATA_PROPERTY, File.createTempFile("backend-data", ".json").apply { deleteOnExit(); writeText(data.toString()) }.path)
        server = BackendServer.start(0)
        System.clearProperty(BackendServer.DATA_PROPERTY)
        HttpClientProvider::class.java.getDeclaredField("client").apply { isAccessible = true }.set(HttpClientProvider.instance, null)
        AccountSession.getInstance().clearSession()
        eventBus.removeAllStickyEvents()
    }

    @After
    fun tearDown() {
        ftb?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        ftb?.let { eventBus.unregister(it.get()) }
        JsEngineHolder.stop()
        controller?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        DHSApplication.getInstance().removeView(PortalServicesWebView::class.java)
        DHSApplication.getInstance().removeSessionObject("TasksPM")
        DHSApplication.getInstance().removeSessionObject("VaultPM")
        DHSApplication.getInstance().removeSessionObject("PortalStore")
        eventBus.removeAllStickyEvents()
        AccountSession.getInstance().clearSession()
        server.stop()
    }

    private fun await(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("Not reached: $what", condition())
    }

    private fun signInToLandingPage(crn: String): LandingPageActivity {
        // the entry page the customer came through sets up the portal's store
        val entry = Robolectric.buildActivity(EntryPageActivity::class.java).setup()
        entry.get().initWebViewAndSetupStore()
        shadowOf(Looper.getMainLooper()).idle()
        entry.pause().stop().destroy()

        controller = Robolectric.buildActivity(LandingPageActivity::class.java)
        val landing = controller!!.get()
        landing.setTheme(R.style.AppTheme)
        controller!!.setup()
        shadowOf(Looper.getMainLooper()).idle()
        val post = URL(server.baseUrl + "/mygov/signin").openConnection() as HttpURLConnection
        post.instanceFollowRedirects = false
        post.requestMethod = "POST"
        post.doOutput = true
        post.outputStream.use { it.write("crn=$crn".toByteArray()) }
        val cookie = post.getHeaderField("Set-Cookie").substringBefore(';')
        CookieManager.getInstance().setCookie(server.baseUrl, cookie)
        val menu = URL(server.baseUrl + "/wps/myportal/mobile/menu").openConnection() as HttpURLConnection
        menu.setRequestProperty("Cookie", cookie)
        val page = menu.inputStream.bufferedReader().readText()
        val report = Regex("'([^']*)'").findAll(page.substringAfter("queryMenu(")).map { it.groupValues[1] }.toList()
        val portalView = DHSApplication.getInstance().getOrCreateView(PortalServicesWebView::class.java, landing) as PortalServicesWebView
        val htmlOut = shadowOf(portalView.findViewById<WebView>(R.id.psWebView)).getJavascriptInterface("HTMLOUT") as PortalJavaScriptInterface
        htmlOut.queryMenu(report[0], report[1], report[2], report[3], report[4], report[5], report[6], report[7], report[8])
        await("the landing page") { runCatching { landing.landingPageViewModel }.isSuccess }
        return landing
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps a tile of the overview and waits for its page's list, then returns the list's texts. */
    private fun openPage(landing: LandingPageActivity, tile: Int, list: Int): List<String> {
        landing.findViewById<View>(tile).performClick()
        await("the page's rows") { (landing.findViewById<RecyclerView>(list)?.childCount ?: 0) > 1 }
        return texts(landing.findViewById(list))
    }

    private fun back(landing: LandingPageActivity) {
        landing.onBackPressed()
        await("the overview") { landing.findViewById<ViewGroup>(R.id.profile_fragment_holder).childCount == 0 }
    }

    @Test
    fun theProfileTabShowsTheOverviewAndItsTilesOpenTheAddressContactFamilyAndFinancialPages() {
        val landing = signInToLandingPage("111222333A")
        landing.findViewById<BottomNavigationView>(R.id.bm_navbar).selectedItemId = R.id.bottom_nav_profile
        await("the overview") { landing.findViewById<View>(R.id.profile_content)?.visibility == View.VISIBLE }
        assertEquals("Ms Jordan Lee Citizen", landing.findViewById<TextView>(R.id.profile_name).text.toString())
        assertEquals("111222333A", landing.findViewById<TextView>(R.id.profile_crn).text.toString())
        await("the tiles") { texts(landing.findViewById(R.id.profile_contact_tile)).contains("Contact details") }

        // Not on the pilot: the overview tells the customer to update online and the contact tile opens the contact page.
        assertEquals(View.VISIBLE, landing.findViewById<View>(R.id.profile_alert).visibility)
        val contact = openPage(landing, R.id.profile_contact_tile, R.id.rv_contact_details)
        assertTrue(contact.toString(), contact.containsAll(listOf("Email", "jordan.citizen@example.com", "Phone", "0400000123", "Add contact details")))
        back(landing)

        val addresses = openPage(landing, R.id.profile_address_tile, R.id.rv_addresses)
        assertTrue(addresses.toString(), addresses.containsAll(listOf("Residential", "12 Example Street\nSPRINGFIELD\nNSW 2000", "Postal", "Add an address")))
        back(landing)

        val family = openPage(landing, R.id.profile_relationship_tile, R.id.rv_relationship_and_family_details)
        assertTrue(family.toString(), family.containsAll(listOf("Married", "Mr Sam Citizen", "Child 1", "Riley Citizen", "333444555C")))
        back(landing)

        openFinancialPage(landing)
        val finances = texts(landing.findViewById(R.id.rv_financial_details))
        assertTrue(finances.toString(), finances.containsAll(listOf("Family Tax Benefit bank account", "J L CITIZEN", "062000",
            "Employment", "Work bonus balance", "Family Tax Benefit balancing 2024/2025", "Family income estimate 2026")))
    }

    @Test
    fun aTouchOnATilesLabelOpensItsPage() {
        val landing = signInToLandingPage("111222333A")
        landing.findViewById<BottomNavigationView>(R.id.bm_navbar).selectedItemId = R.id.bottom_nav_profile
        await("the tiles") { texts(landing.findViewById(R.id.profile_address_tile)).contains("Address details") }
        shadowOf(Looper.getMainLooper()).idle()
        // the finger lands on the label's text, inside the tile
        fun label(v: View): View? = if (v is TextView && v.text.toString() == "Address details") v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { label(g.getChildAt(it)) } }
        val tile = landing.findViewById<ViewGroup>(R.id.profile_address_tile)
        val at = android.graphics.Rect().also { label(tile)!!.getDrawingRect(it); tile.offsetDescendantRectToMyCoords(label(tile), it) }
        // a tap before the profile's data has come is dropped (ProfileViewModel.navigateToFragment): the finger taps again
        var tapped = 0L
        await("the address page") {
            val shown = (landing.findViewById<RecyclerView>(R.id.rv_addresses)?.childCount ?: 0) > 1
            if (!shown && System.currentTimeMillis() - tapped > 2000) {
                tapped = System.currentTimeMillis()
                val time = SystemClock.uptimeMillis()
                for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                    tile.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at.left + 10f, at.top + 10f, 0))
                }
            }
            shown
        }
    }

    @Test
    fun aStudyingCustomersStudyTileOpensTheStudyDetailsFlow() {
        val landing = signInToLandingPage("111222333A")
        landing.findViewById<BottomNavigationView>(R.id.bm_navbar).selectedItemId = R.id.bottom_nav_profile
        // the customer's CRM menu offers study details: the overview shows the tile
        await("the study tile") { landing.findViewById<View>(R.id.profile_study_tile)?.isShown == true }
        shadowOf(landing).clearNextStartedActivities()
        landing.findViewById<View>(R.id.profile_study_tile).performClick()
        var study: android.content.Intent? = null
        await("the study flow") { study = study ?: shadowOf(landing).nextStartedActivity; study != null }
        assertEquals(TortaRenActivity::class.java.name, study!!.component?.className)
    }

    private fun openFinancialPage(landing: LandingPageActivity) {
        landing.findViewById<BottomNavigationView>(R.id.bm_navbar).selectedItemId = R.id.bottom_nav_profile
        // the tiles show with the overview once the profile is in (until then the progress shows)
        await("the overview") { landing.findViewById<View>(R.id.profile_content)?.visibility == View.VISIBLE }
        await("the tiles") { texts(landing.findViewById(R.id.profile_financial_tile)).isNotEmpty() }
        openPage(landing, R.id.profile_financial_tile, R.id.rv_financial_details)
        await("the financial tiles") { texts(landing.findViewById(R.id.rv_financial_details)).contains("Family income estimate 2026") }
    }

    @Test
    fun theFinancialPageShowsItsRowsNotTheProgressOnceLoaded() {
        val landing = signInToLandingPage("111222333A")
        openFinancialPage(landing)
        shadowOf(Looper.getMainLooper()).idle()
        val list = landing.findViewById<RecyclerView>(R.id.rv_financial_details)
        assertTrue(list.isShown)
        assertEquals(View.GONE, (list.parent as View).findViewWithTag<View>("binding_1").visibility)
    }

    @Test
    fun theCustomersOwnAccountShowsItsDetailsAndANomineesAccountShowsTheNomineeLine() {
        // The customer's Youth Allowance is paid to a nominee's account.
        server.stop()
        val data = JsonParser.parseString(File("stubs/server/backend-data.json").readText()).asJsonObject
        val customer = data.getAsJsonObject("customers").getAsJsonObject("GSK-1001")
        customer.remove("BetaPilots")
        customer.getAsJsonObject("FinancesDetails").getAsJsonArray("PAYMENT_DESTINATION").add(JsonParser.parseString(
            """{"ELIGIBLE_FOR_UPDATE_IND": "", "BENEFIT_TYPE_CODE": {"CODE": "YA", "LITERAL": "Youth Allowance"},
               "THIRD_PARTY_ACCOUNT_IND": "X", "DIRECT_CREDIT_ACT_TITLE": "", "BSB_NUM": "", "DIRECT_CREDIT_ACT_NUM": ""}"""))
        System.setProperty(BackendServer.DATA_PROPERTY, File.createTempFile("backend-data", ".json").apply { deleteOnExit(); writeText(data.toString()) }.path)
        server = BackendServer.start(0)
        System.clearProperty(BackendServer.DATA_PROPERTY)

        val landing = signInToLandingPage("111222333A")
        openFinancialPage(landing)
        shadowOf(Looper.getMainLooper()).idle()
        val list = landing.findViewById<RecyclerView>(R.id.rv_financial_details)
        fun row(title: String) = (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(title) }

        val own = row("Family Tax Benefit bank account")
        assertEquals(View.VISIBLE, own.findViewWithTag<View>("binding_1").visibility)
        assertEquals(View.GONE, own.findViewWithTag<View>("binding_2").visibility)
        val nominees = row("Youth Allowance bank account").findViewWithTag<TextView>("binding_2")
        assertEquals("Paid to your nominee's account.", nominees.text.toString())
        assertEquals(View.VISIBLE, nominees.visibility)
    }

    @Test
    fun theFinancialPagesBalancingTileOpensTheFamilyTaxBenefitBalancingOnItsScript() {
        val landing = signInToLandingPage("111222333A")
        openFinancialPage(landing)
        val list = landing.findViewById<RecyclerView>(R.id.rv_financial_details)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { texts(it).any { text -> text.startsWith("Family Tax Benefit balancing") } }
        row.findViewWithTag<View>("binding_1").performClick()
        val intent = shadowOf(landing).nextStartedActivity
        assertEquals(FtbActivity::class.java.name, intent.component?.className)

        ftb = Robolectric.buildActivity(FtbActivity::class.java, intent).setup()
        val activity = ftb!!.get()
        fun visible(v: View): List<String> = when {
            v.visibility != View.VISIBLE -> emptyList()
            v is TextView -> listOf(v.text.toString())
            v is ViewGroup -> (0 until v.childCount).flatMap { visible(v.getChildAt(it)) }
            else -> emptyList()
        }
        fun screen() = visible(activity.findViewById(R.id.nav_host_fragment))
        await("the information") { screen().any { it.contains("financial year") } }
        // entitled to $6,120.50, paid $5,880.00: a top up of the difference
        assertTrue(screen().toString(), screen().contains(
            "We have balanced your Family Tax Benefit for the 2024-25 financial year. We paid you less than you were " +
                "entitled to: we will pay you a top up of \$240.50."))

        fun buttons(v: View): List<Button> = (v as? Button)?.let { listOf(it) }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { buttons(g.getChildAt(it)) } } ?: emptyList()
        buttons(activity.findViewById(R.id.nav_host_fragment)).first { it.text == "View entitlement letters" }.performClick()
        await("the letters") { activity.findViewById<ViewGroup>(R.id.ll_letters)?.childCount ?: 0 > 0 }
        assertEquals(listOf("Family Tax Benefit entitlement 2024-25", "14 Aug 2025"), visible(activity.findViewById(R.id.ll_letters)))

        activity.onBackPressed()
        await("the information again") { activity.findViewById<View>(R.id.ll_letters) == null }
        assertTrue(screen().any { it.contains("top up") })
    }
}
