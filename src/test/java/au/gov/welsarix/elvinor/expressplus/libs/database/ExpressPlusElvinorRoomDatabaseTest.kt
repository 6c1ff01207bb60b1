package au.gov.welsarix.elvinor.expressplus.libs.database

import android.database.sqlite.SQLiteConstraintException
import androidx.room.Room
import app.session.AppSession
import app.session.AppSessionHistory
import app.session.KeyValueData
import app.session.Suburb
import app.session.UserSession
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ExpressPlusElvinorRoomDatabaseTest {

    private lateinit var db: ExpressPlusElvinorRoomDatabase

    @Before
    fun setUp() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ExpressPlusElvinorRoomDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun tearDown() {
        db.close()
    }

    private fun signIn(appSessionId: String): Long {
        db.sessionDao().insertSession(AppSession(appSessionId, appVersion = "1.0"))
        return db.userSessionDao().insertSession(UserSession(hashedCrn = "h", appSessionId = appSessionId, gsk = "gsk"))
    }

    @Test
    fun aSignedInSessionKeepsItsValuesAndItsSignOut() = runBlocking {
        val sessionId = signIn("app-1")
        db.keyValueDao().putKeyValue(KeyValueData(userSessionId = sessionId, key = "theme", value = "dark"))

        assertEquals("dark", db.keyValueDao().getValueByUserSessionId(sessionId, "theme")!!.value)

        val session = db.userSessionDao().getSessionById(sessionId)!!
        assertNull(session.logoutTimestamp)
        session.logoutTimestamp = Date(5_000)
        db.userSessionDao().saveSession(session)
        assertEquals(Date(5_000), db.userSessionDao().getSessionById(sessionId)!!.logoutTimestamp)
    }

    @Test
    fun valuesBelongToTheirUserSessionAndGoWithTheAppSession() = runBlocking {
        val first = signIn("app-1")
        val second = signIn("app-2")
        db.keyValueDao().putKeyValue(KeyValueData(userSessionId = first, key = "count", value = "42"))

        assertNull(db.keyValueDao().getValueByUserSessionId(second, "count"))
        assertEquals(42, db.keyValueDao().getIntValueByKey("count"))

        db.sessionDao().deleteBySessionId("app-1")

        assertNull(db.userSessionDao().getSessionById(first))
        assertNull(db.keyValueDao().getValueByUserSessionId(first, "count"))
        assertEquals(listOf("app-2"), db.sessionDao().getAll().map { it.id })
    }

    @Test
    fun aValueOrUserSessionWithoutItsParentIsRefused() {
        assertThrowsConstraint { runBlocking { db.keyValueDao().putKeyValue(KeyValueData(userSessionId = 99, key = "k", value = "v")) } }
        assertThrowsConstraint { db.userSessionDao().insertSession(UserSession(hashedCrn = "h", appSessionId = "none", gsk = "g")) }
    }

    private fun assertThrowsConstraint(block: () -> Unit) {
        try {
            block()
            throw AssertionError("expected a constraint failure")
        } catch (expected: SQLiteConstraintException) {
        }
    }

    @Test
    fun historyOutlivesTheAppSessions() {
        db.sessionDao().insertSession(AppSession("app-1", crashed = true, appVersion = "1.0"))
        db.sessionDao().getAll().map(::AppSessionHistory).forEach { db.sessionListener().onSessionChanged(it) }

        db.sessionDao().deleteAll()

        assertTrue(db.sessionDao().getAll().isEmpty())
        db.query("SELECT id, crashed FROM app_session_history", null).use {
            assertTrue(it.moveToFirst())
            assertEquals("app-1", it.getString(0))
            assertEquals(1, it.getInt(1))
        }
    }

    @Test
    fun suburbsAreFoundByPostcodeAndCounted() {
        db.suburbDao().insertSuburbs(
            Suburb(latitude = -37.8, longitude = 144.9, postcode = "3000", suburb = "Melbourne", state = "VIC"),
            Suburb(latitude = -35.3, longitude = 149.1, postcode = "2600", suburb = "Canberra", state = "ACT")
        )

        assertEquals(2, db.suburbDao().count())
        assertEquals(listOf("Melbourne"), db.suburbDao().searchSuburbsContaining("30").map { it.suburb })
        val canberra = db.suburbDao().getAll().single { it.postcode == "2600" }
        assertEquals(listOf("Canberra"), db.suburbDao().searchSuburbs(canberra.id.toString()).map { it.suburb })

        db.suburbDao().deleteAll()
        assertEquals(0, db.suburbDao().count())
    }
}
