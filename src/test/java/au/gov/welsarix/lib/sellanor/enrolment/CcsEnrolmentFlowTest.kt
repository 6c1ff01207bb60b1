package au.gov.welsarix.lib.sellanor.enrolment

import android.os.Looper
import android.widget.Button
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.anonymous.EntryPageActivity
import au.gov.welsarix.centrelinkexpressplus.activities.secure.LandingPageActivity
import au.gov.welsarix.centrelinkexpressplus.events.PortalMenuData
import au.gov.welsarix.centrelinkexpressplus.library.security.IsamContext
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.tasks.views.TasksView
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import server.BackendServer

/**
 * The child care enrolment flow as the landing page opens it: its task starts the flow for the
 * task's enrolment (the flow itself, on its script, is driven in ChildCareFlowsTest).
 */
@RunWith(RobolectricTestRunner::class)
class CcsEnrolmentFlowTest {

    private var server: BackendServer? = null
    private var landing: ActivityController<LandingPageActivity>? = null

    @After
    fun tearDown() {
        ShadowDialog.getLatestDialog()?.dismiss()
        landing?.pause()?.stop()?.destroy()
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
}
