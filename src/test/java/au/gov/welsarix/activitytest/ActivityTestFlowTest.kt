package au.gov.welsarix.activitytest

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.lifecycleScope
import app.common.core.lib.base.events.EventBusHolder
import app.common.core.main.JsEngineHolder
import app.modules.base.lib.ccs.dashboard.EventBusHolder as DashboardEngine
import au.gov.welsarix.activitytest.screens.CurrentActivitiesView
import au.gov.welsarix.activitytest.screens.SummaryView2
import au.gov.welsarix.activitytest.views.ActivityDetails
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.anonymous.EntryPageActivity
import au.gov.welsarix.centrelinkexpressplus.activities.secure.LandingPageActivity
import au.gov.welsarix.centrelinkexpressplus.events.PortalMenuData
import au.gov.welsarix.centrelinkexpressplus.library.common.model.ServicesEnum
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.PortalService
import au.gov.welsarix.centrelinkexpressplus.library.security.IsamContext
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.tasks.views.TasksView
import au.gov.welsarix.lib.sellanor.dashboard.CcsDashboardActivity
import au.gov.welsarix.widget.NavigationPager
import com.google.gson.JsonParser
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import server.BackendServer

/**
 * The activity test on its script and the stand-in backend, as the child care dashboard opens it:
 * the summary, the current activities, a new activity's details, the review, the declaration and
 * the receipt, with the activities the backend keeps.
 */
@RunWith(RobolectricTestRunner::class)
class ActivityTestFlowTest {

    private lateinit var server: BackendServer
    private val opened = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun setUp() {
        JsEngineHolder.stop()
        server = BackendServer.start(0)
    }

    @After
    fun tearDown() {
        ShadowDialog.getLatestDialog()?.dismiss()
        opened.reversed().forEach { runCatching { if (!it.get().isDestroyed) it.pause().stop().destroy() } }
        JsEngineHolder.stop()
        server.stop()
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
        DHSApplication.getInstance().removeSessionObject("TasksPM")
    }

