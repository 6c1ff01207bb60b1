/*
 * Runs the bundled manage-appointments JavaScript library in a JS engine and exposes it to the UI.
 * setupJsEngine registers the native function sets around loading the script, calls the library's
 * init, then builds the global observable. The observable is emitted through a BehaviorSubject, so
 * callers of getGlobalObservable receive it whether they subscribe before or after setup finishes.
 * updateState tracks the current State and notifies the previous state's handler when it changes.
 * onCleared stops observing the ids in observedIds before the base class clears.
 */
package au.gov.welsarix.appointments

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.jscore.AbstractJsEngineViewModel
import au.gov.welsarix.jscore.JSCommonFunctions
import au.gov.welsarix.jscore.JSDhsNativeFunctions
import au.gov.welsarix.jscore.JSGlobalFunctions
import au.gov.welsarix.jscore.JSSetup
import au.gov.welsarix.jscore.model.Session
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

class AppointmentsViewModel(val context: Context, val session: Session, private val remoteConfig: RemoteConfig, private val appointmentId: String?, private val claimId: String?, private val appointmentsSummary: String?) : AbstractJsEngineViewModel("dhs-manage-appointments") {
    /**
     * Assigned only inside the initialiseJsEngine block; reading it earlier throws.
     */
    private lateinit var globalObservable: AppointmentsGlobalObservable
    /**
     * Replays its latest value to new subscribers and stays empty until setup emits.
     */
    private val globalObservableSubject: Subject<AppointmentsGlobalObservable> = BehaviorSubject.create()

    private var appointmentsState: State? = null
    var isReady = false
    private val observedIds = ArrayList<String>()

    init {
        setupJsEngine(context)
    }

    override fun didSelectBackCallMethod() {
        super.didSelectBackCallMethod()
    }

    override fun didSelectBackDispatchAction() {
        super.didSelectBackDispatchAction()
    }

    fun getGlobalObservable(): Observable<AppointmentsGlobalObservable> = globalObservableSubject

    fun setupJsEngine(context: Context) {
        // Set before initialiseJsEngine because the block loads the script and registers functions
        // under this name.
        libraryContextName = "dhs-manage-appointments"
        initialiseJsEngine {
            JSSetup.registerMethods(jsEngine, JSGlobalFunctions(jsEngine))
            // The whole script is read from the app assets as text, and the reader is closed
            // afterwards.
            jsEngine.loadScript(
                context.assets.open("jssrc/dist/dhs-manage-appointments.umd.js").bufferedReader().use { it.readText() },
                libraryContextName
            )
            JSSetup.registerMethods(
                jsEngine,
                JSDhsNativeFunctions(jsEngine, context, remoteConfig, libraryContextName)
            )
            JSSetup.registerMethods(
                jsEngine,
                JSCommonFunctions(libraryContextName, context, jsEngine, remoteConfig)
            )
            JSSetup.registerMethods(
                jsEngine,
                AppointmentsCallbacks(this, session, appointmentId, claimId, appointmentsSummary)
            )
            // init runs only after every native function set has been registered.
            jsEngine.callMethod(libraryContextName, "init")
            globalObservable = AppointmentsGlobalObservable(this)
            globalObservableSubject.onNext(globalObservable)
        }
    }

    fun updateState(newState: State?) {
        // Null or an unchanged state is ignored; for example, ATTENDEE followed by ATTENDEE does
        // nothing.
        if(newState != null && newState != appointmentsState) {
            Logger.tag("AppointmentsViewModel").debug(newState.name)
            // The outgoing state's handler gets the new state: PHONE to CONFIRMATION calls
            // PhoneState's onStateChanged(CONFIRMATION), while the first call, from null, notifies
            // no one.
            appointmentsState?.appointmentsState?.onStateChanged(newState)
            appointmentsState = newState
            newState.name
        }
    }

    override fun onCleared() {
        unobserve(*observedIds.toTypedArray())
        super.onCleared()
    }
}
