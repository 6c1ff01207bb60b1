package au.gov.elvinor.paidparentalleave

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.common.core.lib.base.events.EventBusHolder
import app.common.core.main.JsEngineHolder
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.anonymous.EntryPageActivity
import au.gov.welsarix.centrelinkexpressplus.activities.secure.LandingPageActivity
import au.gov.welsarix.centrelinkexpressplus.events.PortalMenuData
import au.gov.welsarix.centrelinkexpressplus.library.common.model.ServicesEnum
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.PortalService
import au.gov.welsarix.centrelinkexpressplus.library.security.IsamContext
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.tasks.views.TasksView
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import kotlinx.coroutines.launch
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
import org.robolectric.shadows.ShadowDialog
import server.BackendServer
import java.net.URL
import java.time.Duration

/**
 * Flexible Paid Parental Leave on its script (jssrc/dist/dhs-flexible-paid-parental-leave.umd.js) and
 * the stand-in backend's ZGEN_PPL_SRV, opened from the menu: the claim's dashboard, its flexible days,
 * new days added and checked, the review, the declaration and the receipt, the days kept by the backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class PaidParentalLeaveFlowTest {

    private lateinit var server: BackendServer
    private val opened = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun setUp() {
        server = BackendServer.start(0)
    }

    @After
    fun tearDown() {
        ShadowDialog.getLatestDialog()?.dismiss()
        opened.reversed().forEach {
            val state = (it.get() as LifecycleOwner).lifecycle.currentState
            if (state.isAtLeast(Lifecycle.State.RESUMED)) it.pause()
            if (state.isAtLeast(Lifecycle.State.STARTED)) it.stop()
            if (state != Lifecycle.State.DESTROYED) it.destroy()
        }
        server.stop()
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
        JsEngineHolder.stop()
        DHSApplication.getInstance().removeSessionObject("TasksPM")
    }

    private fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            Thread.sleep(30)
        }
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent?): T {
        val controller = Robolectric.buildActivity(type, intent).also { opened += it }
        controller.get().setTheme(R.style.AppTheme)
        controller.setup()
        return controller.get()
    }

    /** Signs in (stand-in), waits for the home page and picks Flexible Paid Parental Leave from the menu. */
    private fun openFromTheMenu(): PaidParentalLeaveActivity {
        Robolectric.buildActivity(EntryPageActivity::class.java).setup().also {
            it.get().initWebViewAndSetupStore()
            shadowOf(Looper.getMainLooper()).idle()
        }.pause().stop().destroy()
        val home = open(LandingPageActivity::class.java, null)
        val menuData = PortalMenuData("111222333A", "GSK-1001", server.baseUrl, "2026-12-14", "[]", server.baseUrl + "/logout", "")
        home.lifecycleScope.launch { home.completeUiSetup(menuData, IsamContext("111222333A", "can", "GSK-1001", 3)) }
        idleUntil("the home page") {
            home.findViewById<TasksView>(R.id.bm_landing_tasks)?.findViewById<LinearLayout>(R.id.task_list)?.let { it.childCount > 0 } == true
        }
        home.portalMenuHandler.setCurrentService(PortalService(server.baseUrl, ServicesEnum.FLEXIBLE_PPL))
        var started: Intent? = null
        idleUntil("Flexible Paid Parental Leave to start") {
            started = started ?: generateSequence { shadowOf(home).nextStartedActivity }
                .firstOrNull { it.component?.className == PaidParentalLeaveActivity::class.java.name }
            started != null
        }
        // The flow covers the home page, which Android pauses and stops around the flow's start: it
        // leaves the event bus and no longer answers the flow's events (its exit, alerts and history).
        val homeController = opened.first { it.get() === home }.pause()
        return open(PaidParentalLeaveActivity::class.java, started).also { homeController.stop() }
    }

    private fun FragmentActivity.navHost(): NavHostFragment =
        supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()

    private fun FragmentActivity.at(destination: Int): Boolean =
        navHost().navController.currentDestination?.id == destination && screen() != null

    private fun FragmentActivity.screen(): View? = navHost().childFragmentManager.primaryNavigationFragment?.view

    private fun View.texts(): List<TextView> = when {
        visibility != View.VISIBLE -> emptyList()
        this is TextView -> listOf(this)
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun FragmentActivity.text(): String = screen()!!.texts().joinToString("\n") { it.text.toString() }

    /** Taps the view showing [label] (or the nearest one around it that handles taps) and waits for [next]. */
    private fun FragmentActivity.tap(label: String, next: Int) {
        idleUntil("'$label'") { screen()?.texts()?.any { it.text.toString().startsWith(label) } == true }
        var view: View = screen()!!.texts().first { it.text.toString().startsWith(label) }
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        idleUntil("the next screen after '$label'") { at(next) }
    }

    /** Types the first and last day into the add days screen's date fields. */
    private fun FragmentActivity.enterDays(first: String, last: String) {
        val fields = screen()!!.texts().filterIsInstance<EditText>()
        listOf(first, last).forEachIndexed { i, date ->
            fields[i].setText(date)
            fields[i].onEditorAction(EditorInfo.IME_ACTION_DONE)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Waits for the alert the flow shows, checks its message and closes it. */
    private fun alertSays(message: String) {
        var dialog: Dialog? = null
        idleUntil("the alert '$message'") {
            dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            dialog?.window?.decorView?.texts()?.any { it.text.toString() == message } == true
        }
        dialog!!.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun periods(): JsonArray = JsonParser.parseString(JsonParser.parseString(URL(server.baseUrl +
        "/sap/opu/odata/sap/ZGEN_PPL_SRV/FlexibleDaysSet(GSK='GSK-1001')").readText()).asJsonObject.getAsJsonObject("d")
        .get("result").asString).asJsonObject.getAsJsonObject("DATA").getAsJsonArray("CLAIMS")[0].asJsonObject
        .getAsJsonArray("PERIODS")

    @Test
    fun newFlexibleDaysAreClaimedFromTheMenuThroughTheDeclarationToTheReceipt() {
        val activity = openFromTheMenu()
        idleUntil("the dashboard") { activity.at(R.id.dashboard_fragment) && activity.text().contains("Days left") }
        assertTrue(activity.text().contains("Days claimed\n10") && activity.text().contains("Days left\n20"))

        activity.tap("Claim flexible days", R.id.claimed_flexi_days_fragment)
        idleUntil("the days left") { activity.text().contains("20 flexible days left to claim") }
        assertTrue(activity.text().contains("2 Nov 2026 to 6 Nov 2026 (5 days)\nPaid"))
        activity.tap("Add flexible days", R.id.add_edit_flexible_days_fragment)
        activity.enterDays("2027-03-01", "5/3/2027")
        activity.tap("Done", R.id.claimed_flexi_days_fragment)
        idleUntil("the new days") { activity.text().contains("15 flexible days left to claim") }
        assertTrue(activity.text().contains("NEW"))

        activity.tap("Next", R.id.review_submit_fragment)
        idleUntil("the review") { activity.text().contains("1 Mar 2027 to 5 Mar 2027 (5 days)") }
        activity.tap("Next", R.id.declaration_fragment)
        idleUntil("the declaration") { activity.text().contains("I had/will have primary care of the child") }
        activity.tap("I accept", R.id.receipt_fragment)

        idleUntil("the receipt") { activity.text().contains("FPPL-") }
        assertTrue(activity.text().contains("Flexible days claimed\n15"))
        assertEquals(listOf("2027-03-01" to "2027-03-05"), periods().map { it.asJsonObject }
            .filter { it.get("ID").asString !in setOf("P1", "P2") }.map { it.get("START").asString to it.get("END").asString })

        activity.tap("Done", R.id.receipt_fragment)
        idleUntil("the flow to close") { activity.isFinishing }
    }

    @Test
    fun daysThatAreOutOfOrderOrMoreThanAreLeftAreNotKept() {
        val activity = openFromTheMenu()
        idleUntil("the dashboard") { activity.at(R.id.dashboard_fragment) && activity.text().contains("Days left") }
        activity.tap("Claim flexible days", R.id.claimed_flexi_days_fragment)
        activity.tap("Add flexible days", R.id.add_edit_flexible_days_fragment)

        activity.enterDays("2027-03-05", "2027-03-01")
        activity.tap("Done", R.id.add_edit_flexible_days_fragment)
        alertSays("The last day must be on or after the first day.")

        activity.enterDays("2027-03-01", "2027-04-30")
        activity.tap("Done", R.id.add_edit_flexible_days_fragment)
        alertSays("You only have 20 flexible days left to claim.")

        activity.enterDays("2028-03-01", "2028-03-03")
        activity.tap("Done", R.id.add_edit_flexible_days_fragment)
        alertSays("Flexible days must be taken before 2 Mar 2028.")

        // a paid period can't be changed; the one not paid yet can be removed
        activity.onBackPressed()
        idleUntil("the days again") { activity.at(R.id.claimed_flexi_days_fragment) }
        activity.tap("1 Feb 2027 to 5 Feb 2027 (5 days)", R.id.add_edit_flexible_days_fragment)
        activity.tap("Remove these days", R.id.add_edit_flexible_days_fragment)
        idleUntil("the removal") { activity.text().contains(activity.getString(R.string.ppl_action_removed)) }
        activity.tap("Done", R.id.claimed_flexi_days_fragment)
        idleUntil("the days back") { activity.text().contains("25 flexible days left to claim") && activity.text().contains("REMOVED") }
        assertEquals(2, periods().size())
    }
}
