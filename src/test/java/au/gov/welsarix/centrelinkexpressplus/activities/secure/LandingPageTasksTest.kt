package au.gov.welsarix.centrelinkexpressplus.activities.secure

import android.graphics.Color
import android.os.Looper
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.core.base.feature.tasks.databinding.TaskItemBinding
import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.anonymous.EntryPageActivity
import au.gov.welsarix.centrelinkexpressplus.events.PortalMenuData
import au.gov.welsarix.centrelinkexpressplus.library.security.IsamContext
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.expressplus.app.activities.secure.OnBoardingActivity
import au.gov.welsarix.elvinor.prao.activities.PraoMainActivity
import au.gov.welsarix.elvinor.tasks.views.TasksView
import com.google.gson.JsonParser
import java.io.File
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import server.BackendServer

/**
 * The home page's task list as the signed-in landing page builds it: the tasks come from the task
 * engine on the stand-in backend, a tapped task opens its dialog, and Start routes the task to its
 * service, unless remote config has that service down.
 */
@RunWith(RobolectricTestRunner::class)
class LandingPageTasksTest {

    private lateinit var server: BackendServer
    private lateinit var controller: ActivityController<LandingPageActivity>

    @After
    fun tearDown() {
        ShadowDialog.getLatestDialog()?.dismiss()
        controller.pause().stop().destroy()
        server.stop()
        System.clearProperty(BackendServer.DATA_PROPERTY)
        DHSApplication.getInstance().removeSessionObject("TasksPM")
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
    }

    /**
     * Signs the seeded customer in: the entry page sets up the session's stores as sign-in starts,
     * then the landing page gets the customer's menu data and ISAM context.
     */
    private fun signedIn(): LandingPageActivity {
        val entry = Robolectric.buildActivity(EntryPageActivity::class.java).setup()
        entry.get().initWebViewAndSetupStore()
        shadowOf(Looper.getMainLooper()).idle()
        entry.pause().stop().destroy()

        controller = Robolectric.buildActivity(LandingPageActivity::class.java)
        val activity = controller.get()
        activity.setTheme(R.style.AppTheme)
        controller.setup()
        val menuData = PortalMenuData("111222333A", "GSK-1001", server.baseUrl, "2026-12-14", "[]",
            server.baseUrl + "/logout", "")
        activity.lifecycleScope.launch {
            activity.completeUiSetup(menuData, IsamContext("111222333A", "can", "GSK-1001", 3))
        }
        return activity
    }

