/*
 * Runs the FTB balancing JavaScript library in a script engine and tracks which library state is
 * current. At construction it loads the bundled script, registers global, native and FTB callback
 * functions, calls the library's init, then builds the global view observable and publishes it
 * through a single-value subject. Views get it from observeGlobalObservable once that has
 * happened. updateState and jsProperty share currentState, so property paths follow the most
 * recently applied state.
 */
package au.gov.welsarix.centrelinkexpressplus.ftb

import android.content.Context
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.elvinor.expressplus.viewmodels.FtbCallbacks
import au.gov.welsarix.jscore.AbstractJsEngineViewModel
import au.gov.welsarix.jscore.JSDhsNativeFunctions
import au.gov.welsarix.jscore.JSGlobalFunctions
import au.gov.welsarix.jscore.JSSetup
import au.gov.welsarix.jscore.model.Session
import app.core.shared.framework.support.reactive.SingleValueSubject as ValueSubject
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class FtbViewModel(context: Context, val session: Session, val remoteConfig: RemoteConfig)
    : AbstractJsEngineViewModel("dhs-ftb-balancing")
{
    
    private val observedIds = ArrayList<String>()

    // Current FTB state, mirroring the JS state.
    private var currentState: State = State.InitialisingState

    private val observableSubject: ValueSubject<FtbGlobalViewObservable> 
        = ValueSubject(BehaviorSubject.create<FtbGlobalViewObservable>())
    private lateinit var globalObservable: FtbGlobalViewObservable

    init {
        setupJsEngine(context, remoteConfig)
    }

    // Observable views (e.g. fragments) can observe the global observable
    fun observeGlobalObservable(): Single<FtbGlobalViewObservable> {
        return observableSubject.asSingle()
    }

    // Updates the current state and notifies the previous state of the change
    fun updateState(newState: State?) {
        // Null or repeated states are ignored, so the outgoing state's onStateChanged runs only on
        // a real change.
        if (newState != null && newState != currentState) {
            Logger.tag("FtbViewModel").log("new state name ${newState.name}, current state name ${currentState.name}")
            // The old state is told before currentState moves on, so it still sees itself as
            // current while reacting.
            currentState.ftbState.onStateChanged(newState)
            currentState = newState
        }
    }

    // Returns a JS accessor property path
    fun jsProperty(property: String): String {
        // For example, in InformationState the property "foo" becomes "InformationState.foo",
        // built from the enum name.
        return "${currentState.name}.$property"
    }

    override fun onCleared() {
        unobserve(*observedIds.toTypedArray())
        super.onCleared()
    }

    fun setupJsEngine(context: Context, remoteConfig: RemoteConfig) {
        initialiseJsEngine {
            JSSetup.registerMethods(jsEngine, JSGlobalFunctions(jsEngine))
            // The use block closes the asset reader once the whole script is read.
            val script = context.assets.open("jssrc_ftb/dist/dhs-ftb-balancing.umd.js")
                .bufferedReader().use { it.readText() }
            jsEngine.loadScript(script, libraryContextName)
            JSSetup.registerMethods(
                jsEngine,
                JSDhsNativeFunctions(jsEngine, context, remoteConfig, libraryContextName)
            )
            JSSetup.registerMethods(jsEngine, FtbCallbacks(this, session))
            // init is called only after the script is loaded and all native functions are
            // registered, so the library can call them during startup.
            jsEngine.callMethod(libraryContextName, "init")
            globalObservable = FtbGlobalViewObservable(this).also { 
                observableSubject.emit(it)
                // The subject completes right after its one emission, so no second observable is
                // published.
                observableSubject.complete()
            }
        }
    }
}
