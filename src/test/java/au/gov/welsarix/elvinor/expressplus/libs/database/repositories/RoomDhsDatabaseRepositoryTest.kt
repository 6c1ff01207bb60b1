package au.gov.welsarix.elvinor.expressplus.libs.database.repositories

import android.app.Application
import android.os.Looper
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils
import au.gov.welsarix.elvinor.expressplus.libs.database.ExpressPlusElvinorRoomDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.atomic.AtomicReference

/**
 * The app start (DHSApplication) creates the Room repository through [DatabaseRepositoryFactory];
 * a second launch is made through the factory in the same way.
 */
@RunWith(RobolectricTestRunner::class)
class RoomDhsDatabaseRepositoryTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val logging = AppUtils.getInstance().isLoggingEnabled()
    private val db = ExpressPlusElvinorRoomDatabase.getDatabase(app, !logging).openHelper.readableDatabase

    private fun ids(table: String): List<String> = db.query("SELECT id FROM $table").use { cursor ->
        generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList()
    }

    private fun awaitTrue(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** A launch after the app start's, once the app start's session row is in. */
    private fun launch(appSessionId: String): DatabaseRepository {
        awaitTrue { ids("app_session").isNotEmpty() || ids("app_session_history").isNotEmpty() }
        val launched = AtomicReference<DatabaseRepository>()
        DatabaseRepositoryFactory.create(app, logging, appSessionId).subscribe(launched::set)
        awaitTrue { launched.get() != null }
        return launched.get()
    }

    private fun signIn(repository: DatabaseRepository, crn: String) {
        repository.userLoggedIn("gsk-1", crn)
        awaitTrue { repository.getCurrentSessionId() > 0 }
    }

    private fun fetch(repository: DatabaseRepository, key: String) = runBlocking { repository.fetchUserSessionVariable(key) }

    @Test
    fun aLaunchKeepsItsSessionAndASignedInUserKeepsValues() {
        awaitTrue { ids("app_session").size == 1 }
        val started = ids("app_session").single()

        val repository = launch("launch-2")
        assertEquals(listOf("launch-2"), ids("app_session"))
        assertEquals(listOf(started), ids("app_session_history"))

        signIn(repository, "123456789A")
        db.query("SELECT hashed_crn, app_session_id, gsk FROM user_session").use {
            assertTrue(it.moveToFirst())
            assertNotEquals("123456789A", it.getString(0))
            assertEquals(64, it.getString(0).length)
            assertEquals("launch-2", it.getString(1))
            assertEquals("gsk-1", it.getString(2))
        }
        repository.saveUserSessionVariable("theme", "dark")
        awaitTrue { fetch(repository, "theme") == "dark" }
        assertEquals(1, repository.sessionState())
    }

    @Test
    fun valuesNeedASignedInUserAndGoWithTheSignOut() {
        val repository = launch("launch-2")
        repository.saveUserSessionVariable("theme", "dark")
        assertEquals("", fetch(repository, "theme"))
        assertEquals(-1, repository.sessionState())

        signIn(repository, "123456789A")
        val sessionId = repository.getCurrentSessionId()
        repository.saveUserSessionVariable("theme", "dark")
        repository.saveUserSessionVariable("count", "1")
        awaitTrue { fetch(repository, "count") == "1" }
        repository.deleteUserSessionVariable("theme")
        awaitTrue { fetch(repository, "theme") == "" }
        assertEquals("1", fetch(repository, "count"))

        repository.userLoggedOut()
        assertEquals("", fetch(repository, "count"))
        awaitTrue {
            db.query("SELECT logoutTimestamp FROM user_session WHERE id = ?", arrayOf(sessionId)).use { it.moveToFirst() && !it.isNull(0) }
        }
    }

    @Test
    fun aSignOutWhileTheSignInIsBeingStoredStillEndsTheSession() {
        val repository = launch("launch-2")
        repository.userLoggedIn("gsk-1", "123456789A")
        repository.userLoggedOut()
        awaitTrue {
            db.query("SELECT logoutTimestamp FROM user_session").use { it.moveToFirst() && !it.isNull(0) }
        }
        assertEquals(0L, repository.getCurrentSessionId())
    }

    @Test
    fun aCrashedLaunchLeavesNoHistory() {
        val crashed = launch("launch-2")
        assertEquals(1, ids("app_session_history").size)
        crashed.sessionCrashed()
        awaitTrue { ids("app_session").isEmpty() }

        launch("launch-3")
        assertEquals(listOf("launch-3"), ids("app_session"))
        assertEquals(1, ids("app_session_history").size)
        assertNull(ids("app_session_history").find { it == "launch-2" })
        assertNotNull(DatabaseRepositoryFactory.getInstance())
    }
}
