package au.gov.welsarix.centrelinkexpressplus.activities.anonymous

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.greenrobot.event.EventBus
import au.gov.welsarix.centrelinkexpressplus.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.BackendServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LocatorActivityTest {

    private lateinit var server: BackendServer
    private var controller: ActivityController<LocatorActivity>? = null
    private var entry: ActivityController<EntryPageActivity>? = null

    @Before
    fun setUp() {
        server = BackendServer.start(0)
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        entry?.pause()?.stop()?.destroy()
        server.stop()
        EventBus.getDefault().removeAllStickyEvents()
    }

    @Test
    fun theEntryPagesLocatorFindsTheOfficesNearASuburbAndGivesDirections() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        entry = Robolectric.buildActivity(EntryPageActivity::class.java).setup()
        val entryPage = entry!!.get()
        (await("the office locator row") { entryPage.findViewById<View>(R.id.officeLocatorTv) }.parent as View).performClick()
        val started = await("the locator") { shadowOf(entryPage).nextStartedActivity }
        controller = Robolectric.buildActivity(LocatorActivity::class.java, started).setup()
        val activity = controller!!.get()

        // The device holds no offices yet, so the update is offered; accept it.
        await("update offered") {
            ShadowDialog.getShownDialogs().firstNotNullOfOrNull { buttonLabelled(it.window!!.decorView, "OK") }
        }.performClick()
        val offices = activity.findViewById<RecyclerView>(R.id.rv_offices)
        await("offices listed") { offices.adapter!!.itemCount > 0 }

        // a suburb is found by its postcode or its name
        val suburbs = activity.findViewById<RecyclerView>(R.id.lv_suburbs)
        activity.findViewById<EditText>(R.id.locatorSearch).setText("2150")
        await("suburb found by postcode") { suburbs.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.suburbName)
            ?.text?.toString() == "Parramatta NSW 2150" }
        activity.findViewById<EditText>(R.id.locatorSearch).setText("")
        await("the search cleared") { suburbs.visibility == View.GONE }
        activity.findViewById<EditText>(R.id.locatorSearch).setText("Parra")
        val parramatta = await("suburb found") { suburbs.takeIf { it.visibility == View.VISIBLE }?.findViewHolderForAdapterPosition(0)?.itemView }
        assertEquals(1, suburbs.adapter!!.itemCount)
        assertEquals("Parramatta NSW 2150", parramatta.findViewById<TextView>(R.id.suburbName).text.toString())

        parramatta.performClick()
        await("offices near Parramatta") { title(offices, 0) == "Parramatta Service Centre" }
        assertEquals(View.VISIBLE, offices.visibility)
        assertEquals(listOf("Parramatta Service Centre", "Blacktown Service Centre", "Sydney Service Centre"),
            (0..2).map { title(offices, it) })
        title(offices, 0)
        val nearest = offices.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("5 Demo Avenue\nParramatta, 2150, NSW", nearest.findViewById<TextView>(R.id.address).text.toString())
        assertEquals("Mon-Fri 8:30am-4:30pm\nSat-Sun closed", nearest.findViewById<TextView>(R.id.openHours).text.toString())
        assertTrue(nearest.findViewById<TextView>(R.id.distance).text.endsWith("km from me"))

        // a tapped office gives the directions to it
        shadowOf(activity).clearNextStartedActivities()
        nearest.performClick()
        val directions = await("the directions") { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, directions.action)
        assertTrue(directions.data.toString().startsWith("http://maps.google.com/maps?daddr="))

        // the basics card tab lists the suburb's merchants (blocked ones left out); the toggle shows them on the map
        activity.findViewById<View>(R.id.basicsCardTab).performClick()
        await("merchants in 2150") { offices.adapter!!.itemCount == 2 && title(offices, 1) != null }
        assertEquals(setOf("Corner Grocer", "Westside Pharmacy"), setOf(title(offices, 0), title(offices, 1)))
        activity.findViewById<View>(R.id.locatorStyleLl).performClick()
        await("the map") { activity.findViewById<View>(R.id.mapContainer).visibility == View.VISIBLE }
        assertEquals(View.GONE, offices.visibility)
        assertEquals("List", activity.findViewById<TextView>(R.id.locatorStyleTv).text.toString())
    }

    private fun title(list: RecyclerView, position: Int): String? {
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<TextView>(R.id.title)?.text?.toString()
    }

    private fun buttonLabelled(view: View, label: String): Button? = when {
        view is Button && view.text.toString() == label -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { buttonLabelled(view.getChildAt(it), label) }
        else -> null
    }

    /** Runs the main looper (and lets background work finish) until [get] gives a value or true. */
    private fun <T : Any> await(what: String, get: () -> T?): T {
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val value = get()
            if (value != null && value != false) return value
            if (System.currentTimeMillis() > end) fail("Timed out waiting for: $what")
            Thread.sleep(20)
        }
    }
}
