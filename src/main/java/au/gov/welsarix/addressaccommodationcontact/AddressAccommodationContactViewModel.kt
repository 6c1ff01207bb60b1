/*
 * Starts a JavaScript engine for the address, accommodation and contact details script, then
 * shares the result through a global observable. The engine is set up in viewModelScope: global
 * functions are registered, the bundled script is loaded under one library context name, and the
 * native function sets and callbacks are registered. The script's init is then called, and the
 * wrapper built on top of the engine is pushed to a BehaviorSubject. Screen states pass through
 * updateState, which moves the previous state to the new one and records its name. Both back
 * handlers clear that name, and clearing the view model unobserves the names held in
 * observedNames.
 */
package au.gov.welsarix.addressaccommodationcontact

import android.content.Context
import androidx.lifecycle.viewModelScope
import au.gov.welsarix.addressaccommodationcontact.states.State
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.jscore.AbstractJsEngineViewModel
import au.gov.welsarix.jscore.JSCommonFunctions
import au.gov.welsarix.jscore.JSDhsNativeFunctions
import au.gov.welsarix.jscore.JSGlobalFunctions
import au.gov.welsarix.jscore.JSSetup
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import kotlinx.coroutines.launch

class AddressAccommodationContactViewModel(
    context: Context,
    val session: Session,
    val partnerName: String
) : AbstractJsEngineViewModel(
    "dhs-address-accommodation-contact-details"
) {
    /**
     * Assigned only inside the engine-initialisation callback, after init has been called; reading
     * it earlier throws, as with any unset lateinit.
     */
    private lateinit var globalObservable: AddressAccommodationContactGlobalObservable
    /**
     * A BehaviorSubject replays the latest wrapper to each new subscriber, so a screen that
     * subscribes after setup still receives it; nothing is emitted until setup completes.
     */
    private val globalObservableSubject:
            Subject<AddressAccommodationContactGlobalObservable> =
        BehaviorSubject.create()

    fun getGlobalObservable(): Observable<AddressAccommodationContactGlobalObservable> =
        globalObservableSubject

    private val observedNames = arrayListOf<String>()
    private var currentState: State? = null
    /**
     * An empty string means no state is recorded.
     */
    var stateName: String = ""
    val logTag: String get() = buildLogTag()

    /**
     * Both back handlers reset stateName before the base class handles the back action;
     * currentState is left as it was, so sending the same state again is still ignored.
     */
    override fun didSelectBackCallMethod() {
        stateName = ""
        super.didSelectBackCallMethod()
    }

    override fun didSelectBackDispatchAction() {
        stateName = ""
        super.didSelectBackDispatchAction()
    }

    // Log tags are cut to at most 23 characters
    private fun buildLogTag(): String {
        val simpleName = AddressAccommodationContactViewModel::class.java.simpleName
        // The class name has 36 characters, so this returns its first 23,
        // "AddressAccommodationCon"; a name of exactly 23 characters is returned unchanged.
        return if (simpleName.length >= 23) simpleName.substring(0, 23) else simpleName
    }

    init {
        // Setup runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            setupJsEngine(
                context,
                session.remoteConfig
            )
            Logger.tag(logTag).log("setupJsEngine")
        }

    }

    fun updateState(newState: State?) {
        // A null state, or one equal to the current state, changes nothing. On the first call
        // currentState is null, so no transition runs and the new state is only recorded.
        newState?.let { state ->
            if (state == currentState) return
            Logger.tag(logTag).log("state name ${state.name}")
            currentState?.state?.transitionTo(state)
            currentState = state
            stateName = state.name
        }
    }

    override fun onCleared() {
        // The list is spread into the vararg so every observed name is released before the base
        // class clears.
        unobserve(*observedNames.toTypedArray())
        super.onCleared()
    }

    private fun setupJsEngine(
        context: Context,
        remoteConfig: RemoteConfig
    ) {
        // The script is loaded, and init is called, under this same context name, so these must
        // stay identical.
        libraryContextName = "dhs-address-accommodation-contact-details"
        initialiseJsEngine({
            Logger.tag(logTag).log("initialiseJsEngine")
            // Global functions are registered before the script loads; the other native sets and
            // the callbacks are registered after it loads but before init is called.
            JSSetup.registerMethods(jsEngine, JSGlobalFunctions(jsEngine))
            jsEngine.loadScript(
                context.assets.open("jssrc/dist/dhs-address-accommodation-contact-details.umd.js")
                    .bufferedReader().use { it.readText() }, libraryContextName
            )
            JSSetup.registerMethods(
                jsEngine,
                JSDhsNativeFunctions(
                    jsEngine,
                    context,
                    remoteConfig,
                    libraryContextName
                )
            )
            JSSetup.registerMethods(
                jsEngine,
                JSCommonFunctions(libraryContextName, context, jsEngine, remoteConfig)
            )
            JSSetup.registerMethods(
                jsEngine,
                AddressAccommodationContactCallbacks(this)
            )

            // The global observable is built and emitted only after init has run.
            jsEngine.callMethod(libraryContextName, "init")

            globalObservable = AddressAccommodationContactGlobalObservable(
                this
            )

            globalObservableSubject.onNext(globalObservable)
        })
    }
}
