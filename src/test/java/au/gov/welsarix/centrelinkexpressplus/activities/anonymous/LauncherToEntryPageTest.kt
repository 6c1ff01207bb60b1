package au.gov.welsarix.centrelinkexpressplus.activities.anonymous

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.ActivityEntryPageBinding
import au.gov.welsarix.centrelinkexpressplus.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LauncherToEntryPageTest {

    private val controllers = mutableListOf<ActivityController<*>>()

    /** A resumed activity stays registered on the shared event bus: close each one. */
    @After
    fun closeActivities() {
        controllers.forEach { it.pause().stop().destroy() }
    }

    @Test
    fun theLauncherReachesTheEntryPageItsViewsBound() {
        // the launcher hands its launch data and extras on to the entry page and leaves the back stack
        val launch = Intent(Intent.ACTION_VIEW, Uri.parse("https://localhost/push")).putExtra("action", "taskAction")
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, launch).setup().get()
        val next = shadowOf(launcher).nextStartedActivity
        assertEquals(EntryPageActivity::class.java.name, next.component?.className)
        assertEquals(Uri.parse("https://localhost/push"), next.data)
        assertEquals("taskAction", next.getStringExtra("action"))
        assertTrue(launcher.isFinishing)

        // the entry page binds its overlays to its view model
        val controller = Robolectric.buildActivity(EntryPageActivity::class.java, next).also { controllers += it }.setup()
        val entryPage = controller.get()
        ShadowLooper.idleMainLooper()
        val root = entryPage.findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) }
        val binding = DataBindingUtil.getBinding<ActivityEntryPageBinding>(root)!!
        assertSame(entryPage.entryPageViewModel, binding.entryPageViewModel)

        entryPage.entryPageViewModel.setAppBlocked(true)
        entryPage.entryPageViewModel.setProgressVisibility(View.VISIBLE)
        ShadowLooper.idleMainLooper()
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, entryPage.findViewById<View>(R.id.entry_blocked_overlay).visibility)
        assertEquals(View.VISIBLE, entryPage.findViewById<View>(R.id.entry_progress_overlay).visibility)

        entryPage.entryPageViewModel.setAppBlocked(false)
        entryPage.entryPageViewModel.setProgressVisibility(View.GONE)
        ShadowLooper.idleMainLooper()
        binding.executePendingBindings()
        assertEquals(View.GONE, entryPage.findViewById<View>(R.id.entry_blocked_overlay).visibility)
        assertEquals(View.GONE, entryPage.findViewById<View>(R.id.entry_progress_overlay).visibility)
    }

    @Test
    fun theOnlinePagesLinksThatTheLandingPageParsesOpenTheLauncher() {
        // tax non-lodgement's page, and the sign-in link that targets it (DeepLinkTargetsEnum.NLTR)
        val links = listOf("https://www.acme-support.example/omni/apps/custonline_entry/non-lodgement-tax-return/financial-year",
            "https://www.acme-support.example/sso/sps/oidc/client/clk?target=/apps/custonline_entry/non-lodgement-tax-return/financial-year")
        val packageManager = RuntimeEnvironment.getApplication().packageManager
        val entryPackage = RuntimeEnvironment.getApplication().packageName
        for (link in links) {
            // the system hands the link to the one activity that declares it, which passes it on to the entry page
            val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
            val taker = packageManager.queryIntentActivities(view, 0).map { it.activityInfo.name }
            assertEquals(link, listOf(LauncherActivity::class.java.name), taker)
            val launcher = Robolectric.buildActivity(LauncherActivity::class.java, view.setClassName(entryPackage, taker[0])).setup().get()
            val next = shadowOf(launcher).nextStartedActivity
            assertEquals(EntryPageActivity::class.java.name, next.component?.className)
            assertEquals(Uri.parse(link), next.data)
        }
    }

    @Test
    fun theEntryPageOpensTheChannelThatLocalNotificationsArePostedOn() {
        val entryPage = Robolectric.buildActivity(EntryPageActivity::class.java).also { controllers += it }.setup().get()

        val manager = entryPage.getSystemService(NotificationManager::class.java)
        assertNotNull(manager.getNotificationChannel("EPC_defaultChannelId"))
    }
}
