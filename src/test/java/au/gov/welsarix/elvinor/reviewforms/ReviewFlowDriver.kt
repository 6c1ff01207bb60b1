package au.gov.welsarix.elvinor.reviewforms

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.common.core.lib.base.events.EventBusHolder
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
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.launch
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import server.BackendServer

fun View.descendants(): List<View> =
    listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).descendants() } else emptyList()

inline fun <reified T : View> View.all(): List<T> = descendants().filterIsInstance<T>()

/**
 * Runs a review flow the way the program starts it: the stand-in backend with one task for the
 * customer, sign-in (stand-in), the landing page's task list, the task's Start, then the flow's
 * own screens on its script.
 */
class ReviewFlowDriver(task: String) {

    val server: BackendServer
    private val controllers = mutableListOf<ActivityController<out Activity>>()
    private lateinit var landing: ActivityController<LandingPageActivity>

    init {
        forgetTheSession()
        val data = JsonParser.parseString(File("stubs/server/backend-data.json").readText()).asJsonObject
        data.getAsJsonObject("customers").getAsJsonObject("GSK-1001").add("Tasks", JsonArray().apply { add(JsonParser.parseString(task)) })
        val file = File.createTempFile("backend-data", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        System.setProperty(BackendServer.DATA_PROPERTY, file.path)
        server = BackendServer.start(0)
    }

    fun close() {
        ShadowDialog.getLatestDialog()?.dismiss()
        controllers.reversed().forEach {
            val state = (it.get() as LifecycleOwner).lifecycle.currentState
            if (state.isAtLeast(Lifecycle.State.RESUMED)) it.pause()
            if (state.isAtLeast(Lifecycle.State.STARTED)) it.stop()
            it.destroy()
        }
        server.stop()
        System.clearProperty(BackendServer.DATA_PROPERTY)
        forgetTheSession()
    }

    /** The signed-in session's task list is kept process-wide; each run starts without one. */
    private fun forgetTheSession() {
        DHSApplication.getInstance()?.removeSessionObject("TasksPM")
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
    }

    /** What the backend now holds for a review service path (e.g. "ccr"). */
    fun stored(path: String): JsonObject =
        JsonParser.parseString(URL(server.baseUrl + "/review/" + path + "?gsk=GSK-1001").readText()).asJsonObject

    fun idle(ms: Long = 50) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    fun <T> waitFor(what: String, find: () -> T?): T {
        val end = System.currentTimeMillis() + 60000
        while (true) {
            idle()
            find()?.let { return it }
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /** Taps once the screen has settled: the bridges drop taps in the 300 ms after a script call. */
    fun tap(view: View) {
        idle(400)
        view.performClick()
        idle(400)
    }

    /** Taps the clickable view that shows the text. */
    fun tapText(root: () -> View, text: String) {
        var view: View = waitFor("'$text'") { root().all<TextView>().firstOrNull { it.text.toString() == text } }
        while (!view.hasOnClickListeners()) {
            view = view.parent as View
        }
        tap(view)
    }

    fun <A : Activity> start(type: Class<A>, intent: Intent): A =
        Robolectric.buildActivity(type, intent).also { controllers += it }.setup().get()

    /** The start of the given screen among those the activity started (the landing page also opens onboarding). */
    fun startedBy(activity: Activity, type: Class<out Activity>): Intent = waitFor(type.simpleName) {
        generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
    }

    /** Signs the seeded customer in, taps the customer's task on the landing page and starts it. */
    fun startTheTask(type: Class<out Activity>): Intent {
        val entry = Robolectric.buildActivity(EntryPageActivity::class.java).setup()
        entry.get().initWebViewAndSetupStore()
        idle()
        entry.pause().stop().destroy()
        landing = Robolectric.buildActivity(LandingPageActivity::class.java)
        controllers += landing
        landing.get().setTheme(R.style.AppTheme)
        landing.setup()
        val menuData = PortalMenuData("111222333A", "GSK-1001", server.baseUrl, "2026-12-14", "[]", server.baseUrl + "/logout", "")
        landing.get().lifecycleScope.launch {
            landing.get().completeUiSetup(menuData, IsamContext("111222333A", "can", "GSK-1001", 3))
        }
        val rows = waitFor("the task list") {
            landing.get().findViewById<TasksView>(R.id.bm_landing_tasks)?.findViewById<LinearLayout>(R.id.task_list)?.takeIf { it.childCount > 0 }
        }
        rows.getChildAt(0).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.bm_task_modal_start)!!.performClick()
        val started = startedBy(landing.get(), type)
        // The task's screen covers the landing page, which Android then pauses and stops: it leaves
        // the event bus and no longer answers the flow's events (a second my reviews on a receipt).
        landing.pause().stop()
        return started
    }

    /** The screen is left: paused and stopped, it no longer answers the flow's events. */
    fun leave(activity: Activity) {
        controllers.first { it.get() === activity }.pause().stop()
    }

    /** Back on the signed-in landing page, the menu's service is picked; the screen it starts. */
    fun openFromTheMenu(service: ServicesEnum, type: Class<out Activity>): Intent {
        landing.get().lifecycleScope.launch {
            landing.get().portalMenuHandler.setCurrentService(PortalService(server.baseUrl, service))
            landing.get().portalMenuHandler.handleMenuPortletItemActivated()
        }
        return startedBy(landing.get(), type)
    }
}
