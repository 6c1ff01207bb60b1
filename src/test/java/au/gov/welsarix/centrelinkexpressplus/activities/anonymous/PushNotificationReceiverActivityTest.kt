package au.gov.welsarix.centrelinkexpressplus.activities.anonymous

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.centrelinkexpressplus.activities.secure.LandingPageActivity
import au.gov.welsarix.centrelinkexpressplus.events.StartLandingPageActivityEvent
import au.gov.welsarix.centrelinkexpressplus.services.DhsFirebaseMessagingService
import org.junit.After
import org.junit.Assert.assertEquals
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
class PushNotificationReceiverActivityTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val controllers = mutableListOf<ActivityController<*>>()

    /** A resumed entry page stays registered on the shared event bus: close it. */
    @After
    fun tearDown() {
        controllers.forEach { it.pause().stop().destroy() }
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
    }

    /** A task push arrives; tapping its notification opens the app, which after sign-in opens that task's landing page. */
    @Test
    fun tappingATaskNotificationOpensTheAppOnThatTaskAfterSignIn() {
        val push = Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(Bundle().apply {
            putString("from", "sender-1")
            putString("gcm.notification.body", "Your report is due")
            putString("action", "TASK_REPORT")
            putString("params", "{\"GUID\":\"g-17\"}")
        })
        Robolectric.buildService(DhsFirebaseMessagingService::class.java, push).create().startCommand(0, 1)
        val tap = shadowOf(shadowOf(context.getSystemService(NotificationManager::class.java))
            .allNotifications.single().contentIntent).savedIntent

        // the app is not running: the receiver starts the entry page with the push's action and goes
        val receiver = Robolectric.buildActivity(PushNotificationReceiverActivity::class.java, tap).also { controllers += it }.setup().get()
        val start = shadowOf(receiver).nextStartedActivity
        assertEquals(EntryPageActivity::class.java.name, start.component!!.className)
        assertTrue(receiver.isFinishing)

        // signed in, the entry page starts the landing page on the pushed task
        val entryPage = Robolectric.buildActivity(EntryPageActivity::class.java, start).also { controllers += it }.setup().get()
        ShadowLooper.idleMainLooper()
        StartLandingPageActivityEvent().postSticky()
        ShadowLooper.idleMainLooper()

        val landing = shadowOf(entryPage).nextStartedActivityForResult
        assertEquals(LandingPageActivity::class.java.name, landing.intent.component!!.className)
        assertEquals("TASK_REPORT", landing.intent.getStringExtra("action"))
        assertEquals("{\"GUID\":\"g-17\"}", landing.intent.getStringExtra("params"))
        assertEquals(CommonEntryPageActivity.LANDING_PAGE_ACTIVITY_REQUEST_CODE, landing.requestCode)
    }
}
