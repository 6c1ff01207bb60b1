package au.gov.welsarix.elvinor.jsp

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.anonymous.EntryPageActivity
import au.gov.welsarix.centrelinkexpressplus.activities.secure.LandingPageActivity
import au.gov.welsarix.centrelinkexpressplus.events.PortalMenuData
import au.gov.welsarix.centrelinkexpressplus.events.StartLandingPageActivityEvent
import au.gov.welsarix.centrelinkexpressplus.library.security.IsamContext
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.common.events.SNAEvent
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.jscore.model.Session
import de.greenrobot.event.EventBus
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import server.BackendServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class JspGrantNoticeActivityTest {

    private lateinit var server: BackendServer
    private var controller: ActivityController<JspGrantNoticeActivity>? = null
    private var landing: ActivityController<LandingPageActivity>? = null

    @Before
    fun setUp() {
        server = BackendServer.start(0)
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        landing?.pause()?.stop()?.destroy()
        DHSApplication.getInstance().removeSessionObject("TasksPM")
        server.stop()
        EventBus.getDefault().removeAllStickyEvents()
    }

    private fun launch(guid: String): JspGrantNoticeActivity {
        val app = RuntimeEnvironment.getApplication()
        val session = Session("111222333A", "GSK-1001", server.baseUrl, "2026/12/15", RemoteConfig("[]"))
        controller = Robolectric.buildActivity(JspGrantNoticeActivity::class.java,
                JspGrantNoticeActivity.createIntent(app, session, guid)).setup()
        return controller!!.get()
    }

    /** A grant push opens the app: the entry page hands it to the landing page, which fetches its task. */
    private fun openFromPush(guid: String): LandingPageActivity {
        val push = Intent().putExtra("action", "TASK_CLAIM_GRN").putExtra("params", """{"GUID":"$guid"}""")
        val entry = Robolectric.buildActivity(EntryPageActivity::class.java, push).setup()
        entry.get().initWebViewAndSetupStore()
        shadowOf(Looper.getMainLooper()).idle()
        StartLandingPageActivityEvent().postSticky()
        shadowOf(Looper.getMainLooper()).idle()
        val start = shadowOf(entry.get()).nextStartedActivityForResult.intent
        entry.pause().stop().destroy()

        val home = Robolectric.buildActivity(LandingPageActivity::class.java, start).also { landing = it }
        home.get().setTheme(R.style.AppTheme)
        home.setup()
        val baseUrl = server.baseUrl
        home.get().lifecycleScope.launch {
            home.get().completeUiSetup(PortalMenuData("111222333A", "GSK-1001", baseUrl, "2026-12-14", "[]", "$baseUrl/logout", ""),
                IsamContext("111222333A", "can", "GSK-1001", 3))
        }
        return home.get()
    }

    private fun started(home: LandingPageActivity) =
        shadowOf(home).nextStartedActivity?.takeIf { it.component?.className == JspGrantNoticeActivity::class.java.name }

    @Test
    fun aGrantPushOpensTheNoticeWithTheGrantedPaymentAndFirstReportingDate() {
        val home = openFromPush("GRN-GUID-1")
        val notice = await("the notice was not opened") { started(home) }
        controller = Robolectric.buildActivity(JspGrantNoticeActivity::class.java, notice).setup()
        val pager = controller!!.get().findViewById<ViewPager>(R.id.viewPager)
        await("pages set up") { pager.adapter }
        val page = { index: Int ->
            pager.currentItem = index
            await("page $index") { (pager.adapter as FragmentStatePagerAdapter).getItem(index).view?.findViewById<TextView>(R.id.jspPageText) }
        }
        assertTrue(page(1).text.contains("$712.50, starting 2026-12-01"))
        assertTrue(page(3).text.contains("Your next reporting date is 2026-12-22."))
    }

    @Test
    fun aPushWhoseTaskIsGoneTellsThereIsNothingToDoAndOpensNoNotice() {
        val home = openFromPush("NO-SUCH-GUID")
        val message = await("no message was shown") {
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(android.R.id.content)?.let { texts(it) }
                ?.firstOrNull { it.startsWith("There is nothing to do for") }
        }
        assertNotNull(message)
        assertNull(started(home))
    }

    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    @Test
    fun showsTheGrantOutcomePagesAndReturnsWhetherTheLastPageWasReached() {
        val activity = launch("JSP-CLAIM-1")
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        await("pages set up") { pager.adapter }
        assertEquals(8, pager.adapter!!.count)

        pager.currentItem = 1
        val payments = await("payments page") {
            (pager.adapter as FragmentStatePagerAdapter).getItem(1).view?.findViewById<TextView>(R.id.jspPageText)
        }
        assertTrue(payments.text.contains("$712.50, starting 2026-12-01"))
        assertTrue(payments.text.contains("Tax withheld: -$50.00 (Tax)"))
        assertTrue(payments.text.contains("$150.00 on 2026-12-03"))
        await("title follows the page") { activity.findViewById<Toolbar>(R.id.toolbar).title == "Your payments" }

        // back steps one page at a time and leaves from the first page, telling the flow was not completed
        activity.onBackPressed()
        assertEquals(0, pager.currentItem)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertFalse(shadowOf(activity).resultIntent.getBooleanExtra("flowCompleted", true))
    }

    @Test
    fun reachingGetStartedCompletesTheFlow() {
        val activity = launch("JSP-CLAIM-1")
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        await("pages set up") { pager.adapter }
        pager.currentItem = 7
        await("get started shown") { activity.findViewById<Toolbar>(R.id.toolbar).title == "Get started" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        shadowOf(activity).clickMenuItem(R.id.actionClose)
        assertTrue(activity.isFinishing)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("flowCompleted", false))
        assertFalse(shadowOf(activity).resultIntent.getBooleanExtra("tappedJspLink", true))
    }

    @Test
    fun anUnknownClaimSetsUpNoPagesAndReportsTheServiceUnavailable() {
        val events = mutableListOf<SNAEvent>()
        val subscriber = object {
            @Suppress("unused")
            fun onEvent(event: SNAEvent) { events.add(event) }
        }
        EventBus.getDefault().register(subscriber)
        try {
            val activity = launch("NO-SUCH-CLAIM")
            await("service unavailable") { events.firstOrNull() }
            assertNull(activity.findViewById<ViewPager>(R.id.viewPager).adapter)
            assertNotNull(events[0])
        } finally {
            EventBus.getDefault().unregister(subscriber)
        }
    }

    private fun <T : Any> await(what: String, get: () -> T?): T {
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val value = get()
            if (value != null && value != false) return value
            if (System.currentTimeMillis() > end) fail("Timed out waiting for: $what")
            Thread.sleep(20)
        }
    }
}
