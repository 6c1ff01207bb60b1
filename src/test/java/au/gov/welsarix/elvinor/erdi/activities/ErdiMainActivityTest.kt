package au.gov.welsarix.elvinor.erdi.activities

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.anonymous.EntryPageActivity
import au.gov.welsarix.centrelinkexpressplus.activities.secure.LandingPageActivity
import au.gov.welsarix.centrelinkexpressplus.events.PortalMenuData
import au.gov.welsarix.centrelinkexpressplus.library.security.IsamContext
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.erdi.Injection
import au.gov.welsarix.elvinor.erdi.bridge.callbacks.StateChangedCallback
import au.gov.welsarix.elvinor.erdi.databinding.ErdiListItemSummaryBinding
import au.gov.welsarix.elvinor.erdi.databinding.ErdiSummaryViewBinding
import au.gov.welsarix.elvinor.erdi.views.summary.SummaryListAdapter
import au.gov.welsarix.elvinor.erdi.views.summary.SummaryView
import au.gov.welsarix.elvinor.tasks.views.TasksView
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.jscore.model.Session
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
 * The earnings review as the program opens it: the customer's earnings review task on the home
 * page starts the review screen, and the first state the script reaches (the earnings summary)
 * shows its cards.
 */
@RunWith(RobolectricTestRunner::class)
class ErdiMainActivityTest {

    private lateinit var server: BackendServer
    private var landing: ActivityController<LandingPageActivity>? = null
    private var erdi: ActivityController<ErdiMainActivity>? = null

    /**
     * The customer's tasks model lives in the process-wide session and is fetched once per sign-in
     * (later refreshes are rate limited): each test starts and ends without one.
     */
    @Before
    fun forgetTasks() {
        DHSApplication.getInstance().removeSessionObject("TasksPM")
    }

    @After
    fun tearDown() {
        DHSApplication.getInstance().removeSessionObject("TasksPM")
        ShadowDialog.getLatestDialog()?.dismiss()
        erdi?.pause()?.stop()?.destroy()
        Injection.cleanup()
        landing?.pause()?.stop()?.destroy()
        server.stop()
        System.clearProperty(BackendServer.DATA_PROPERTY)
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
        // The landing page keeps its task model in the process-wide session store: drop it, as sign-out does.
        DHSApplication.getInstance().removeSessionObject("TasksPM")
    }

    private fun signedIn(): LandingPageActivity {
        val entry = Robolectric.buildActivity(EntryPageActivity::class.java).setup()
        entry.get().initWebViewAndSetupStore()
        shadowOf(Looper.getMainLooper()).idle()
        entry.pause().stop().destroy()

        val controller = Robolectric.buildActivity(LandingPageActivity::class.java)
        landing = controller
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

    /** The home page's task row with the given title, once the tasks from the backend show. */
    private fun taskRow(activity: LandingPageActivity, title: String): android.view.View {
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val list = activity.findViewById<TasksView>(R.id.bm_landing_tasks)?.findViewById<LinearLayout>(R.id.task_list)
            val row = list?.let { rows -> (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { title in texts(it) } }
            if (row != null) return row
            check(System.currentTimeMillis() < end) { "No task row titled '$title' in " + (list?.let { texts(it) } ?: "no list") }
            Thread.sleep(50)
        }
    }

    private fun texts(view: android.view.View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun card(title: String, description: String, completed: Boolean): Map<String, Any> =
        mapOf("title" to title, "description" to description, "isCompleted" to completed,
            "employers" to emptyList<Any>())

    @Test
    fun theEarningsReviewTaskOpensTheReviewOnItsSummaryState() {
        // The customer has an earnings review due that also needs the CART answers.
        val data = JsonParser.parseString(File("stubs/server/backend-data.json").readText()).asJsonObject
        val tasks = data.getAsJsonObject("customers").getAsJsonObject("GSK-1001").getAsJsonArray("Tasks")
        val erdiTask = JsonObject().apply {
            addProperty("ID", "5010")
            addProperty("TYPE", "ERDI")
            addProperty("STATUS", "N")
            add("DATA", JsonObject().apply {
                addProperty("DUE_DATE", "2026-12-28")
                addProperty("CART_REQUIRED", "true")
            })
        }
        val reordered = com.google.gson.JsonArray().apply { add(erdiTask); addAll(tasks) }
        data.getAsJsonObject("customers").getAsJsonObject("GSK-1001").add("Tasks", reordered)
        val file = File.createTempFile("backend-data", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        System.setProperty(BackendServer.DATA_PROPERTY, file.path)
        server = BackendServer.start(0)
        val home = signedIn()

        val erdiRow = taskRow(home, home.getString(R.string.tasks_Erdi))
        while (shadowOf(home).nextStartedActivity != null) continue
        erdiRow.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.bm_task_modal_start)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val intent: Intent = shadowOf(home).nextStartedActivity
        assertEquals(ErdiMainActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra("isExtension", false))

        // Opened as recreated (with a saved state), so the review's script (absent here) is not
        // loaded; the script's state observer reports the first state. The bridge's runtime holds
        // only the observe API the shown screen subscribes through.
        Injection.getBridge().createRuntime()
        Injection.getBridge().loadJavaScriptFileIntoRuntime(
            "function observe(callback, property, options) { return 'observer-' + property; }\n" +
                "function unobserve(ids) {}")
        val saved = Bundle()
        val controller = Robolectric.buildActivity(ErdiMainActivity::class.java, intent)
        erdi = controller
        val review = controller.create(saved).start().restoreInstanceState(saved).resume().visible().get()
        StateChangedCallback().handleCallback(listOf<Any>("EARNINGS_SUMMARY"))
        shadowOf(Looper.getMainLooper()).idle()

        val root = review.findViewById<FrameLayout>(R.id.root)
        val summary = root.getChildAt(0) as SummaryView
        val binding = DataBindingUtil.getBinding<ErdiSummaryViewBinding>(summary.getChildAt(0))!!

        // Shown, the screen has subscribed to the script's view data; the data for its state
        // reaches the screen's list.
        val observer = summary.observers.single()
        assertTrue(observer.observeId.startsWith("observer-"))
        val viewData = mapOf("stateName" to "EARNINGS_SUMMARY",
            "employerCards" to listOf(card("Alex Citizen", "Tell us about your earnings", false)))
        observer.handleCallback(listOf<Any>(viewData))
        shadowOf(Looper.getMainLooper()).idle()

        val cards = binding.summaryRecyclerView
        assertTrue(cards.adapter is SummaryListAdapter)
        assertEquals(1, cards.adapter!!.itemCount)
        val row = cards.findViewHolderForAdapterPosition(0) as SummaryListAdapter.SummaryCardViewHolder
        val rowBinding: ErdiListItemSummaryBinding = row.viewDataBinding
        assertEquals("Alex Citizen", rowBinding.tvPerson.text.toString())
        assertEquals("Tell us about your earnings", rowBinding.tvDescription.text.toString())
    }

    /** A review recreated from its saved state still knows the customer's session. */
    @Test
    fun aRecreatedReviewKeepsTheCustomersSession() {
        server = BackendServer.start(0)
        val session = Session("111222333A", "GSK-1001", server.baseUrl, "2026-12-14", RemoteConfig("[]"))
        val intent = ErdiMainActivity.build(RuntimeEnvironment.getApplication(), session, "{}", false)
        val saved = Bundle()
        val controller = Robolectric.buildActivity(ErdiMainActivity::class.java, intent)
        val review = controller.create(saved).get()

        assertEquals(server.baseUrl, review.baseUrl)
        assertEquals("111222333A", review.crn)
        controller.destroy()
    }
}