    private fun taskRows(activity: LandingPageActivity): LinearLayout {
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val list = activity.findViewById<TasksView>(R.id.bm_landing_tasks)?.findViewById<LinearLayout>(R.id.task_list)
            if (list != null && list.childCount > 0) return list
            check(System.currentTimeMillis() < end) { "No tasks shown" }
            Thread.sleep(50)
        }
    }

    /** The onboarding screen opens once the customer's name is in, which may come after the task list. */
    private fun startedByTheTask(activity: LandingPageActivity) = generateSequence { shadowOf(activity).nextStartedActivity }
        .firstOrNull { it.component?.className != OnBoardingActivity::class.java.name }

    /** Taps the reassessment task (the second row) and starts it from its dialog. */
    private fun startReassessment(activity: LandingPageActivity) {
        val list = taskRows(activity)
        // What the landing page opened on its own (the onboarding screen) is not the task's doing.
        while (shadowOf(activity).nextStartedActivity != null) continue
        // row, divider, row, ...: REPORT, RAI, UPD_FIE, CLAIM_OTHER, IMU_NOT_MET, NLTR
        assertEquals(11, list.childCount)
        list.getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.tasks_Prao),
            dialog.findViewById<TextView>(R.id.bm_task_modal_title)!!.text.toString())
        dialog.findViewById<Button>(R.id.bm_task_modal_start)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theBackendsTasksAreListedAndStartingOneOpensItsService() {
        server = BackendServer.start(0)
        val activity = signedIn()

        startReassessment(activity)

        assertEquals(PraoMainActivity::class.java.name, startedByTheTask(activity)!!.component!!.className)
    }

    @Test
    fun eachTaskRowIsTitledByItsTypeAndTheClaimsNoticeNamesItsBenefit() {
        server = BackendServer.start(0)
        val list = taskRows(signedIn())
        val titles = (0 until list.childCount step 2).map { DataBindingUtil.getBinding<TaskItemBinding>(list.getChildAt(it))!!.title.text.toString() }
        assertEquals(listOf("Report your income", "Provide your assessment details", "Update your income estimate", "Your claim",
            "Immunisation requirements", "Tax return lodgement"), titles)

        // the claim (CLAIM_OTHER, Parenting Payment) opens its notice, closed with the task's own Done
        list.getChildAt(6).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("We need more information for your Parenting Payment claim.",
            dialog.findViewById<TextView>(R.id.bm_task_modal_description)!!.text.toString())
        assertEquals("Done", dialog.findViewById<Button>(R.id.bm_task_modal_start)!!.text.toString())
    }

    @Test
    fun theCaringDetailsTaskRowIsTitled() {
        val data = JsonParser.parseString(File("stubs/server/backend-data.json").readText()).asJsonObject
        data.getAsJsonObject("customers").getAsJsonObject("GSK-1001").getAsJsonArray("Tasks")
            .add(JsonParser.parseString("{\"ID\": \"5007\", \"TYPE\": \"CAQ\", \"STATUS\": \"N\", \"DATA\": {\"ID\": \"5007\", \"DUE_DATE\": \"2027-01-20\"}}"))
        val file = File.createTempFile("backend-data", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        System.setProperty(BackendServer.DATA_PROPERTY, file.path)
        server = BackendServer.start(0)
        // the tasks an earlier sign-in listed are not this customer's
        DHSApplication.getInstance().removeSessionObject("TasksPM")
        val list = taskRows(signedIn())
        assertEquals("Update your caring details", DataBindingUtil.getBinding<TaskItemBinding>(list.getChildAt(12))!!.title.text.toString())
    }

    @Test
    fun theCaringDetailsAndTheChildCareClaimTasksShowTheirTexts() {
        val data = JsonParser.parseString(File("stubs/server/backend-data.json").readText()).asJsonObject
        data.getAsJsonObject("customers").getAsJsonObject("GSK-1001").getAsJsonArray("Tasks").apply {
            add(JsonParser.parseString("{\"ID\": \"5007\", \"TYPE\": \"CAQ\", \"STATUS\": \"N\", \"DATA\": {\"ID\": \"5007\", \"DUE_DATE\": \"2027-01-20\"}}"))
            add(JsonParser.parseString("{\"ID\": \"5008\", \"TYPE\": \"CLAIM_CCM\", \"STATUS\": \"N\", \"DATA\": {\"CLAIM_ID\": \"C-779\", \"BENEFIT_TYPE\": \"Child Care Subsidy\", \"CLAIM_DUE_DATE\": \"2027-01-25\"}}"))
        }
        val file = File.createTempFile("backend-data", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        System.setProperty(BackendServer.DATA_PROPERTY, file.path)
        server = BackendServer.start(0)
        DHSApplication.getInstance().removeSessionObject("TasksPM")
        val list = taskRows(signedIn())
        assertEquals("Your claim", DataBindingUtil.getBinding<TaskItemBinding>(list.getChildAt(14))!!.title.text.toString())
        val dialog = { row: Int ->
            list.getChildAt(row).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            ShadowDialog.getLatestDialog()
        }
        val caringDetails = dialog(12)
        assertEquals("Tell us about the care you provide by 20 January 2027.",
            caringDetails.findViewById<TextView>(R.id.bm_task_modal_description)!!.text.toString())
        // its due date shows in a solid colour
        assertEquals(255, Color.alpha(caringDetails.findViewById<TextView>(R.id.bm_task_modal_due)!!.currentTextColor))
        assertEquals("Upload the documents for your Child Care Subsidy claim.",
            dialog(14).findViewById<TextView>(R.id.bm_task_modal_description)!!.text.toString())
    }

    @Test
    fun aTaskWhoseServiceIsDownShowsTheMaintenanceNoticeAndOpensNothing() {
        val data = JsonParser.parseString(File("stubs/server/backend-data.json").readText()).asJsonObject
        data.getAsJsonObject("remoteConfig").getAsJsonObject("defaults").apply {
            addProperty("rai.maintenance-mode", "true")
            addProperty("rai.maintenance-mode.message", "Reassessments are being updated.")
        }
        val file = File.createTempFile("backend-data", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        System.setProperty(BackendServer.DATA_PROPERTY, file.path)
        server = BackendServer.start(0)
        val activity = signedIn()

        startReassessment(activity)

        assertNull(startedByTheTask(activity))
        val notice = ShadowDialog.getLatestDialog()
        assertEquals("Maintenance", notice.findViewById<TextView>(R.id.dialog_title)!!.text.toString())
        // the code's unavailable-service text, then the service's own message
        assertTrue(notice.findViewById<TextView>(R.id.dialog_message)!!.text.toString().endsWith("Reassessments are being updated."))
    }
}
