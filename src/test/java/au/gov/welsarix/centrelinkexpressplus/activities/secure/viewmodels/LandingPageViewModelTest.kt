package au.gov.welsarix.centrelinkexpressplus.activities.secure.viewmodels

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.shared.core.express.landing.page.factories.LandingPageViewModelFactory
import au.gov.welsarix.centrelinkexpressplus.events.PortalMenuData
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.PortalStore
import au.gov.welsarix.centrelinkexpressplus.library.security.IsamContext
import au.gov.welsarix.centrelinkexpressplus.push.PushTask
import au.gov.welsarix.elvinor.tasks.model.TaskTypeEnum
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LandingPageViewModelTest {

    private val web = MockWebServer()
    private val store = ViewModelStore()

    @Before
    fun setUp() {
        val menu = JSONObject().put("DATA", JSONObject().put("MENU_ITEMS", org.json.JSONArray()
            .put(JSONObject().put("SVC_IDENT_NAME", "advances").put("MENU_ID", "m1").put("MENU_LABEL", "Advances").put("PARENT_MENU_ID", ""))))
        web.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path!!.contains("ZGEN_GET_MENU_SRV") && request.path!!.contains("GSK='gsk-1'")) {
                    MockResponse().setBody(JSONObject().put("d", JSONObject().put("result", menu.toString())).toString())
                } else if (request.path!!.contains("GetTaskDetailsSet(TaskType='REPORT')") && request.path!!.contains("guid-7")) {
                    val entry = JSONObject().put("TASK_DATA", """[{"NEXT_REPORTING_DATE":"2026-12-20"}]""")
                    MockResponse().setBody(JSONObject().put("d", JSONObject().put("results", org.json.JSONArray().put(entry))).toString())
                } else {
                    MockResponse().setResponseCode(404)
                }
        }
        web.start()
        PortalStore.create()
    }

    @After
    fun tearDown() {
        store.clear()
        web.shutdown()
        DHSApplication.getInstance().removeSessionObject("PortalStore")
    }

    private fun viewModel(): LandingPageViewModel {
        val baseUrl = web.url("").toString().trimEnd('/')
        val portalMenu = """[{"css":"payments","id":"p1","label":"Payments","type":"item"}]"""
        val factory = LandingPageViewModelFactory(
            RuntimeEnvironment.getApplication(),
            IsamContext("1234567890", "can", "gsk-1", 3),
            PortalMenuData("1234567890", "gsk-1", baseUrl, "2026-12-15", portalMenu, "$baseUrl/logout", ""),
            RemoteConfig("[]"))
        return ViewModelProvider(store, factory)[LandingPageViewModel::class.java]
    }

    private fun <T> awaitOnMain(block: suspend () -> T): T {
        val result = GlobalScope.async(Dispatchers.IO) { block() }
        val deadline = System.currentTimeMillis() + 60_000
        while (!result.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return runBlocking { result.await() }
    }

    @Test
    fun aPushedReportTaskIsBuiltFromTheFetchedTaskDetails() {
        val viewModel = viewModel()
        val pushTask = PushTask.findTask("TASK_REPORT", """{"GUID":"guid-7"}""")!!

        val details = awaitOnMain { viewModel.fetchDhsTask(pushTask.taskName, pushTask.guid) }
        val result = pushTask.generateTask(viewModel.remoteConfig, details)

        assertEquals(TaskTypeEnum.REPORT, result.getTask()!!.type)
    }

    @Test
    fun theServicesCombineTheCrmMenuWithThePortalMenu() {
        val viewModel = viewModel()

        awaitOnMain { viewModel.awaitServices() }

        // The store keeps every service from both menus, CRM menu first.
        assertEquals(listOf("Advances", "Payments"), PortalStore.getInstance()!!.getAllServices().map { it.label })
    }
}
