/*
 * Hosts the JavaScript engine for the future reporting dates screen and bridges it to Android.
 * Construction reports an action to the notification publisher, then starts engine setup on a
 * background coroutine. Setup loads the bundled script, registers the native and callback methods,
 * and calls the script's init. Only after that does it create the global observable and emit it
 * through a replaying subject. updateState forwards state changes to the state objects, and
 * onCleared stops observation and cancels the coroutine scope.
 */
package au.gov.welsarix.frd

import android.content.Context
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.jscore.AbstractJsEngineViewModel
import au.gov.welsarix.jscore.JSDhsNativeFunctions
import au.gov.welsarix.jscore.JSGlobalFunctions
import au.gov.welsarix.jscore.JSSetup
import au.gov.welsarix.jscore.model.Session
import app.shared.core.services.notifications.NotificationPublisher
import app.shared.core.logging.impl.Logger
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FutureReportingDatesViewModel(
    context: Context,
    val session: Session
) : AbstractJsEngineViewModel("dhs-future-reporting-dates") {

    /**
     * A BehaviorSubject replays its latest value, so subscribers that arrive after setup finishes
     * still receive the observable; nothing is emitted until setup completes.
     */
    private val globalObservableSubject: Subject<FutureReportingDatesGlobalObservable> =
        BehaviorSubject.create()
    /**
     * This is assigned only inside the setup block, so reading it before setup finishes throws.
     */
    private lateinit var globalObservable: FutureReportingDatesGlobalObservable
    private var currentState: State? = null
    private val observedIds = arrayListOf<String>()
    private val job = Job()
    val scope = CoroutineScope(Dispatchers.Default + job)

    init {
        NotificationPublisher.getInstance().enterAction("FutureReportingPeriods").leaveAction()

        scope.launch {
            setupJsEngine(context, session.remoteConfig)
        }
    }

    fun getGlobalObservable(): Observable<FutureReportingDatesGlobalObservable> {
        return globalObservableSubject
    }

    override fun didSelectBackCallMethod() {
        super.didSelectBackCallMethod()
    }

    override fun didSelectBackDispatchAction() {
        super.didSelectBackDispatchAction()
    }

    fun updateState(newState: State?) {
        // Null and a repeat of the current state are ignored, so transitions fire only on a real
        // change. On the first call there is no previous state, so no transition runs.
        if (newState !== null && newState != this.currentState) {
            Logger.tag("FutureReportingDatesViewModel").debug(newState.name)
            currentState?.futureReportingDatesState?.transitionTo(newState)
            currentState = newState
            newState.name
        }
    }

    override fun onCleared() {
        unobserve(*observedIds.toTypedArray())
        super.onCleared()
        job.cancel()
    }

    fun setupJsEngine(context: Context, remoteConfig: RemoteConfig) {
        libraryContextName = "dhs-future-reporting-dates"
        initialiseJsEngine {
            JSSetup.registerMethods(jsEngine, JSGlobalFunctions(jsEngine))
            jsEngine.loadScript(
                context.assets.open("jssrc/dist/dhs-future-reporting-dates.umd.js").bufferedReader()
                    .use { it.readText() },
                libraryContextName
            )
            JSSetup.registerMethods(
                jsEngine,
                JSDhsNativeFunctions(jsEngine, context, remoteConfig, libraryContextName)
            )
            JSSetup.registerMethods(
                jsEngine,
                FutureReportingDatesCallbacks(this, session)
            )
            jsEngine.callMethod(libraryContextName, "init")
            globalObservable = FutureReportingDatesGlobalObservable(this)
            globalObservableSubject.onNext(globalObservable)
        }
    }
}
