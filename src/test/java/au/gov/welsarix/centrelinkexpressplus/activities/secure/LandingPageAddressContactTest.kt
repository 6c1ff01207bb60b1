package au.gov.welsarix.centrelinkexpressplus.activities.secure

import android.content.Intent
import android.os.Looper
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactActivity
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.anonymous.EntryPageActivity
import au.gov.welsarix.centrelinkexpressplus.events.PortalMenuData
import au.gov.welsarix.centrelinkexpressplus.library.security.IsamContext
import au.gov.welsarix.elvinor.common.events.LibraryName
import au.gov.welsarix.elvinor.common.events.StartLibraryActivityEvent
import au.gov.welsarix.elvinor.tasks.views.TasksView
import au.gov.welsarix.jscore.model.Session
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.BackendServer

/**
 * A flow asks the signed-in landing page for the address, accommodation and contact details
 * library: the landing page reads the partner's name from the customer's profile on the stand-in
 * backend and opens the flow with it.
 */
@RunWith(RobolectricTestRunner::class)
class LandingPageAddressContactTest {

    private lateinit var server: BackendServer
    private lateinit var controller: ActivityController<LandingPageActivity>

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        server.stop()
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
    }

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
        // The home page is set up once its tasks are listed.
        val end = System.currentTimeMillis() + 20000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val list = activity.findViewById<TasksView>(R.id.bm_landing_tasks)?.findViewById<LinearLayout>(R.id.task_list)
            if (list != null && list.childCount > 0) return activity
            check(System.currentTimeMillis() < end) { "The home page was not set up" }
            Thread.sleep(50)
        }
    }

    private fun startedFlow(activity: LandingPageActivity): Intent {
        val end = System.currentTimeMillis() + 20000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val started = shadowOf(activity).nextStartedActivity
            if (started?.component?.className == AddressAccommodationContactActivity::class.java.name) return started
            check(System.currentTimeMillis() < end) { "The flow was not opened" }
            if (started == null) Thread.sleep(50)
        }
    }

    @Test
    fun theLibraryRequestOpensTheFlowWithThePartnersName() {
        server = BackendServer.start(0)
        val activity = signedIn()

        StartLibraryActivityEvent(LibraryName.ADDRESS_ACCOMMODATION_CONTACT_DETAILS).postSticky()

        val intent = startedFlow(activity)
        assertTrue(intent.getStringExtra("partnerNameKey")!!.contains("Sam"))
        assertEquals("111222333A", intent.getParcelableExtra<Session>("session")!!.customerId)
    }
}
