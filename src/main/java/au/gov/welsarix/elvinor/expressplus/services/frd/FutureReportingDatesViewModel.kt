/*
 * Runs the future reporting dates JS library in a JS engine and hands the global observable to
 * subscribers once setup has finished. The constructor tracks the screen and launches engine setup
 * on the default dispatcher. Setup loads the bundled script, registers the native method sets,
 * calls the library's init, and then creates and emits the global observable. setState records
 * screen states and asks the outgoing state's navigator to move to the new one. onCleared
 * unobserves and cancels the setup scope.
 */
package au.gov.welsarix.elvinor.expressplus.services.frd

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import au.gov.welsarix.jscore.AbstractJsEngineViewModel
import au.gov.welsarix.jscore.JSDhsNativeFunctions
import au.gov.welsarix.jscore.JSGlobalFunctions
import au.gov.welsarix.jscore.JSSetup
import au.gov.welsarix.jscore.helpers.JSRemoteService
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.text.Charsets

class FutureReportingDatesViewModel(

    application: Application,
    jsRemoteService: JSRemoteService,
    val mainDispatcher: CoroutineDispatcher,
    defaultDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    state: SavedStateHandle

): AbstractJsEngineViewModel("dhs-future-reporting-dates") {

    // The activity puts the session in its intent; the saved-state handle carries the intent's extras.
    val session: Session = state.get<Session>("session")!!

    /**
     * Set only at the end of setup, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var globalObservable: FutureReportingDatesGlobalObservable
    /**
     * A BehaviorSubject replays its latest value, so subscribers that arrive after setup still
     * receive the observable.
     */
    private val globalObservableSubject: Subject<FutureReportingDatesGlobalObservable> = BehaviorSubject.create()
    /**
     * The upcast gives callers a read-only stream without onNext.
     */
    fun getGlobalObservableStream() = globalObservableSubject as Observable<FutureReportingDatesGlobalObservable>

    /**
     * These ids are passed to unobserve when the view model is cleared.
     */
    private val observableIds = ArrayList<String>()
    /**
     * Stays null until the first non-null setState.
     */
    var currentState: State? = null
    private var stateName = ""
    private val job = Job()
    /**
     * Cancelling job in onCleared stops any setup that is still running in this scope.
     */
    private val scope = CoroutineScope(defaultDispatcher + job)

    init {
        Analytics.trackScreen("FutureReportingPeriods")
        // Reading the script asset and loading it happen off the main thread, on the default
        // dispatcher.
        scope.launch {
            setupJsEngine(application, jsRemoteService)
        }
    }

    override fun didSelectBackCallMethod() {
        // The stored state name is cleared before the base class handles the back action.
        stateName = ""
        super.didSelectBackCallMethod()
    }

    override fun didSelectBackDispatchAction() {
        stateName = ""
        super.didSelectBackDispatchAction()
    }

    private fun setupJsEngine(application: Application, jsRemoteService: JSRemoteService) {
        initialiseJsEngine {
            JSSetup.registerMethods(jsEngine, JSGlobalFunctions(jsEngine))
            // Reads the whole bundle as UTF-8 text and loads it under libraryContextName, and open
            // throws IOException if the asset is absent.
            jsEngine.loadScript(application.assets.open("jssrc/dist/dhs-future-reporting-dates.umd.js").bufferedReader(Charsets.UTF_8).use { it.readText() }, libraryContextName)
            JSSetup.registerMethods(jsEngine, JSDhsNativeFunctions(jsEngine, application, session.remoteConfig, libraryContextName))
            JSSetup.registerMethods(jsEngine, FutureReportingDatesCallbacks(this, session))

            // All three method sets are registered before the library's init is called.
            jsEngine.callMethod(libraryContextName, "init")

            globalObservable = FutureReportingDatesGlobalObservable(this, mainDispatcher)
            globalObservableSubject.onNext(globalObservable)
        }
    }

    fun setState(newState: State?) {

        // Null or repeated states are ignored, so calling setState(SUMMARY) twice navigates only
        // once.
        if (newState != null && newState != currentState) {
            Logger.tag("FutureReportingDatesViewModel").log(newState.name)
            currentState?.let {
                // The outgoing state's navigator runs the move. For example, INITIALISING to
                // SUMMARY calls InitialingStateNavigator.navigateTo(SUMMARY), while the very first
                // call only records the state.
                it.futureReportingDatesState.navigateTo(newState)
            }
            currentState = newState
            stateName = newState.name
        }
    }

    override fun onCleared() {
        // Observers are removed first, then the base class is cleared, then the setup job is
        // cancelled.
        unobserve(*observableIds.toTypedArray())
        super.onCleared()
        job.cancel()
    }

    companion object

}
