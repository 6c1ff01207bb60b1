/*
 * Keeps the app's local Room store. Once the database instance arrives it fills the DAO fields,
 * tries to create a log file, moves the previous app session rows into history and records a new
 * app session, then registers itself and passes the log DAO on to any logging relay. Sign-in state
 * lives in currentSessionId, and a login counter stops a slow login insert from overwriting a
 * newer login or logout. Most reads run on the IO dispatcher and hand their result back through a
 * SingleSubject; writes are launched and not awaited. Every DAO-backed call depends on the
 * database subscription having run first, because the DAO fields are lateinit.
 */
package au.gov.welsarix.database.repositories

import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.shared.common.data.dao.AppSessionDao
import app.shared.common.data.dao.AppSessionHistoryDao
import app.shared.common.data.dao.ConfigDao
import app.shared.common.data.dao.KeyValueDataDao
import app.shared.common.data.dao.LogDao
import app.data.dao.NetworkResponseDao
import app.data.dao.OfficeDao
import app.data.dao.SuburbDao
import app.data.dao.UserSessionDao
import app.shared.common.data.logfile.LogFileCreator
import app.session.AppSession
import app.session.AppSessionHistory
import app.session.KeyValueData
import app.shared.common.data.model.Log
import app.session.Suburb
import app.shared.common.data.model.UserSession
import app.shared.common.data.repository.DhsDatabaseRepository
import app.shared.common.data.repository.RepositoryRegistry
import app.shared.common.data.security.hashed
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.shared.common.errors.nullError
import au.gov.welsarix.elvinor.core.ServicesAusException
import au.gov.welsarix.elvinor.expressplus.libs.database.ExpressPlusElvinorRoomDatabase
import au.gov.welsarix.database.entities.Office
import bridge.observer.JsObservable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.subjects.SingleSubject
import java.io.File
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * appSessionId is stamped onto the app session row, every user session row and every relayed log
 * row; prod turns off log files, createLog and logging relays.
 */
