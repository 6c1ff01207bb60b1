package au.gov.welsarix.centrelinkexpressplus.services

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DhsFirebaseMessagingServiceTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    private fun push(vararg extras: Pair<String, String>): List<Notification> {
        val bundle = Bundle().apply {
            putString("from", "sender-1")
            extras.forEach { (key, value) -> putString(key, value) }
        }
        val intent = Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(bundle)
        Robolectric.buildService(DhsFirebaseMessagingService::class.java, intent).create().startCommand(0, 1)
        return shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
    }

    @Test
    fun aPushShowsANotificationThatOpensTheReceiverWithItsActionAndParams() {
        val shown = push(
            "gcm.notification.body" to "Your report is due",
            "action" to "TASK_REPORT",
            "params" to "{\"GUID\":\"g-17\"}"
        ).single()

        assertEquals("Your report is due", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("dhs_default_channel", shown.channelId)
        val pending = shadowOf(shown.contentIntent)
        assertTrue(pending.isActivity)
        val opened = pending.savedIntent
        assertEquals(
            "au.gov.welsarix.centrelinkexpressplus.activities.anonymous.PushNotificationReceiverActivity",
            opened.component!!.className
        )
        assertEquals("TASK_REPORT", opened.getStringExtra("action"))
        assertEquals("{\"GUID\":\"g-17\"}", opened.getStringExtra("params"))
    }

    @Test
    fun aPushsNotificationIntentIsImmutableAsAndroid12AndLaterRequire() {
        assertTrue(shadowOf(push("gcm.notification.body" to "Hello").single().contentIntent).isImmutable)
    }

    @Test
    fun aDataOnlyPushShowsNothing() {
        assertTrue(push("action" to "TASK_REPORT", "params" to "{}").isEmpty())
    }

    @Test
    fun aPushWithoutActionOrParamsOpensTheReceiverWithEmptyValues() {
        val opened = shadowOf(push("gcm.notification.body" to "Hello").single().contentIntent).savedIntent

        assertEquals("", opened.getStringExtra("action"))
        assertEquals("", opened.getStringExtra("params"))
    }
}
