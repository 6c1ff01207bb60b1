package au.gov.welsarix.elvinor.expressplus.libs.database.repositories

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.coroutineScope
import analytics.AnalyticsHelper
import app.data.dao.KeyValueDao
import app.data.dao.NetworkRequestDao
import app.data.dao.NetworkResponseDao
import app.data.dao.OfficeDao
import app.data.dao.SessionDao
import app.data.dao.SessionListener
import app.data.dao.SuburbDao
import app.data.dao.UserSessionDao
import app.session.AppSession
import app.session.AppSessionHistory
import app.session.KeyValueData
import app.session.Suburb
import app.session.UserSession
import au.gov.welsarix.elvinor.expressplus.libs.database.ExpressPlusElvinorRoomDatabase
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import compat.PackageInfoCompat
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.hash.HashUtil
import java.util.Date
import kotlin.coroutines.CoroutineContext

/**
 * Room DB repository. On creation it sets up the DAO objects and creates a new AppSession.
 */
class RoomDhsDatabaseRepository(
    context: Context,
    /**
     * Whether the production Database is used.
     */
    private val prod: Boolean,
    /**
     * At App creation the session ID is set. This is used to grab the session from the Room DB.
     */
    private val appSessionId: String,
    /**
     * The Coroutine Context to be used during the coroutine operations.
     */
    defaultCoroutineContext: CoroutineContext
) : DatabaseRepository {
    private val coroutineContext: CoroutineContext = defaultCoroutineContext

    /**
     * Lifecycle object from the current process.
     */
    private val lifecycle: Lifecycle = ProcessLifecycleOwner.get().lifecycle

    private lateinit var appSessionDao: SessionDao

    private lateinit var appSessionHistoryDao: SessionListener

    private lateinit var keyValueDataDao: KeyValueDao

    private lateinit var crnDao: NetworkRequestDao

    private lateinit var cacheDao: NetworkResponseDao

    private lateinit var userSessionDao: UserSessionDao

    private lateinit var searchDao: OfficeDao

    private lateinit var suburbDao: SuburbDao

    /**
     * The Session ID for the current UserSession. Used by [saveUserSessionVariable] and
     * [fetchUserSessionVariable].
     */
    private var currentSessionId: Long = 0

    /**
     * The most recent login coroutine, which sets [currentSessionId] once its insert finishes.
     */
    private var pendingLogin: Job? = null

    /**
     * The current app version.
     */
    private val appVersion: String = getAppVersion(context)

    /**
     * The DAO fields are assigned only when this coroutine runs on the lifecycle scope, not during
     * construction. Any method that reaches a DAO before then throws
     * UninitializedPropertyAccessException.
     */
    init {
        // Open the database, set up the DAO objects and start a new AppSession.
        lifecycle.coroutineScope.launch {
            val database = ExpressPlusElvinorRoomDatabase.getDatabase(context, prod)
            appSessionDao = database.sessionDao()
            appSessionHistoryDao = database.sessionListener()
            keyValueDataDao = database.keyValueDao()
            crnDao = database.networkRequestDao()
            cacheDao = database.networkResponseDao()
            userSessionDao = database.userSessionDao()
            searchDao = database.officeDao()
            suburbDao = database.suburbDao()
            // newSession launches its own coroutine, so the provider gets this repository only
            // after every DAO above is assigned.
            newSession()
        }
    }

    /**
     * Copy all previous AppSessions into AppSessionHistory table and delete all AppSession records.
     * This method should only be called if we are about to create a new AppSession record. Failing to
     * do so will result in empty AppSession table.
     */
    private fun copySessionsToHistory() {
        val sessions = appSessionDao.getAll().map(::AppSessionHistory)
        for (session in sessions) {
            appSessionHistoryDao.onSessionChanged(session)
        }
    }

    private fun createAppSession() {
        appSessionDao.insertSession(AppSession(appSessionId, appVersion = appVersion))
    }

    private fun deleteAllAppSessions() {
        appSessionDao.deleteAll()
    }

    /**
     * Move the previous AppSessions into history, create a new AppSession and register this repository
     * with the [DatabaseRepositoryProvider].
     */
    private fun newSession() {
        // The order matters. Sessions are copied before the table is cleared so none are lost, and
        // the new AppSession is inserted after deleteAll so it survives.
        lifecycle.coroutineScope.launch(coroutineContext) {
            copySessionsToHistory()
            deleteAllAppSessions()
            createAppSession()
            // Registration happens last, so any caller that gets this repository from the provider
            // can already use the DAOs and the current AppSession.
            DatabaseRepositoryProvider.setRepository(this@RoomDhsDatabaseRepository)
        }
    }

    /**
     * Delete all records from the Suburb table, starting a new coroutine and switching the [CoroutineContext]
     * to run the task in the background.
     */
    override fun deleteAllSuburbs() {
        lifecycle.coroutineScope.launch(coroutineContext) { suburbDao.deleteAll() }
    }

    /**
     * Delete the KeyValueData row specified by [key] from the database.
     */
    override fun deleteUserSessionVariable(key: String) {
        lifecycle.coroutineScope.launch(coroutineContext) {
            val numRowsDeleted = keyValueDataDao.deleteByKey(key)
            Logger.tag("RoomDhsDatabaseRepo").debug("Deleted $numRowsDeleted rows with key = \'$key\'")
        }
    }

    /**
     * Grab all Suburb records from the Room DB sqlite data and return a [List] of [Suburb].
     * Switches to the repository's [CoroutineContext], then suspends until the data has been retrieved.
     *
     * @return List of all Suburbs from the DB, no values to filter are passed to the [SuburbDao].
     */
    suspend fun getAllSuburbs(): List<Suburb> = withContext(coroutineContext) {
        return@withContext suburbDao.getAll()
    }

    /**
     * Get the App version. The app version is retrieved from the PackageManager
     * during initialisation of the repository.
     *
     * @param context The Context used to reach the PackageManager.
     */
    private fun getAppVersion(context: Context): String {
        val appVersion: String
        try {
            // Get the package info
            val pm = context.packageManager
            val packageName = context.packageName
            // A flags value of 0 asks only for the basic PackageInfo, which includes versionName.
            val flags = 0
            val pInfo = PackageInfoCompat.getPackageInfo(pm, packageName, flags)

            // Extract the version info.
            appVersion = pInfo.versionName
        } catch (name: PackageManager.NameNotFoundException) {
            Logger.tag("RoomDhsDatabaseRepo").error(name, "Failed to retrieve app version")
            // When the package can't be found, "Unknown" is used as the version so construction
            // still succeeds.
            return "Unknown"
        }
        return appVersion
    }

    /**
     * Insert all [suburbs] into the Suburb table.
     * Starts a new coroutine and switches the [CoroutineContext] to run the insert in a background
     * thread.
     *
     * @param[suburbs] Variable number of suburbs to insert individually into the db.
     */
    override fun insertAllSuburbs(vararg suburbs: Suburb) {
        lifecycle.coroutineScope.launch(coroutineContext) { suburbDao.insertSuburbs(*suburbs) }
    }

    override suspend fun isSuburbsTableEmpty(): Boolean = withContext(coroutineContext) {
        // count() below 1 is treated as empty, so any stored row makes this return false.
        return@withContext suburbDao.count() < 1
    }

    /**
     * The user has logged out. Set the [UserSession] logout timestamp.
     */
    override fun userLoggedOut() {
        if (currentSessionId < 1) {
            val login = pendingLogin
            if (login != null && login.isActive) {
                lifecycle.coroutineScope.launch(coroutineContext) {
                    login.join()
                    userLoggedOut()
                }
            }
            return
        }
        // Save the current session ID locally then set it to 0
        val sessionId = currentSessionId
        // The id is cleared right away, before the DB update runs, so save and fetch calls that
        // follow are ignored at once. The coroutine uses the copy in sessionId.
        currentSessionId = 0
        // Update the record in the DB.
        lifecycle.coroutineScope.launch(coroutineContext) {
            val session = userSessionDao.getSessionById(sessionId)
            if (session != null) {
                session.logoutTimestamp = Date()
                userSessionDao.saveSession(session)
            }
        }
    }

    /**
     * The user has logged in.
     * Create a new [UserSession] table entry using the hash of [crn] as the encoded CRN.
     */
    override fun userLoggedIn(gsk: String, crn: String) {
        pendingLogin = lifecycle.coroutineScope.launch(coroutineContext) {
            try {
                // Only the SHA-256 hex of the CRN is stored as userId, never the CRN itself.
                val encryptedUserId = HashUtil.sha256Hex(crn)
                // currentSessionId changes only once the insert has finished in the background.
                // Until then, saveUserSessionVariable drops values and fetch returns "".
                currentSessionId =
                    userSessionDao.insertSession(
                        UserSession(hashedCrn = encryptedUserId, appSessionId = appSessionId, gsk = gsk)
                    )
            } catch (ex: Exception) {
                Logger.tag("RoomDhsDatabaseRepo").error(ex, "Failed to create user session")
                AnalyticsHelper.logEvent("user session")
            }
        }
    }

    /**
     * Fetch the Session variable with the specified [key] from the KeyValueData table.
     *
     * @return If null, return blank string as the KeyValue may have not been added to the table.
     */
    override suspend fun fetchUserSessionVariable(key: String): String =
        withContext(coroutineContext) {
            if (currentSessionId < 1) {
                return@withContext ""
            }
            val value = keyValueDataDao.getValueByUserSessionId(currentSessionId, key)
            // A missing key and a key stored with an empty value both come back as "".
            value?.value ?: ""
        }

    /**
     * Save a [key]/[value] pair to the KeyValueData table.
     */
    override fun saveUserSessionVariable(key: String, value: String) {
        // Check if the current session ID is valid before storing
        if (currentSessionId < 1) {
            Logger.tag("RoomDhsDatabaseRepo")
                .warn("Not saving \'$key\' = \'$value\' as sessionId ($currentSessionId) is < 1")
            return
        }
        // Save the value using the UserSessionId as a primary key.
        val sessionId = currentSessionId
        lifecycle.coroutineScope.launch(coroutineContext) {
            try {
                // The session id is the one captured at the time of the check above.
                keyValueDataDao.putKeyValue(KeyValueData(userSessionId = sessionId, key = key, value = value))
            } catch (ex: Exception) {
                Logger.tag("RoomDhsDatabaseRepo")
                    .error(ex, "Failed to insert \'$key\' = \'$value\' into session data DB table.")
            }
        }
    }

    /**
     * Sets the [currentSessionId] to this value. This session will be used for
     * [saveUserSessionVariable] and [fetchUserSessionVariable] calls.
     */
    override fun setCurrentSessionId(sessionId: Long) {
        currentSessionId = sessionId
    }

    override fun getCurrentSessionId(): Long = currentSessionId

    /**
     * Get the field for the current lastUserInteractionTimestamp from the [UserSession] entry.
     */
    override suspend fun getLastUserInteractionTimestamp(): Long = withContext(coroutineContext) {
        if (currentSessionId < 1) {
            // 0 is returned both when there is no user session and when the session row or
            // timestamp is missing.
            return@withContext 0
        }
        val session = userSessionDao.getSessionById(currentSessionId)
        return@withContext session?.lastInteraction ?: 0
    }

    /**
     * Saves the last UserInteraction timestamp to the current user session.
     * It's up to the caller to compute the timestamp and provide it here.
     */
    override suspend fun saveLastUserInteractionTimestamp(lastUserInteractionTimestamp: Long) = withContext(
        coroutineContext
    ) {
        if (currentSessionId < 0) {
            return@withContext
        }
        val session = userSessionDao.getSessionById(currentSessionId)
        if (session != null) {
            session.lastInteraction = lastUserInteractionTimestamp
            userSessionDao.saveSession(session)
        }
    }

    /**
     * Delete the AppSession with the ID matching [appSessionId].
     */
    override fun sessionCrashed() {
        // Removing this AppSession keeps it out of the history copy made at the next start.
        lifecycle.coroutineScope.launch(coroutineContext) { appSessionDao.deleteBySessionId(appSessionId) }
    }

    override suspend fun searchForSuburbs(searchStr: String): List<Suburb> =
        withContext(coroutineContext) {
            // If the query is empty or only whitespace, the search returns every suburb.
            return@withContext if (searchStr.isBlank()) {
                // Show the entire suburb list.
                getAllSuburbs()
            } else {
                // A query made only of digits is matched as a prefix. For example, "30" becomes
                // "30%" and matches "3000" but not "2300".
                if (TextUtils.isDigitsOnly(searchStr)) {
                    val searchString = "$searchStr%"
                    suburbDao.searchSuburbsContaining(searchString)
                } else {
                    // Any other text is trimmed and matched anywhere in the value. For example, "
                    // bank " becomes "%bank%".
                    val searchString = "%${searchStr.trim()}%"
                    suburbDao.searchSuburbs(searchString)
                }
            }
        }

    companion object
}