class RoomDhsDatabaseRepository(
    context: Context,
    prod: Boolean,
    val appSessionId: String
) : DhsDatabaseRepository, JsObservable, LifecycleObserver {

    /**
     * Assigned only inside the database subscription in init; touching any DAO before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var appSessionDao: AppSessionDao
    private lateinit var appSessionHistoryDao: AppSessionHistoryDao
    private lateinit var keyValueDataDao: KeyValueDataDao
    private lateinit var logDao: LogDao
    private lateinit var networkResponseDao: NetworkResponseDao
    private lateinit var configDao: ConfigDao
    private lateinit var userSessionDao: UserSessionDao
    private lateinit var officeDao: OfficeDao
    private lateinit var suburbDao: SuburbDao
    /**
     * Gets logDao through onNext only at the end of session setup; addLoggingRelay pairs relayed
     * messages with the value it receives from here.
     */
    private val loggerSubject: k.a.s.a<LogDao>
    private val disposables: k.a.k.a = k.a.k.a()

    private val isProduction: Boolean = prod
    private val appVersion: String
    /**
     * Id of the signed-in user session row; a value below 1 means no one is signed in, and most
     * methods then return a default or do nothing. Volatile because IO coroutines read it while
     * login and logout change it.
     */
    @Volatile
    private var currentSessionId: Long = 0
    /**
     * Raised on each login and each logout under the object lock, acting as a generation number so
     * an in-flight login can tell whether something newer has happened.
     */
    private var loginCount: Long = 0

    /**
     * Set only in non-production builds, by createLogFile or createLog; stays null until then or
     * when creation fails.
     */
    private var logFile: File? = null

    init {
        loggerSubject = k.a.s.a.a0()

        // Read once at construction; falls back to "Unknown" when the package lookup fails.
        appVersion = getAppVersion(context)

        val lifecycle = ProcessLifecycleOwner.get()
        // Registering with the process lifecycle is what makes shutdown run on ON_DESTROY.
        lifecycle.lifecycle.addObserver(this)

        disposables.b(ExpressPlusElvinorRoomDatabase.getInstance(context, prod).subscribe(Consumer { database ->
            appSessionDao = database.appSessionDao()
            appSessionHistoryDao = database.appSessionHistoryDao()
            keyValueDataDao = database.keyValueDataDao()
            logDao = database.logDao()
            networkResponseDao = database.networkResponseDao()
            configDao = database.configDao()
            userSessionDao = database.userSessionDao()
            officeDao = database.officeDao()
            suburbDao = database.suburbDao()

            // Session setup starts only here, after every DAO field has been assigned.
            newSession(context)
        })
        )
    }

    /**
     * Runs when the process lifecycle reaches ON_DESTROY. It disposes every subscription held in
     * disposables, including the database subscription and any logging relay.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun shutdown() {
        if (!disposables.isDisposed())
        {
            disposables.dispose()
            disposables.d()
        }
    }

    private fun deleteAppSessions()
    {
        appSessionDao.deleteAll()
    }

    private fun copyAppSessionsToHistory() =
        appSessionDao.getAll().map { AppSessionHistory(it) }.forEach { appSessionHistoryDao.insert(it) }

    /**
     * fn runs in every branch: at once in production, otherwise after the log file attempt, on
     * success or failure, so a failed file never skips session setup.
     */
    private fun createLogFile(c: Context, fn: () -> Unit)
    {
        // Do not produce any log file if this is the production build
        when (isProduction)
        {
            true -> fn()
            false -> {
                disposables.b(LogFileCreator.createLogFile(c, this).subscribe({ logFile = it; fn() },
                                             { t -> Logger.tag("RoomDhsDatabaseRepo").error(t, "Failed to create log file"); fn() })
                )
            }
        }

    }

    private fun newSession(c: Context) {
        GlobalScope.launch(Dispatchers.IO) {
            // Order matters: old rows are copied to history before they are deleted, or the
            // previous runs would be lost. Registration and the logDao emission come last, so
            // relayed logs are written only after the new app session row exists.
            createLogFile(c) {
                copyAppSessionsToHistory()
                deleteAppSessions()
                insertAppSession()

                RepositoryRegistry.register(this@RoomDhsDatabaseRepository)
                loggerSubject.onNext(logDao)
            }
        }
    }

    private fun insertAppSession() {
        AppSession(appSessionId, appVersion = appVersion).also {
            appSessionDao.insert(it)
        }
    }

    override fun getCurrentSessionId(): Long = currentSessionId

    override suspend fun getUserSessionVariable(key: String): String = withContext(Dispatchers.IO) {
        // Both "no signed-in user" and "no stored row for the key" resolve to an empty string.
        if (currentSessionId < 1) return@withContext ""
        keyValueDataDao.get(currentSessionId, key)?.value ?: ""
    }

    override fun deleteUserSessionVariable(key: String) {
        GlobalScope.launch(Dispatchers.IO) {
            // Deletes by key alone, without a session filter, and logs how many rows went.
            val count = keyValueDataDao.delete(key)
            Logger.tag("RoomDhsDatabaseRepo").debug("Deleted $count rows with key = '$key'")
        }
    }

    override fun fetchUserSessionVariable(key: String): Single<String> {
        if (currentSessionId < 1) return Single.just("")

        val returnedObservable = SingleSubject.create<String>()
        GlobalScope.launch(Dispatchers.IO) {
            val keyValue = keyValueDataDao.get(currentSessionId, key)
            // The subject emits exactly once, from the IO coroutine, so subscribers get the value
            // off the caller's thread.
            if (keyValue == null) returnedObservable.onSuccess("")
            else returnedObservable.onSuccess(keyValue.value)
        }
        return returnedObservable
    }

    override fun saveUserSessionVariable(key: String, value: String) {
        if (currentSessionId < 1) return

        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The row is tied to the session id current when the coroutine runs; insert
                // failures are logged, not rethrown.
                val keyValue = KeyValueData(sessionId = currentSessionId, key = key, value = value)
                keyValueDataDao.insert(keyValue)
            } catch (e: Exception) {
                Logger.tag("RoomDhsDatabaseRepo").error(e, "Failed to insert '$key' = '$value' into session data DB table.")
            }
        }
    }

    override fun setCurrentSessionId(id: Long) {
        currentSessionId = id
    }

    override fun getLastUserInteractionTimestamp(): Single<Long> {
        if (currentSessionId < 1) return Single.just(0L)

        val subject = SingleSubject.create<Long>()
        GlobalScope.launch(Dispatchers.IO) {
            // A missing session row yields 0, the same value as having no session.
            val session = userSessionDao.get(currentSessionId)
            val lastInteraction = session?.lastUserInteractionTimestamp ?: 0L
            subject.onSuccess(lastInteraction)
        }
        return subject
    }

    override fun userLoggedIn(gsk: String, crn: String) {
        try {
            // Example: login A takes generation 1; a logout before A's insert returns makes the
            // count 2. A's insert then returns id 7, and because 2 ≠ 1 currentSessionId stays 0.
            val login = synchronized(this) { ++loginCount }
            GlobalScope.launch(Dispatchers.IO) {
                try {
                val session = UserSession(crn = crn.hashed(),
                                          app_session_id = appSessionId,
                                          gsk_session_id = gsk)
                val id = userSessionDao.insert(session)
                // The comparison and the assignment share one lock with userLoggedIn and
                // userLoggedOut, so no newer login or logout can slip between them.
                val current = synchronized(this@RoomDhsDatabaseRepository) {
                    (loginCount == login).also { if (it) currentSessionId = id }
                }
                // A superseded login still leaves its inserted row, so that row is closed with a
                // logout date rather than left open.
                if (!current) {
                    userSessionDao.get(id)?.let {
                        it.loggedOutDate = Date()
                        userSessionDao.update(it)
                    }
                }
                } catch (e: Exception) {
                    Logger.tag("RoomDhsDatabaseRepo").error(e, "Failed to create user session")
                }
            }
        }
        catch (e: Exception) {
            Logger.tag("RoomDhsDatabaseRepo").error(e, "Failed to create user session")
            "user session".nullError()
            throw ServicesAusException.create("Failed to create user session")
        }
    }

    override fun saveLastUserInteractionTimestamp(lastUserInteractionTimestamp: Long) {
        if (currentSessionId < 0) return

        GlobalScope.launch(Dispatchers.IO) {
            userSessionDao.get(currentSessionId)?.let {
                it.lastUserInteractionTimestamp = lastUserInteractionTimestamp
                userSessionDao.update(it)
            }
        }
    }

    override fun userLoggedOut() {
        val sessionId: Long
        synchronized(this) {
            // Raising the count makes any login whose insert is still pending treat itself as
            // superseded.
            loginCount++
            sessionId = currentSessionId
            // Cleared before the database update, so callers see no session straight away.
            currentSessionId = 0
        }
        if (sessionId < 1) return

        GlobalScope.launch(Dispatchers.IO) {
            userSessionDao.get(sessionId)?.let {
                it.loggedOutDate = Date()
                userSessionDao.update(it)
            }
        }
    }

    override fun sessionCrashed() {
        GlobalScope.launch(Dispatchers.IO) {
            // Marks the row for this run's appSessionId, the one inserted by insertAppSession.
            appSessionDao.markCrashed(appSessionId)
        }
    }

    override fun getAllAppSessions(): Single<List<AppSession>> {
        val subject = SingleSubject.create<List<AppSession>>()

        GlobalScope.launch(Dispatchers.IO) {
            subject.onSuccess(appSessionDao.getAll())
        }
        return subject
    }

    override fun getAllLogs(): Single<List<Log>> {
        val subject = SingleSubject.create<List<Log>>()

        GlobalScope.launch(Dispatchers.IO) {
            subject.onSuccess(logDao.getAll())
        }
        return subject
    }

    override fun getLogFile(): File? {
        return logFile
    }

    override fun createLog(context: Context): Single<File> {

        // Production builds get an error Single, and logFile is left unchanged.
        if (isProduction) return Single.error<File>(RuntimeException("Shouldn't be able to create logs for production app"))

        // Each successful creation replaces the previously stored logFile.
        return LogFileCreator.createLogFile(context, this).doOnSuccess { logFile = it }
    }

    override fun insertAllSuburbs(vararg suburbs: Suburb) {
        GlobalScope.launch(Dispatchers.IO) {
            suburbDao.insertAll(*suburbs)
        }
    }

    override fun deleteAllSuburbs() {
        GlobalScope.launch(Dispatchers.IO) {
            suburbDao.deleteAll()
        }
    }

    override fun searchForSuburbs(searchStr: String): Single<List<Suburb>> {
        // A blank or whitespace-only search returns the full suburb list.
        if (searchStr.isBlank()) return getAllSuburbs()

        val subject = SingleSubject.create<List<Suburb>>()

        GlobalScope.launch(Dispatchers.IO) {
            // Example: "  Bell " is trimmed and wrapped as "%Bell%" before being passed to the DAO
            // search.
            subject.onSuccess(suburbDao.search("%" + searchStr.trim() + "%"))
        }
        return subject
    }

    fun getAllSuburbs(): Single<List<Suburb>>
    {
        val subject = SingleSubject.create<List<Suburb>>()

        GlobalScope.launch(Dispatchers.IO) {
            subject.onSuccess(suburbDao.getAll())
        }
        return subject
    }

    override fun isSuburbsTableEmpty(): Single<Boolean> {
        val subject = SingleSubject.create<Boolean>()

        GlobalScope.launch(Dispatchers.IO) {
            // Emits true only when the row count is 0.
            subject.onSuccess(suburbDao.count() < 1)
        }
        return subject
    }

    override fun insertAllOffices(vararg offices: Office) {
        GlobalScope.launch(Dispatchers.IO) {
            officeDao.insertAll(*offices)
        }
    }

    override fun getAllOffices(): Single<List<Office>> {
        val subject = SingleSubject.create<List<Office>>()

        GlobalScope.launch(Dispatchers.IO) {
            subject.onSuccess(officeDao.getAll())
        }
        return subject
    }

    override fun deleteAllOffices() {
        GlobalScope.launch(Dispatchers.IO) {
            officeDao.deleteAll()
        }
    }

    private fun getAppVersion(c: Context): String =
        try {
            // The version name comes from the installed package info for this app's own package.
            c.packageManager.getPackageInfo(c.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            Logger.tag("RoomDhsDatabaseRepo").error(e, "Failed to retrieve app version")
            "Unknown"
        }

    override fun addLoggingRelay(loggingFlowable: h.d.b.b<String>) {
        // Production builds attach no relay, so no log rows are written through this path.
        if (isProduction) return

        // The BiFunction receives the LogDao from loggerSubject together with each relayed
        // message, and launches an IO insert for every pair it is given.
        disposables.b(Observable.d(loggerSubject,
                                   loggingFlowable,
                                   BiFunction<LogDao, String, Job>
                                   { logger, message ->
                                       GlobalScope.launch(Dispatchers.IO) {
                                           // userSessionId is read when the coroutine runs, so
                                           // messages logged while no one is signed in carry 0.
                                           var log = Log(sessionId = appSessionId,
                                                         userSessionId = currentSessionId,
                                                         data = message)
                                           logger.insert(log)
                                       }
                                   })
                          .L())
    }

}
