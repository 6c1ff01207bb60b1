/*
 * Hosts the add-child JavaScript library and bridges it to Android. Construction launches engine
 * setup, which loads the bundled script, registers native method collections, calls the script's
 * init and then emits the global view observable to waiting subscribers. The current State is
 * tracked here so property names can be scoped to it. A single DhsActivityResult can be published
 * for the screen to collect.
 */
package au.gov.welsarix.lib.sellanor.addchild

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.core.shared.framework.support.reactive.SingleValueSubject
import app.core.shared.framework.support.result.DhsActivityResult
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.jscore.AbstractJsEngineViewModel
import au.gov.welsarix.jscore.JSCommonFunctions
import au.gov.welsarix.jscore.JSDhsNativeFunctions
import au.gov.welsarix.jscore.JSGlobalFunctions
import au.gov.welsarix.jscore.JSSetup
import au.gov.welsarix.jscore.model.Session
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.SingleSubject
import kotlinx.coroutines.launch

class SellaNorAddChildViewModel(
    context: Context,
    val session: Session,
    val claimId: String,
    val claimGuid: String
) : AbstractJsEngineViewModel(CCS_AC_LIBRARY_NAME) {
    private var state: State = State.INITIALISING
    /**
     * Assigned only inside the engine setup block, so reading it before that block runs throws.
     */
    private lateinit var globalObservable: SellaNorAddChildGlobalViewObservable
    private val observableSubject: SingleValueSubject<SellaNorAddChildGlobalViewObservable> =
        SingleValueSubject(BehaviorSubject.create<SellaNorAddChildGlobalViewObservable>())
    /**
     * A SingleSubject keeps only the first success, so later publishResult calls have no effect on
     * subscribers.
     */
    private val resultSubject: SingleSubject<DhsActivityResult> = SingleSubject.create()

    fun publishResult(result: DhsActivityResult) = resultSubject.onSuccess(result)

    fun observeGlobalObservable(): Single<SellaNorAddChildGlobalViewObservable> = observableSubject.asSingle()
    fun observeResult(): Single<DhsActivityResult> = resultSubject.hide()

    fun setState(newState: State?) {
        // Null and repeated states are ignored, so onStateChanged fires only on an actual change.
        if (newState == null || newState == state) return

        Logger.tag(TAG).d("new state name ${newState.name}, current state name ${state.name}")
        // Let the outgoing state react to the new one
        state.ccsAddChildState.onStateChanged(newState)
        state = newState
    }

    /**
     * Scopes a property to the current state. For example, state REVIEW and property "title" give
     * "REVIEW.title".
     */
    fun jsProperty(property: String): String = "${state.name}.$property"

    init {
        viewModelScope.launch {
            setupJsEngine(context, session.remoteConfig)
            Logger.tag(TAG).d("setupJsEngine")
        }
    }

    fun setupJsEngine(context: Context, remoteConfig: RemoteConfig) {
        libraryContextName = CCS_AC_LIBRARY_NAME
        initialiseJsEngine {
            Logger.tag(TAG).d("initialiseJsEngine")
            JSSetup.registerMethods(jsEngine, JSGlobalFunctions(jsEngine))
            jsEngine.loadScript(context.assets.open(JS_PATH).bufferedReader().use { it.readText() }, libraryContextName)
            JSSetup.registerMethods(jsEngine, JSDhsNativeFunctions(jsEngine, context, remoteConfig, libraryContextName))
            JSSetup.registerMethods(jsEngine, JSCommonFunctions(libraryContextName, context, jsEngine, remoteConfig))
            JSSetup.registerMethods(jsEngine, SellaNorAddChildCallbacks(this))
            // init runs only after every method collection is registered. The observable is built
            // and emitted after init returns, so observeGlobalObservable never yields it before
            // the script is initialised.
            jsEngine.callMethod(libraryContextName, "init")
            globalObservable = SellaNorAddChildGlobalViewObservable(this)
            observableSubject.emit(globalObservable)
            observableSubject.complete()
        }
    }

    companion object {
        private const val TAG = "CcsAddChildViewModel"
        private const val CCS_AC_LIBRARY_NAME = "dhs-child-care-subsidy-add-child"
        private const val JS_PATH = "jssrc/add-child/dist/$CCS_AC_LIBRARY_NAME.umd.js"
    }
}
