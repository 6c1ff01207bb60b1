package au.gov.welsarix.lib.ppe

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.common.core.lib.base.events.EventBusHolder
import app.common.core.main.JsEngineHolder
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.anonymous.EntryPageActivity
import au.gov.welsarix.centrelinkexpressplus.activities.secure.LandingPageActivity
import au.gov.welsarix.centrelinkexpressplus.base.views.PortalJavaScriptInterface
import au.gov.welsarix.centrelinkexpressplus.base.views.PortalServicesWebView
import au.gov.welsarix.centrelinkexpressplus.events.PortalMenuData
import au.gov.welsarix.centrelinkexpressplus.library.security.IsamContext
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AccountSession
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpClientProvider
import au.gov.welsarix.elvinor.tasks.views.TasksView
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.lib.ppe.states.State
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.greenrobot.event.EventBus
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import server.BackendServer
import java.net.HttpURLConnection
import java.net.URL

/**
 * The partner permitted to enquire flow on its script, opened with the signed-in customer's session
 * as the profile's relationship screen opens it: the permission is read from and updated on the
 * stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
class PpeActivityTest {

    private val server = BackendServer.start(0)
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    @After
    fun tearDown() {
        controllers.reversed().forEach { it.pause().stop().destroy() }
        server.stop()
        JsEngineHolder.eventBus().removeAllStickyEvents()
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
        EventBus.getDefault().removeAllStickyEvents()
        DHSApplication.getInstance().removeSessionObject("TasksPM")
        DHSApplication.getInstance().removeView(PortalServicesWebView::class.java)
        AccountSession.getInstance().clearSession()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    private fun signedIn(gsk: String): LandingPageActivity {
        val entry = Robolectric.buildActivity(EntryPageActivity::class.java).setup()
        entry.get().initWebViewAndSetupStore()
        shadowOf(Looper.getMainLooper()).idle()
        entry.pause().stop().destroy()

        val controller = Robolectric.buildActivity(LandingPageActivity::class.java).also { controllers += it }
        val activity = controller.get()
        activity.setTheme(R.style.AppTheme)
        controller.setup()
        val menuData = PortalMenuData("111222333A", gsk, server.baseUrl, "2026-12-15", "[]", server.baseUrl + "/logout", "")
        activity.lifecycleScope.launch {
            activity.completeUiSetup(menuData, IsamContext("111222333A", "can", gsk, 3))
        }
        waitFor("the home page") {
            val list = activity.findViewById<TasksView>(R.id.bm_landing_tasks)?.findViewById<LinearLayout>(R.id.task_list)
            list != null && list.childCount > 0
        }
        return activity
    }

    /** The signed-in customer's session, as the landing page hands it to the relationship screen. */
    private fun signedInSession(): Session = signedIn("GSK-1001").landingPageViewModel.session

    private fun openFlow(session: Session): Pair<PpeActivity, PpeViewModel> {
        val intent = PpeActivity.newIntent(RuntimeEnvironment.getApplication(), session)
        val controller = Robolectric.buildActivity(PpeActivity::class.java, intent).also { controllers += it }
        val activity = controller.setup().get()
        val viewModel = ViewModelProvider(activity).get(PpeViewModel::class.java)
        return activity to viewModel
    }

    /**
     * Signs in through the portal, opens the profile tab's relationship page and taps the partner's
     * permission's edit: the page starts the flow, which is opened from the intent it started.
     */
    private fun openFromTheRelationshipPage(): Pair<PpeActivity, PpeViewModel> {
        // The portal's store, which the menu's services need, as the entry page sets it up.
        Robolectric.buildActivity(EntryPageActivity::class.java).setup().also {
            it.get().initWebViewAndSetupStore()
            shadowOf(Looper.getMainLooper()).idle()
        }.pause().stop().destroy()
        HttpClientProvider::class.java.getDeclaredField("client").apply { isAccessible = true }.set(HttpClientProvider.instance, null)
        AccountSession.getInstance().clearSession()
        val controller = Robolectric.buildActivity(LandingPageActivity::class.java).also { controllers += it }
        val landing = controller.get()
        landing.setTheme(R.style.AppTheme)
        controller.setup()
        shadowOf(Looper.getMainLooper()).idle()
        val post = URL(server.baseUrl + "/mygov/signin").openConnection() as HttpURLConnection
        post.instanceFollowRedirects = false
        post.requestMethod = "POST"
        post.doOutput = true
        post.outputStream.use { it.write("crn=111222333A".toByteArray()) }
        val cookie = post.getHeaderField("Set-Cookie").substringBefore(';')
        CookieManager.getInstance().setCookie(server.baseUrl, cookie)
        val menu = URL(server.baseUrl + "/wps/myportal/mobile/menu").openConnection() as HttpURLConnection
        menu.setRequestProperty("Cookie", cookie)
        val page = menu.inputStream.bufferedReader().readText()
        val report = Regex("'([^']*)'").findAll(page.substringAfter("queryMenu(")).map { it.groupValues[1] }.toList()
        val portalView = DHSApplication.getInstance().getOrCreateView(PortalServicesWebView::class.java, landing) as PortalServicesWebView
        val htmlOut = shadowOf(portalView.findViewById<WebView>(R.id.psWebView)).getJavascriptInterface("HTMLOUT") as PortalJavaScriptInterface
        htmlOut.queryMenu(report[0], report[1], report[2], report[3], report[4], report[5], report[6], report[7], report[8])
        waitFor("the landing page") { runCatching { landing.landingPageViewModel }.isSuccess }

        landing.findViewById<BottomNavigationView>(R.id.bm_navbar).selectedItemId = R.id.bottom_nav_profile
        waitFor("the profile") { landing.findViewById<View>(R.id.profile_content)?.visibility == View.VISIBLE }
        landing.findViewById<View>(R.id.profile_relationship_tile).performClick()
        return editThePermission(landing)
    }

    /** The relationship page's row of the partner's permission. */
    private fun permissionRow(landing: LandingPageActivity): ViewGroup? =
        landing.findViewById<RecyclerView>(R.id.rv_relationship_and_family_details)?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<ViewGroup>().firstOrNull {
                (it.getChildAt(0) as? TextView)?.text?.toString() == landing.getString(R.string.bm_profile_partners_permission_to_enquire)
            }
        }

    /** Taps the permission's edit on the relationship page and opens the flow it starts. */
    private fun editThePermission(landing: LandingPageActivity): Pair<PpeActivity, PpeViewModel> {
        waitFor("the partner's permission") { permissionRow(landing) != null }
        permissionRow(landing)!!.getChildAt(2).performClick()
        var intent: android.content.Intent? = null
        waitFor("the flow to start") {
            intent = generateSequence { shadowOf(landing).nextStartedActivity }
                .firstOrNull { it.component?.className == PpeActivity::class.java.name }
            intent != null
        }
        val flow = Robolectric.buildActivity(PpeActivity::class.java, intent).also { controllers += it }.setup().get()
        return flow to ViewModelProvider(flow).get(PpeViewModel::class.java)
    }

    private fun waitForState(viewModel: PpeViewModel, state: State) = waitFor("state $state") { viewModel.state == state }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString().trim()

    @Test
    @Config(qualifiers = "h1200dp")
    fun theCustomerGivesPermissionAndGetsAReceipt() {
        val (activity, viewModel) = openFromTheRelationshipPage()

        waitForState(viewModel, State.BEFORE_YOU_BEGIN)
        assertTrue(text(activity, R.id.ppe_before_you_begin_text).contains("Sam Citizen"))
        activity.findViewById<Button>(R.id.ppe_before_you_begin_next).performClick()

        waitForState(viewModel, State.UPDATE_PERMISSION)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the permission") {
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            list.findViewById<TextView>(R.id.ppe_body_text) != null
        }
        assertEquals("Sam Citizen cannot currently ask us about your payments and circumstances.",
            list.findViewById<TextView>(R.id.ppe_body_text).text.toString().trim())
        val give = ArrayList<View>()
        list.findViewsWithText(give, "Give permission", View.FIND_VIEWS_WITH_TEXT)
        give.single().performClick()

        waitForState(viewModel, State.RECEIPT)
        waitFor("the receipt") { text(activity, R.id.ppe_receipt_number).startsWith(": CU") }
        assertEquals(activity.getString(R.string.ppe_receipt_paragraph_success), text(activity, R.id.ppe_receipt_paragraph))
        // The banner's link is drawn in another colour than the banner's.
        val banner = activity.findViewById<View>(R.id.message_view)
        waitFor("the banner's colour") { (banner.background as? ColorDrawable)?.color ?: 0 != 0 }
        val link = TextPaint().also { paint -> (activity.findViewById<TextView>(R.id.message_text).text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().updateDrawState(paint) } }
        assertNotEquals((banner.background as ColorDrawable).color, link.color)
        assertEquals(View.GONE, activity.findViewById<Button>(R.id.btn_close).visibility)
        activity.findViewById<Button>(R.id.btn_finish).performClick()
        waitFor("the flow to finish") { activity.isFinishing }
    }

    @Test
    @Config(qualifiers = "h1200dp")
    fun aGivenPermissionShowsOnTheRelationshipPageWhoseEditOpensTheFlowAgain() {
        val (first, firstModel) = openFromTheRelationshipPage()
        @Suppress("UNCHECKED_CAST")
        val landing = controllers.first() as ActivityController<LandingPageActivity>
        landing.pause().stop()
        waitForState(firstModel, State.BEFORE_YOU_BEGIN)
        first.findViewById<Button>(R.id.ppe_before_you_begin_next).performClick()
        waitForState(firstModel, State.UPDATE_PERMISSION)
        val give = ArrayList<View>()
        waitFor("the give button") {
            val list = first.findViewById<RecyclerView>(R.id.recyclerView)
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            give.clear(); list.findViewsWithText(give, "Give permission", View.FIND_VIEWS_WITH_TEXT)
            give.isNotEmpty()
        }
        give.single().performClick()
        waitForState(firstModel, State.RECEIPT)
        // The receipt number under its label.
        waitFor("the receipt") { text(first, R.id.ppe_receipt_number).startsWith(": CU") }
        val row = first.findViewById<View>(R.id.ppe_receipt_number).parent as ViewGroup
        assertEquals(first.getString(R.string.ppe_receipt_number_label), (row.getChildAt(0) as TextView).text.toString())
        first.findViewById<Button>(R.id.btn_finish).performClick()
        waitFor("the flow to finish") { first.isFinishing }

        // Its result reaches the relationship page (the finished flow's screen stays as a test leaves it).
        shadowOf(landing.get()).receiveResult(first.intent, shadowOf(first).resultCode, shadowOf(first).resultIntent)
        landing.restart().resume()
        val allowed = landing.get().getString(R.string.bm_profile_partner_allowed_to_enquire, "Sam")
        waitFor("the permission given on the page") { permissionRow(landing.get())?.let { (it.getChildAt(1) as TextView).text.toString() } == allowed }

        // Opened again, the flow shows its own screens (what the finished flow's screen did with them would
        // end the app on a device: an exception no one catches).
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> crashes += e }
        try {
            val (second, secondModel) = editThePermission(landing.get())
            waitForState(secondModel, State.BEFORE_YOU_BEGIN)
            second.findViewById<Button>(R.id.ppe_before_you_begin_next).performClick()
            waitForState(secondModel, State.UPDATE_PERMISSION)
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = handler
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun theUpdatedPermissionIsReadBackAndBackReturnsToBeforeYouBegin() {
        // The seeded customer's partner may not enquire; giving the permission is stored.
        val session = signedInSession()
        val (_, firstModel) = openFlow(session)
        waitForState(firstModel, State.BEFORE_YOU_BEGIN)
        firstModel.jsEngine.dispatchAction(firstModel.libraryContextName, "didSelectNext")
        waitForState(firstModel, State.UPDATE_PERMISSION)
        firstModel.jsEngine.dispatchAction(firstModel.libraryContextName, "didSelectModifyPermission")
        waitForState(firstModel, State.RECEIPT)

        val (activity, viewModel) = openFlow(session)
        waitForState(viewModel, State.BEFORE_YOU_BEGIN)
        viewModel.jsEngine.dispatchAction(viewModel.libraryContextName, "didSelectNext")
        waitForState(viewModel, State.UPDATE_PERMISSION)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the permission") {
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            list.findViewById<TextView>(R.id.ppe_body_text) != null
        }
        assertEquals("Sam Citizen can currently ask us about your payments and circumstances.",
            list.findViewById<TextView>(R.id.ppe_body_text).text.toString().trim())

        activity.onBackPressed()
        waitForState(viewModel, State.BEFORE_YOU_BEGIN)
        assertTrue(text(activity, R.id.ppe_before_you_begin_text).contains("Sam Citizen"))
    }

    @Test
    fun anUpdateTheBackendDoesNotTakeShowsTheFailureAndOffersToTryAgain() {
        val (activity, viewModel) = openFlow(Session("111222333A", "GSK-1001", server.baseUrl, "2026-12-15", RemoteConfig("{}")))
        waitForState(viewModel, State.BEFORE_YOU_BEGIN)
        viewModel.jsEngine.dispatchAction(viewModel.libraryContextName, "didSelectNext")
        waitForState(viewModel, State.UPDATE_PERMISSION)

        server.stop()
        viewModel.jsEngine.dispatchAction(viewModel.libraryContextName, "didSelectModifyPermission")
        waitForState(viewModel, State.RECEIPT)
        waitFor("the failure") { text(activity, R.id.ppe_receipt_paragraph) == activity.getString(R.string.ppe_receipt_paragraph_failure) }
        val retry = activity.findViewById<Button>(R.id.btn_close)
        assertEquals(View.VISIBLE, retry.visibility)
        retry.performClick()
        waitForState(viewModel, State.UPDATE_PERMISSION)
    }

    @Test
    fun aCustomerWithoutAPartnerRecordCannotUpdateOnline() {
        val (activity, viewModel) = openFlow(Session("999888777X", "GSK-NONE", server.baseUrl, "2026-12-15", RemoteConfig("{}")))

        waitForState(viewModel, State.UNABLE_TO_UPDATE)
        waitFor("the message") { text(activity, R.id.message_text).isNotEmpty() }
        assertTrue(text(activity, R.id.message_text).contains("Call us"))
    }
}
