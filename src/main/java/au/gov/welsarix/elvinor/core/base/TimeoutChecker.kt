/*
 * Watches user inactivity while its lifecycle owner is resumed and posts a sticky FinishEvent once
 * 15 minutes pass without activity. On resume it subscribes to the last-activity time stored in
 * the database and checks right away. While time remains, it launches a coroutine that sleeps for
 * the rest of the window and checks again. Pause cancels that coroutine and the subscription and
 * disables checking.
 */
package au.gov.welsarix.elvinor.core.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import au.gov.welsarix.elvinor.expressplus.libs.database.repositories.DatabaseRepository
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.common.events.FinishEvent
import bridge.observer.JsObservable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import io.reactivex.disposables.CompositeDisposable

/**
 * 1000 * 60 * 15 gives 900000 milliseconds.
 */
const val FIFTEEN_MINUTES: Long = (1000 * 60 * 15).toLong()

class TimeoutChecker(
    private val ownerName: String,
    private val databaseRepository: DatabaseRepository,
    lifecycleOwner: LifecycleOwner
) : JsObservable {

    // Volatile because the database subscription writes this value and the IO coroutine reads it.
    @Volatile
    private var lastActivity: Long = System.currentTimeMillis()
    private val enabled: AtomicBoolean = AtomicBoolean(true)
    private val disposables = CompositeDisposable()
    private var job: Job? = null
    private var activitySubscription: Disposable? = null

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    // Does nothing while disabled or while sessionState is negative. Example: if the last activity
    // was 10 minutes ago, timeDiff is 600000 and a recheck runs after 300000 ms.
    fun checkForTimeout() {
        if (enabled.get() && databaseRepository.sessionState() >= 0) {
            val currTime = System.currentTimeMillis()
            val timeDiff = currTime - lastActivity
            if (timeDiff >= FIFTEEN_MINUTES) {
                Logger.tag("TimeoutChecker").info("%s: Timeout detected", ownerName)
                FinishEvent(true, 6, null).postSticky()
            } else {
                val nextCheckTime = FIFTEEN_MINUTES - timeDiff
                Logger.tag("TimeoutChecker")
                    .debug(
                        "%s: User has not timed out. Will recheck in %d milliseconds",
                        ownerName,
                        nextCheckTime
                    )
                // The job is kept so that stopChecking can cancel the pending recheck.
                job = GlobalScope.launch(Dispatchers.IO) {
                    sleepThenCheck(nextCheckTime)
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        saveLastActivity()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        startChecking()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        stopChecking()
    }

    suspend fun sleepThenCheck(timeToSleep: Long) {
        delay(timeToSleep)
        checkForTimeout()
    }

    // Values of zero or less from the database are ignored, so lastActivity keeps its earlier
    // time.
    fun startChecking() {
        enabled.set(true)
        val subscription = databaseRepository.observeLastActivity().subscribe(Consumer { t ->
            if (t > 0) lastActivity = t
        })
        disposables.add(subscription)
        activitySubscription = subscription
        checkForTimeout()
    }

    // Changes only the in-memory time; saveLastActivity must be called to store it.
    fun updateLastActivity() {
        lastActivity = System.currentTimeMillis()
    }

    // On ON_CREATE this stores the time the checker was constructed.
    fun saveLastActivity() {
        databaseRepository.storeLastActivity(lastActivity)
    }

    // Disabling as well as cancelling makes a check already in progress do nothing.
    fun stopChecking() {
        job?.cancel()
        activitySubscription?.dispose()
        activitySubscription = null
        enabled.set(false)
    }
}
