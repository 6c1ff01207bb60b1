package app.notifications

import android.content.ContentValues
import org.robolectric.RuntimeEnvironment
import notifications.local.LocalNotificationHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import android.content.Context

@RunWith(RobolectricTestRunner::class)
class NotificationsDbHelperTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var helper: NotificationsDbHelper

    @Before
    fun setUp() {
        NotificationsDbProvider.instance = null
        helper = NotificationsDbProvider.getInstance(context).getDbHelper()
    }

    @After
    fun tearDown() {
        helper.close()
        context.deleteDatabase("Notifications.db")
        NotificationsDbProvider.instance = null
    }

    private fun store(id: Long, user: String, code: String, lines: List<String>, enabled: Int = 1, actioned: Int = 0) {
        val db = helper.writableDatabase
        db.insert("notification", null, ContentValues().apply {
            put("_id", id); put("userid", user); put("alarm", 1000L * id); put("code", code); put("title", "T$id")
            put("enabled", enabled); put("actioned", actioned)
        })
        for (line in lines) {
            db.insert("line", null, ContentValues().apply { put("notification_id", id); put("line", line) })
        }
    }

    @Test
    fun enabledNotificationsOfACodeComeBackWithTheirLinesMerged() {
        store(1, "111", "USD", listOf("first", "second"))
        store(2, "222", "USD", listOf("only"))
        store(3, "111", "USD", listOf("off"), enabled = 0)
        store(4, "111", "OTHER", listOf("other"))

        val found = LocalNotificationHelper().getNotifications(context, "USD")

        assertEquals(listOf(1L, 2L), found.map { it.id })
        assertEquals(listOf("first", "second"), found[0].lines)
        assertEquals(listOf("only"), found[1].lines)
    }

    @Test
    fun disablingTouchesOnlyTheSubjectsEnabledUnactionedRowsOfTheCode() {
        store(1, "111", "USD", listOf("a"))
        store(2, "222", "USD", listOf("b"))
        store(3, "111", "USD", listOf("c"), actioned = 1)

        helper.disableNotifications("111", "USD")

        assertEquals(listOf(2L, 3L), helper.getEnabledNotifications("USD").map { it.id })
    }

    @Test
    fun markActionedSetsTheFlagAndAMissingIdFindsNothing() {
        store(5, "111", "USD", listOf("a"))

        helper.markActioned(5)

        val cursor = helper.readableDatabase.rawQuery("SELECT actioned FROM notification WHERE _id = 5", null)
        cursor.use { assertTrue(it.moveToFirst()); assertEquals(1, it.getInt(0)) }
        assertEquals(listOf("a"), helper.getNotification(5)!!.lines)
        assertNull(helper.getNotification(99))
    }
}