    private fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what (state ${runCatching { flowState() }.getOrNull()})" }
            Thread.sleep(30)
        }
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent?): T {
        val controller = Robolectric.buildActivity(type, intent).also { opened += it }
        controller.get().setTheme(R.style.AppTheme)
        controller.setup()
        return controller.get()
    }

    private fun startedFrom(activity: Activity, type: Class<*>): Intent {
        var started: Intent? = null
        idleUntil("${type.simpleName} to start") {
            started = shadowOf(activity).nextStartedActivity ?: started
            started?.component?.className == type.name
        }
        return started!!
    }

    /** Signs in (stand-in), opens the child care dashboard from the services menu and, from it, the activity test. */
    private fun openActivityTest(): ActivityTestActivity {
        Robolectric.buildActivity(EntryPageActivity::class.java).setup().also {
            it.get().initWebViewAndSetupStore()
            shadowOf(Looper.getMainLooper()).idle()
        }.pause().stop().destroy()
        val landing = open(LandingPageActivity::class.java, null)
        val menuData = PortalMenuData("111222333A", "GSK-1001", server.baseUrl, "2026-12-14", "[]", server.baseUrl + "/logout", "")
        landing.lifecycleScope.launch { landing.completeUiSetup(menuData, IsamContext("111222333A", "can", "GSK-1001", 3)) }
        idleUntil("the home page") {
            (landing.findViewById<TasksView>(R.id.bm_landing_tasks)?.findViewById<LinearLayout>(R.id.task_list)?.childCount ?: 0) > 0
        }
        shadowOf(landing).clearNextStartedActivities()
        landing.portalMenuHandler.setCurrentService(PortalService(server.baseUrl, ServicesEnum.CCS_DASHBOARD))
        val dashboard = open(CcsDashboardActivity::class.java, startedFrom(landing, CcsDashboardActivity::class.java))
        idleUntil("the dashboard") { DashboardEngine.jsEngine().peek("dhs-ccs-dashboard", "state") == "SUMMARY" }
        idleUntil("the activity test card") { dashboard.findViewById<View>(R.id.cdb_activity_test_card) != null }
        // The summary's card shows the hours from the backend: none kept yet for you, your partner's.
        val card = dashboard.findViewById<View>(R.id.cdb_activity_test_card)
        assertEquals("You: 0 hours a fortnight", card.findViewById<TextView>(R.id.cdb_activity_test_you).text.toString())
        assertEquals("Your partner: 24 hours a fortnight", card.findViewById<TextView>(R.id.cdb_activity_test_partner).text.toString())
        card.performClick()
        return open(ActivityTestActivity::class.java, startedFrom(dashboard, ActivityTestActivity::class.java))
    }

    private fun currentActivities(activity: Activity): RecyclerView? =
        (activity.findViewById<ViewGroup>(ViewIds.scene_root).getChildAt(0) as? CurrentActivitiesView)?.findViewById(R.id.at_current_activities_list)

    private fun summary(activity: Activity): RecyclerView? =
        (activity.findViewById<ViewGroup>(ViewIds.scene_root).getChildAt(0) as? SummaryView2)?.findViewById(R.id.at_summary_you_list)

    private fun flowState(): Any? = JsEngineHolder.engine().peek("dhs-activity-test", "state")

    private fun navigate(activity: Activity, title: Int) {
        val item = NavigationPager.Item().apply { this.title = activity.getString(title) }
        EventBusHolder.getInstance().eventBus.post(NavigationPager.NavigationItemClickEvent(View(activity), item))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun kept() = JsonParser.parseString(JsonParser.parseString(URL(server.baseUrl +
        "/sap/opu/odata/sap/ZGEN_ACTIVITY_TEST_SRV/ActivitySet(GSK='GSK-1001')").readText())
        .asJsonObject.getAsJsonObject("d").get("result").asString).asJsonObject.getAsJsonObject("DATA").getAsJsonArray("ACTIVITIES")

    @Test
    fun aNewActivityIsAddedReviewedDeclaredAndKept() {
        val activity = openActivityTest()
        idleUntil("the summary") { flowState() == "SUMMARY" }
        // add an activity with the summary's button: the script lists the activity types to choose from
        idleUntil("the summary's add button") { activity.findViewById<Button>(R.id.at_summary_add)?.let { it.isShown && it.text.toString() == "Add activity" } == true }
        activity.findViewById<Button>(R.id.at_summary_add).performClick()
        idleUntil("the activity types") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val types = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_bottom_sheet_list)
        types.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        types.layout(0, 0, 1080, types.measuredHeight)
        types.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil("the activity's details") {
            activity.findViewById<ViewGroup>(ViewIds.scene_root).getChildAt(0) is ActivityDetails
        }
        val details = activity.findViewById<ViewGroup>(ViewIds.scene_root).getChildAt(0) as ActivityDetails
        idleUntil("the details' heading") { details.model.heading == "Paid work" }
        // no start date or hours yet: the activity is not added
        navigate(activity, StringIds.nav_done)
        assertEquals("ACTIVITY_DETAILS", flowState())
        ShadowDialog.getLatestDialog()?.dismiss()

        details.findViewById<EditText>(ViewIds.tiet_start_date).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(2026, 10, 2)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        val hours = details.findViewById<EditText>(ViewIds.number_hours_worked)
        hours.setText("30")
        hours.onEditorAction(EditorInfo.IME_ACTION_DONE)
        idleUntil("the answers") { details.model.startDate.getValue() == "2026-11-02" && details.model.hoursWorked.value == "30" }
        navigate(activity, StringIds.nav_done)
        idleUntil("the current activities") { currentActivities(activity)?.adapter?.itemCount == 1 }
        assertEquals("Your current activities", activity.findViewById<TextView>(R.id.at_current_activities_subheading).text.toString())
        val list = currentActivities(activity)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        assertEquals("30 hours a fortnight", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.at_activity_value).text.toString())

        navigate(activity, StringIds.nav_back)
        idleUntil("the summary's activities") { summary(activity)?.adapter?.itemCount == 1 }
        navigate(activity, StringIds.nav_done)
        idleUntil("the review") { flowState() == "REVIEW_AND_SUBMIT" }
        // the review lists the activity under the customer's total
        idleUntil("the review's rows") { activity.findViewById<RecyclerView>(R.id.at_review_you_list)?.adapter?.itemCount == 1 }
        val rows = activity.findViewById<RecyclerView>(R.id.at_review_you_list)
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        rows.layout(0, 0, 1080, rows.measuredHeight)
        assertEquals("Paid work", rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.at_activity_label).text.toString())
        idleUntil("the total") { activity.findViewById<TextView>(R.id.at_review_you_total).text.toString() == "Total hours a fortnight: 30" }
        navigate(activity, StringIds.nav_done)
        idleUntil("the declaration") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.declarationAcceptButton).performClick()
        idleUntil("the receipt") { flowState() == "RECEIPT" }
        assertEquals(true, JsEngineHolder.engine().peek("dhs-activity-test", "receipt.isSuccessful"))
        assertEquals("Your activities total 30 hours a fortnight.", JsEngineHolder.engine().peek("dhs-activity-test", "receipt.bodyText"))
        // the receipt shows on the review
        idleUntil("the receipt shown") { activity.findViewById<View>(R.id.at_review_receipt).visibility == View.VISIBLE }
        assertEquals("Your activities total 30 hours a fortnight.", activity.findViewById<TextView>(R.id.at_review_receipt_text).text.toString())
        assertEquals("You have updated your activities", activity.findViewById<TextView>(R.id.at_review_receipt_heading).text.toString())
        // the backend keeps the new activity
        val activities = kept()
        assertEquals(1, activities.size())
        assertEquals("Paid work", activities[0].asJsonObject.get("TYPE").asString)
        assertEquals("2026-11-02", activities[0].asJsonObject.get("START_DATE").asString)

        activity.onBackPressed()
        idleUntil("the flow to close") { activity.isFinishing }
    }
}
