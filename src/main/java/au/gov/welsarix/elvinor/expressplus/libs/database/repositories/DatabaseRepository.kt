package au.gov.welsarix.elvinor.expressplus.libs.database.repositories

import android.content.Context
import app.session.Suburb
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.io.File

/**
 * The app database: app sessions, user sessions and their key/value data, suburbs.
 * [RoomDhsDatabaseRepository] implements it over the Room database.
 */
interface DatabaseRepository {

    fun deleteAllSuburbs()

    fun deleteUserSessionVariable(key: String)

    fun insertAllSuburbs(vararg suburbs: Suburb)

    suspend fun isSuburbsTableEmpty(): Boolean

    fun userLoggedOut()

    fun userLoggedIn(gsk: String, crn: String)

    suspend fun fetchUserSessionVariable(key: String): String

    fun saveUserSessionVariable(key: String, value: String)

    fun setCurrentSessionId(sessionId: Long)

    fun getCurrentSessionId(): Long

    suspend fun getLastUserInteractionTimestamp(): Long

    suspend fun saveLastUserInteractionTimestamp(lastUserInteractionTimestamp: Long)

    fun sessionCrashed()

    suspend fun searchForSuburbs(searchStr: String): List<Suburb>

    // The members below are what the screens and the application call; they go to the members above.

    /** The Room repository logs through [Logger.tag] itself. */
    fun setLogger(logger: Logger.TaggedLogger) {}

    /** -1 while no user session is open (the same rule as [fetchUserSessionVariable]), else 1. */
    fun sessionState(): Int = if (getCurrentSessionId() < 1) -1 else 1

    fun storeLastActivity(time: Long) {
        GlobalScope.launch { saveLastUserInteractionTimestamp(time) }
    }

    fun observeLastActivity(): Observable<Long> =
        Observable.fromCallable { runBlocking { getLastUserInteractionTimestamp() } }.subscribeOn(Schedulers.io())

    /** The current user session's value under [key]; "" when none is kept. */
    fun read(key: String): Single<String> = Single.fromCallable { runBlocking { fetchUserSessionVariable(key) } }

    // The Room repository keeps no log file and reads nothing back on refresh.

    fun refresh() {}

    fun exportDatabase(context: Context): Completable = Completable.complete()

    fun flushLogs() {}

    fun getLogFile(): File? = null
}
