package au.gov.welsarix.elvinor.expressplus.services.frd

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import au.gov.welsarix.elvinor.expressplus.libs.jscore.AbstractJsEngineViewModel
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JSDhsNativeFunctions
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JSGlobalFunctions
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JSSetup
import au.gov.welsarix.elvinor.expressplus.libs.jscore.helpers.JSRemoteService
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.a_2
import io.reactivex.rxjava3.subjects.b_2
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

): AbstractJsEngineViewModel(application, state, "dhs-future-reporting-dates") {

    /**
     * Reading this before setupJsEngine has assigned it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var globalObservable: FutureReportingDatesGlobalObservable
    /**
     * Emits the global observable once JS engine setup has created it.
     */
    private val globalObservableSubject: b_2<FutureReportingDatesGlobalObservable> = a_2.Z()
    /**
     * Exposed as a plain Observable so callers can subscribe but cannot emit.
     */
    fun getGlobalObservableStream() = globalObservableSubject as Observable<FutureReportingDatesGlobalObservable>

    private val observableIds = ArrayList<String>()
    var currentState: State? = null
    private var stateName = ""
    private val job = Job()
    private val scope = CoroutineScope(defaultDispatcher)

    init {
        Analytics.trackScreen("FutureReportingPeriods")
        // Engine setup and script loading run on defaultDispatcher, so the constructor returns
        // without waiting for them.
        scope.launch {
            setupJsEngine(application, jsRemoteService)
        }
    }

    override fun didSelectBackCallMethod() {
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
            jsEngine.loadScript(application.assets.open("jssrc_frd/dist/dhs-future-reporting-dates.umd.js").bufferedReader(Charsets.UTF_8).use { it.readText() }, contextName)
            JSSetup.registerMethods(jsEngine, JSDhsNativeFunctions(jsEngine, application, jsRemoteService, session, contextName, viewModelScope, mainDispatcher, ioDispatcher))
            JSSetup.registerMethods(jsEngine, FutureReportingDatesCallbacks(this, session))

            // init is called only after the script is loaded and every method set is registered,
            // so the script can reach them from init.
            jsEngine.callMethod(contextName, "init")

            globalObservable = FutureReportingDatesGlobalObservable(this, mainDispatcher)
            globalObservableSubject.onNext(globalObservable)
        }
    }

    fun setState(newState: State?) {

        // Null and repeated states are ignored, so navigation runs only on a real change.
        if (newState != null && newState != currentState) {
            DhsLogger.tag("FutureReportingDatesViewModel").log(newState.name)
            // The outgoing state's navigator handles the move. The first state set, with
            // currentState still null, navigates nowhere.
            currentState?.let {
                it.futureReportingDatesState.navigateTo(newState)
            }
            currentState = newState
            stateName = newState.name
        }
    }

    override fun onCleared() {
        unobserve(*observableIds.toTypedArray())
        super.onCleared()
        job.cancel()
    }

    companion object

}
