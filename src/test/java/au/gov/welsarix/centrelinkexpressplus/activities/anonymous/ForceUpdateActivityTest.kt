package au.gov.welsarix.centrelinkexpressplus.activities.anonymous

import android.content.Intent
import android.view.View
import android.widget.TextView
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.common.events.LogoutEvent
import de.greenrobot.event.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ForceUpdateActivityTest {

    private fun launch(message: String?) = Robolectric.buildActivity(
        ForceUpdateActivity::class.java,
        ForceUpdateActivity.buildIntent(RuntimeEnvironment.getApplication(), message)
    ).setup().get()

    @Test
    fun showsTheLogoffReasonAndOpensTheStoreToUpdate() {
        val activity = launch("Please **update** now")

        assertEquals("Please update now", activity.findViewById<TextView>(R.id.tv_update_reason).text.toString().trim())

        activity.findViewById<View>(R.id.btn_update).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("market://details?id=${activity.packageName}", started.dataString)

        activity.findViewById<View>(R.id.btn_logoff).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutAMessageTheDefaultExplanationIsShown() {
        for (message in listOf(null, "")) {
            val activity = launch(message)
            assertEquals(
                activity.getString(R.string.dhs_force_update_explanation),
                activity.findViewById<TextView>(R.id.tv_update_reason).text.toString().trim()
            )
        }
    }

    @Test
    fun aForceUpgradeLogoutTakesTheEntryPageToTheUpdateScreen() {
        val controller = Robolectric.buildActivity(EntryPageActivity::class.java).setup()
        try {
            val entryPage = controller.get()
            ShadowLooper.idleMainLooper()

            LogoutEvent.forceUpgrade("Please update now").postSticky()
            ShadowLooper.idleMainLooper()

            val started = generateSequence { shadowOf(entryPage).nextStartedActivity }
                .firstOrNull { it.component?.className == ForceUpdateActivity::class.java.name }
            assertEquals("Please update now", started!!.getStringExtra("message"))
            assertTrue(entryPage.isFinishing)
        } finally {
            controller.pause().stop().destroy()
            EventBus.getDefault().removeAllStickyEvents()
        }
    }
}
