/*
 * Runs the immunisation status flow on a JavaScript engine and passes its results to the screens.
 * Construction starts the engine in viewModelScope. The setup loads the bundled script, registers
 * the native function sets and the child's details, calls the script's init, and only then
 * publishes a global observable through a BehaviorSubject. updateState turns state changes into
 * TransitionEvents on the event bus, and navigateUp posts a NavigateUpEvent.
 */
package au.gov.welsarix.immunisation.viewmodels

import android.content.Context
import androidx.lifecycle.viewModelScope
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.immunisation.ImmunisationCallbacks
import au.gov.welsarix.immunisation.State
import au.gov.welsarix.immunisation.events.NavigateUpEvent
import au.gov.welsarix.immunisation.events.TransitionEvent
import au.gov.welsarix.immunisation.viewobservables.ImmunisationViewObservable
import au.gov.welsarix.jscore.AbstractJsEngineViewModel
import au.gov.welsarix.jscore.JSCommonFunctions
import au.gov.welsarix.jscore.JSDhsNativeFunctions
import au.gov.welsarix.jscore.JSGlobalFunctions
import au.gov.welsarix.jscore.JSSetup
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger as LoggerFactory
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import kotlinx.coroutines.launch

/**
 * ViewModel for immunisation screens.
 */
class ImmunisationViewModel(
    val context: Context,
    val session: Session,
    private val childCRN: String,
    private val childName: String,
    private val childDOB: String,
    private val linkType: String
) : AbstractJsEngineViewModel("dhs-immunisation-status")
{
    private lateinit var globalObservable: ImmunisationViewObservable
    private var state: State? = null
    /**
     * A BehaviorSubject keeps the last emitted observable, so a screen that subscribes through
     * getGlobalObservable after setup still receives it; before setup nothing is emitted.
     */
    private val globalSubject: Subject<ImmunisationViewObservable> = BehaviorSubject.create()

    var initialised: Boolean = false

    fun getGlobalObservable(): Observable<ImmunisationViewObservable> = globalSubject
    private val observableIds = arrayListOf<String>()

    var observable: ImmunisationViewObservable
        private set

    init {
        LoggerFactory.getLogger("ImmunisationMV").log("init")

        observable = ImmunisationViewObservable(this)

        viewModelScope.launch {
            initialiseJsEngine ({
                setJsEngine(session.remoteConfig)
            })
        }
    }

    fun navigateUp()
    {
        getEventBus().post(NavigateUpEvent())
    }

    /**
     * Set when the flow starts again; the Medicare card screen clears its entries when it next shows.
     */
    private var clearPending = false

    fun isClearPending(): Boolean = clearPending

    fun setClearPending(pending: Boolean) {
        clearPending = pending
    }

    /**
     * Only records whether the Medicare card screen should clear its entries when it next shows;
     * nothing else in the flow is reset here.
     */
    fun reset(clearEntries: Boolean) {
        clearPending = clearEntries
    }

    private fun setJsEngine(remoteConfig: RemoteConfig) {
        libraryContextName = "dhs-immunisation-status"

        initialiseJsEngine({
            LoggerFactory.getLogger("ImmunisationMV").log("initialiseJsEngine")

            // Global functions are registered before the script is loaded; the native and common
            // sets are registered after it, under the same library context name.
            JSSetup.registerMethods(jsEngine, JSGlobalFunctions(jsEngine))
            var jsScriptText =
                context.assets.open("jssrc/dist/$libraryContextName.umd.js").bufferedReader().use { it.readText() }

            jsEngine.loadScript(jsScriptText, libraryContextName)

            JSSetup.registerMethods(
                jsEngine,
                JSDhsNativeFunctions(jsEngine, context, remoteConfig, libraryContextName)
            )

            JSSetup.registerMethods(
                jsEngine,
                JSCommonFunctions(libraryContextName, context, jsEngine, remoteConfig)
            )

            // The session entries are extended with the child's CRN, name, date of birth and link
            // type, and this map is what ImmunisationCallbacks receives.
            var map = session.asMap() as MutableMap<String, Any>
            map["childCRN"] = childCRN
            map["childName"] = childName
            map["childDOB"] = childDOB
            map["linkType"] = linkType

            JSSetup.registerMethods(jsEngine, ImmunisationCallbacks(map, this))

            // call into the js eng
            jsEngine.callMethod(libraryContextName, "init")

            globalObservable = ImmunisationViewObservable(this)
            // Emitting only after the script's init has run means subscribers never get an
            // observable before the engine is initialised.
            globalSubject.onNext(globalObservable)
        })
    }

    fun updateState(newState: State?)
    {
        // State starts as null, so the first non-null state always posts an event, while a null or
        // a repeat of an equal state is ignored; for example, states A, A, B post two transitions.
        if (newState != null && newState != state)
        {
            LoggerFactory.getLogger("ImmunisationMV").log("new state name ${newState.name}, current state name ${state?.name ?: "null"}")
            getEventBus().post(TransitionEvent(newState))
            state = newState
        }
    }

    override fun onCleared() {
        LoggerFactory.getLogger("ImmunisationMV").log("onCleared")

        unobserve(*observableIds.toTypedArray())
        super.onCleared()
    }
}
