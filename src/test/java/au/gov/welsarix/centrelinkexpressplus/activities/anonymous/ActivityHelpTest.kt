package au.gov.welsarix.centrelinkexpressplus.activities.anonymous

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.base.adapters.HelpItemAdapter
import au.gov.welsarix.centrelinkexpressplus.base.models.HelpItemModel
import android.widget.ListView
import au.gov.welsarix.elvinor.expressplus.app.activities.secure.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ActivityHelpTest {

    private fun item(id: String, title: String, content: String, vararg tags: String) =
        HelpItemModel(id, title, content, listOf("keyword-$id"), tags.toList())

    private val controllers = mutableListOf<ActivityController<*>>()

    private fun <T : android.app.Activity> open(controller: ActivityController<T>): T = controller.setup().also { controllers += it }.get()

    /** A resumed activity stays registered on the shared event bus: close each one. */
    @After
    fun closeActivities() {
        controllers.forEach { it.pause().stop().destroy() }
    }

    @Test
    fun opensWithTheBackPageTitleAndHidesThisPageTopicsWhenThereAreNone() {
        val intent = ActivityHelp.buildIntent(RuntimeEnvironment.getApplication(), "Home", "entryPage")
        val activity = open(Robolectric.buildActivity(ActivityHelp::class.java, intent))

        assertEquals("Home", activity.findViewById<Button>(R.id.bm_toolbar_up_button).text.toString())
        assertEquals("Back to Home", activity.findViewById<Button>(R.id.bm_toolbar_up_button).contentDescription)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.thisPageTopicsLl).visibility)

        activity.findViewById<Button>(R.id.bm_toolbar_up_button).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun settingsHelpListsTheSettingsTopicsFromTheHelpDataAndOpensOne() {
        val settings = open(Robolectric.buildActivity(Settings::class.java))
        settings.findViewById<View>(R.id.bm_toolbar_help_button).performClick()
        val help = open(Robolectric.buildActivity(ActivityHelp::class.java, shadowOf(settings).nextStartedActivity))

        // this page's topics: the settings context's, by title; below them every untagged topic
        assertEquals(View.VISIBLE, help.findViewById<View>(R.id.thisPageTopicsLl).visibility)
        val thisPage = help.findViewById<ListView>(R.id.thisPageTopicsListView).adapter
        assertEquals(listOf("Settings", "Signing in"), (0 until thisPage.count).map { (thisPage.getItem(it) as HelpItemModel).title })
        val all = help.findViewById<ListView>(R.id.topicsListView).adapter
        val titles = (0 until all.count).map { (all.getItem(it) as HelpItemModel).title }
        assertTrue("Your profile" in titles)
        // a topic tagged for a service the customer doesn't have is left out
        assertTrue("Appointments" !in titles)

        thisPage.getView(1, null, FrameLayout(help)).performClick()
        val info = open(Robolectric.buildActivity(ActivityHelpInfo::class.java, shadowOf(help).nextStartedActivity))
        assertEquals("Signing in", info.findViewById<TextView>(R.id.bm_toolbar_title).text.toString())
        assertTrue(info.findViewById<TextView>(R.id.helpInfo).text.toString().startsWith("Sign in with your myGov account"))
    }

    @Test
    fun untaggedTopicsAlwaysShowAndTaggedOnesOnlyForTheUsersServices() {
        val general = item("1", "General", "for everyone")
        val ccs = item("2", "Child care", "ccs", "ccs")
        val ftb = item("3", "Family payments", "ftb", "FTB")

        assertEquals(listOf(general), HelpItemAdapter.filterByTags(listOf(general, ccs, ftb), null))
        assertEquals(listOf(general, ccs, ftb), HelpItemAdapter.filterByTags(listOf(general, ccs, ftb), listOf("CCS", "FTB")))
        // service tags are compared upper-cased against the given list
        assertEquals(listOf(general), HelpItemAdapter.filterByTags(listOf(general, ccs), listOf("ccs")))
    }

    @Test
    fun searchStartsAtThreeCharactersAndATopicOpensItsInfoPage() {
        val items = listOf(item("1", "Payments", "when you get paid"), item("2", "Vault", "store documents"))
        val host = open(Robolectric.buildActivity(ActivityHelp::class.java))
        val adapter = HelpItemAdapter(host, items.toMutableList(), items)

        adapter.filter.filter("do")
        ShadowLooper.idleMainLooper()
        assertEquals(2, adapter.count)

        adapter.filter.filter("docu")
        ShadowLooper.idleMainLooper()
        assertEquals(1, adapter.count)
        assertEquals("Vault", adapter.getItem(0)?.title)

        adapter.filter.filter("keyword-1")
        ShadowLooper.idleMainLooper()
        assertEquals("Payments", adapter.getItem(0)?.title)

        val row = adapter.getView(0, null, FrameLayout(host))
        row.performClick()
        val started = shadowOf(host).nextStartedActivity
        assertEquals(ActivityHelpInfo::class.java.name, started.component?.className)

        val info = open(Robolectric.buildActivity(ActivityHelpInfo::class.java, started))
        assertEquals("when you get paid", info.findViewById<TextView>(R.id.helpInfo).text.toString().trim())
        assertEquals("Payments", info.findViewById<TextView>(R.id.bm_toolbar_title).text.toString())
    }
}
