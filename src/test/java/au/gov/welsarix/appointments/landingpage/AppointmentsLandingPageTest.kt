package au.gov.welsarix.appointments.landingpage

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.anonymous.EntryPageActivity
import au.gov.welsarix.centrelinkexpressplus.activities.secure.LandingPageActivity
import au.gov.welsarix.centrelinkexpressplus.events.PortalMenuData
import au.gov.welsarix.centrelinkexpressplus.library.security.IsamContext
import au.gov.welsarix.elvinor.common.context.DHSApplication
import com.google.gson.JsonElement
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
import server.BackendServer

/** The home page's appointments panel, on the manage-appointments script and the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class AppointmentsLandingPageTest {

    private lateinit var server: BackendServer
    private var landing: ActivityController<LandingPageActivity>? = null

    @After
    fun tearDown() {
        landing?.pause()?.stop()?.destroy()
        server.stop()
        System.clearProperty(BackendServer.DATA_PROPERTY)
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
        // the session's task list remembers the tasks started in it
        DHSApplication.getInstance().removeSessionObject("TasksPM")
    }

    /** Starts the backend with the seeded customer's appointments set to [appointments]. */
    private fun backendWith(appointments: JsonElement) {
        val data = JsonParser.parseString(File("stubs/server/backend-data.json").readText()).asJsonObject
        data.getAsJsonObject("customers").getAsJsonObject("GSK-1001").add("Appointments", appointments)
        val file = File.createTempFile("backend-data", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        System.setProperty(BackendServer.DATA_PROPERTY, file.path)
        server = BackendServer.start(0)
    }

    /** Signs in and waits for the appointments panel to finish loading. */
    private fun signedIn(): LandingPageActivity {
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
        val end = System.currentTimeMillis() + 60_000
        while (activity.findViewById<View>(R.id.appointmentProgress)?.visibility != View.GONE) {
            check(System.currentTimeMillis() < end) { "The appointments panel did not load" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(30)
        }
        return activity
    }

    @Test
    fun theCustomersUpcomingAppointmentsAreListedSoonestFirst() {
        backendWith(JsonParser.parseString("""[
            {"APPOINTMENT_ID": "A3", "TITLE": "Employment services", "START": "2027-01-05T14:15", "LOCATION": "Phone"},
            {"APPOINTMENT_ID": "A1", "TITLE": "Past interview", "START": "2026-11-02T09:00", "LOCATION": "Parramatta"},
            {"APPOINTMENT_ID": "A2", "TITLE": "Claim interview", "START": "2026-12-22T09:30", "LOCATION": "Parramatta service centre"}]"""))
        val activity = signedIn()

        val list = activity.findViewById<LinearLayout>(R.id.appointmentsContainer)
        val shown = (0 until list.childCount).map { i ->
            val item = list.getChildAt(i)
            listOf(R.id.appointmentTitle, R.id.appointmentDateAndTime, R.id.appointmentLocation)
                .joinToString(" | ") { item.findViewById<TextView>(it).text.toString() }
        }
        assertEquals(listOf(
            "Claim interview | 22 December 2026, 9:30 am | Parramatta service centre",
            "Employment services | 5 January 2027, 2:15 pm | Phone"), shown)
    }

    @Test
    fun whenTheBackendFailsThePanelSaysAppointmentsAreUnavailable() {
        // a reply the backend can't give: it answers with an error
        backendWith(JsonParser.parseString("\"not a list\""))
        val activity = signedIn()

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.unavailable).visibility)
        assertEquals(0, activity.findViewById<LinearLayout>(R.id.appointmentsContainer).childCount)
    }
}
