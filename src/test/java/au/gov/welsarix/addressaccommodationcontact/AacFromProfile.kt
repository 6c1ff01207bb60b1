package au.gov.welsarix.addressaccommodationcontact

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.anonymous.EntryPageActivity
import au.gov.welsarix.centrelinkexpressplus.activities.secure.LandingPageActivity
import au.gov.welsarix.centrelinkexpressplus.events.PortalMenuData
import au.gov.welsarix.centrelinkexpressplus.library.security.IsamContext
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.tasks.views.TasksView
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.launch
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.BackendServer

/**
 * The flow's start in the program: the stand-in's customer GSK-1001 (on the flow's pilot) signs in to the landing page,
 * opens the profile tab and taps the contact details tile; the flow opens from what the landing page started.
 */
class AacFromProfile(private val server: BackendServer) {

    private var landing: ActivityController<LandingPageActivity>? = null
    private var flow: ActivityController<AddressAccommodationContactActivity>? = null

    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "Not reached: $what" }
            Thread.sleep(50)
        }
    }

    /** Signs the customer in to the landing page, whose home page is set up once its tasks are listed. */
    fun signedIn(): LandingPageActivity {
        val entry = Robolectric.buildActivity(EntryPageActivity::class.java).setup()
        entry.get().initWebViewAndSetupStore()
        shadowOf(Looper.getMainLooper()).idle()
        entry.pause().stop().destroy()

        landing = Robolectric.buildActivity(LandingPageActivity::class.java)
        val activity = landing!!.get()
        activity.setTheme(R.style.AppTheme)
        landing!!.setup()
        val menuData = PortalMenuData("111222333A", "GSK-1001", server.baseUrl, "2026-12-14", "[]", server.baseUrl + "/logout", "")
        activity.lifecycleScope.launch { activity.completeUiSetup(menuData, IsamContext("111222333A", "can", "GSK-1001", 3)) }
        waitFor("the home page") {
            activity.findViewById<TasksView>(R.id.bm_landing_tasks)?.findViewById<LinearLayout>(R.id.task_list)?.let { it.childCount > 0 } == true
        }
        return activity
    }

    /** The profile tab's contact details tile, tapped once the overview shows. */
    fun tapContactTile(activity: LandingPageActivity) {
        activity.findViewById<BottomNavigationView>(R.id.bm_navbar).selectedItemId = R.id.bottom_nav_profile
        waitFor("the profile overview") { activity.findViewById<View>(R.id.profile_content)?.visibility == View.VISIBLE }
        activity.findViewById<View>(R.id.profile_contact_tile).performClick()
    }

    /** Signs in, taps the contact tile and opens the flow the landing page starts. */
    fun openedFlow(): AddressAccommodationContactActivity {
        val activity = signedIn()
        tapContactTile(activity)
        var intent: Intent? = null
        waitFor("the flow") {
            intent = shadowOf(activity).nextStartedActivity ?: intent
            intent?.component?.className == AddressAccommodationContactActivity::class.java.name
        }
        return Robolectric.buildActivity(AddressAccommodationContactActivity::class.java, intent).also { flow = it }.setup().get()
    }

    /** The landing page covered by the flow, as on a device: stopped until the flow is done. */
    fun landingCovered() {
        landing!!.pause().stop()
    }

    /** The finished flow gone: its result reaches the landing page, which comes back. */
    fun backToLanding(): LandingPageActivity {
        val done = flow!!.get()
        flow!!.pause().stop().destroy()
        flow = null
        shadowOf(landing!!.get()).receiveResult(done.intent, shadowOf(done).resultCode, shadowOf(done).resultIntent)
        landing!!.restart().resume()
        return landing!!.get()
    }

    /** Closes the flow and opens it again with the intent the landing page started it with. */
    fun reopened(): AddressAccommodationContactActivity {
        val intent = flow!!.get().intent
        flow!!.pause().stop().destroy()
        return Robolectric.buildActivity(AddressAccommodationContactActivity::class.java, intent).also { flow = it }.setup().get()
    }

    fun stop() {
        flow?.pause()?.stop()?.destroy()
        landing?.pause()?.stop()?.destroy()
        // The landing page keeps its task model in the process-wide session store: drop it, as sign-out does.
        DHSApplication.getInstance().removeSessionObject("TasksPM")
    }
}
