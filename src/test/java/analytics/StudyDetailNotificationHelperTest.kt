package analytics

import android.content.ContentValues
import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.notifications.NotificationsDbProvider
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AccountSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StudyDetailNotificationHelperTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        NotificationsDbProvider.getInstance(context).getDbHelper().close()
        context.deleteDatabase("Notifications.db")
        NotificationsDbProvider.instance = null
        AccountSession.getInstance().clearSession()
    }

    @Test
    fun deletingStudyDetailNotificationsDisablesTheSignedInCustomersOnes() {
        NotificationsDbProvider.instance = null
        val helper = NotificationsDbProvider.getInstance(context).getDbHelper()
        helper.writableDatabase.apply {
            for ((id, user) in listOf(1L to "1234567890", 2L to "9999999999")) {
                insert("notification", null, ContentValues().apply {
                    put("_id", id); put("userid", user); put("alarm", 0L); put("code", "USD")
                })
                insert("line", null, ContentValues().apply { put("notification_id", id); put("line", "l$id") })
            }
        }
        AccountSession.getInstance().setCrn("1234567890")

        StudyDetailNotificationHelper.deleteStudyDetailNotifications(context)

        // The stored records are disabled in the background, under the helper's lock: a read meanwhile
        // would close the shared database under the writer, so the reads here take the same lock.
        fun enabled() = synchronized(helper) { helper.getEnabledNotifications("USD") }
        val deadline = System.currentTimeMillis() + 60_000
        while (enabled().size != 1 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        assertEquals(listOf(2L), enabled().map { it.id })
    }
}
