package au.gov.welsarix.lib.sellanor.enrolment

import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.common.core.lib.base.events.EventBusHolder
import app.shared.core.lib.enrolment.feature.AppServices
import app.shared.core.lib.enrolment.feature.views.EnrolmentSummaryLayout
import app.shared.core.lib.enrolment.feature.views.SummaryLayout
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.anonymous.EntryPageActivity
import au.gov.welsarix.centrelinkexpressplus.activities.secure.LandingPageActivity
import au.gov.welsarix.centrelinkexpressplus.events.PortalMenuData
import au.gov.welsarix.centrelinkexpressplus.library.security.IsamContext
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.elvinor.tasks.views.TasksView
import au.gov.welsarix.jscore.model.Session
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import server.BackendServer

/**
 * The child care enrolment flow as the landing page opens it: its task starts the flow for the
 * task's enrolment, the summary lists the enrolments the script sends, and an enrolment's details
 * are confirmed or disputed through the script.
 */
@RunWith(RobolectricTestRunner::class)
class CcsEnrolmentFlowTest {

    private val session = Session("cust-1", "gsk", "http://localhost", "15/12/2026", RemoteConfig(null))

    private var server: BackendServer? = null
    private var landing: ActivityController<LandingPageActivity>? = null
    private var controller: ActivityController<CcsEnrolmentActivity>? = null

    @After
    fun tearDown() {
        ShadowDialog.getLatestDialog()?.dismiss()
        landing?.pause()?.stop()?.destroy()
        controller?.pause()?.stop()?.destroy()
        server?.stop()
        System.clearProperty(BackendServer.DATA_PROPERTY)
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
        // The landing page keeps its task model in the process-wide session store: drop it, as sign-out does.
        DHSApplication.getInstance().removeSessionObject("TasksPM")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theEnrolmentTaskOpensTheFlowForItsEnrolment() {
        val data = JsonParser.parseString(File("stubs/server/backend-data.json").readText()).asJsonObject
        val task = JsonObject().apply {
            addProperty("ID", "5101")
            addProperty("TYPE", "CCS_ENROLMENT")
            addProperty("STATUS", "N")
            add("DATA", JsonObject().apply {
                addProperty("CHILD_NAME", "Alex")
                addProperty("CHILD_CRN", "333444555C")
                addProperty("SERVICE_ID", "SRV-7")
                addProperty("SERVICE_NAME", "Little Learners")
                addProperty("ENROL_ID", "ENR-42")
            })
        }
        data.getAsJsonObject("customers").getAsJsonObject("GSK-1001").add("Tasks", JsonArray().apply { add(task) })
        val file = File.createTempFile("backend-data", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        System.setProperty(BackendServer.DATA_PROPERTY, file.path)
        val server = BackendServer.start(0).also { server = it }

        val entry = Robolectric.buildActivity(EntryPageActivity::class.java).setup()
        entry.get().initWebViewAndSetupStore()
        idle()
        entry.pause().stop().destroy()
        val controller = Robolectric.buildActivity(LandingPageActivity::class.java).also { landing = it }
        val activity = controller.get()
        activity.setTheme(R.style.AppTheme)
        controller.setup()
        val menuData = PortalMenuData("111222333A", "GSK-1001", server.baseUrl, "2026-12-14", "[]", server.baseUrl + "/logout", "")
        activity.lifecycleScope.launch {
            activity.completeUiSetup(menuData, IsamContext("111222333A", "can", "GSK-1001", 3))
        }

        val end = System.currentTimeMillis() + 60_000
        var list: LinearLayout?
        while (true) {
            idle()
            list = activity.findViewById<TasksView>(R.id.bm_landing_tasks)?.findViewById(R.id.task_list)
            if (list != null && list.childCount > 0) break
            check(System.currentTimeMillis() < end) { "No tasks shown" }
            Thread.sleep(50)
        }
        while (shadowOf(activity).nextStartedActivity != null) continue
        list!!.getChildAt(0).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.bm_task_modal_start)!!.performClick()
        idle()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(CcsEnrolmentActivity::class.java.name, started.component!!.className)
        assertEquals("333444555C", started.getStringExtra("childCrn"))
        assertEquals("SRV-7", started.getStringExtra("serviceId"))
        assertEquals("ENR-42", started.getStringExtra("enrolmentId"))
    }

    /** Opens the flow and puts a stand-in script in the engine that records the actions it receives. */
    private fun openFlow(): CcsEnrolmentActivity {
        val intent = CcsEnrolmentActivity.createIntentWithIds(RuntimeEnvironment.getApplication(), session, "333444555C", "SRV-7", "ENR-42")
        val activity = Robolectric.buildActivity(CcsEnrolmentActivity::class.java, intent).setup().also { controller = it }.get()
        idle()
        AppServices.jsEngine().loadScript(
            "this['dhs-ccs-enrolment'] = { log: '', dispatchAction: function (name, value) { this.log += name + (value === undefined ? '' : '=' + value) + ';'; } };",
            "dhs-ccs-enrolment"
        )
        return activity
    }

    private fun scriptLog(): String {
        val engine = AppServices.jsEngine()
        return engine.getProperty(engine.getLibraryContext("dhs-ccs-enrolment"), "log").toString()
    }

    private inline fun <reified T> screen(activity: CcsEnrolmentActivity): T {
        val root = activity.findViewById<ViewGroup>(R.id.scene_root)
        return (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<T>().single()
    }

    @Test
    fun theSummaryListsTheEnrolmentsAndATapOpensOne() {
        val activity = openFlow()
        activity.viewModel.jsState = "SUMMARY"
        idle()
        val summary = screen<SummaryLayout>(activity)

        summary.model.jsEnrolments = arrayListOf(
            mapOf("detail" to "Little Learners", "status" to "Awaiting your confirmation", "onTapped" to "didSelectEnrolment")
        )
        idle()

        val list = summary.findViewById<RecyclerView>(R.id.rv_enrolments)
        assertEquals(1, list.adapter!!.itemCount)
        val row = list.getChildAt(0)
        assertEquals("Little Learners", row.findViewById<TextView>(R.id.cen_enrolment_detail).text.toString())
        row.performClick()
        idle()
        assertEquals("didSelectEnrolment;", scriptLog())
    }

    @Test
    fun anEnrolmentIsDisputedWithTheAnswerAndItsButton() {
        val activity = openFlow()
        activity.viewModel.jsState = "ENROLMENT_SUMMARY"
        idle()
        val enrolment = screen<EnrolmentSummaryLayout>(activity)

        enrolment.model.jsChildName = "Alex"
        enrolment.model.jsConfirmInput = mapOf("label" to "Are these details correct?", "value" to "", "onChanged" to "didChangeCorrect")
        enrolment.model.jsEnrolmentCorrectInCorrectButton = mapOf("label" to "Continue", "onTapped" to "didSelectContinue")
        idle()
        assertEquals("Alex", enrolment.findViewById<TextView>(R.id.cen_child_name).text.toString())
        assertEquals("Are these details correct?", enrolment.findViewById<TextView>(R.id.cen_correct_label).text.toString())

        enrolment.findViewById<RadioButton>(R.id.cen_correct_no).performClick()
        enrolment.findViewById<Button>(R.id.cen_correct_button).performClick()
        idle()
        assertEquals("didChangeCorrect=false;didSelectContinue;", scriptLog())
    }
}
