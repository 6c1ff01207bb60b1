/*
 * View model that starts a JavaScript engine in the background when it is built. Once the engine
 * is ready, setupJs registers the native function sets around loading the bundled script. It then
 * calls the script's init and publishes a new global observable through a replaying subject.
 * setState keeps the current State and passes each change to it. onCleared unregisters the ids in
 * observableIds.
 */
package au.gov.welsarix.transitiontojobseeker

import android.content.Context
import androidx.lifecycle.viewModelScope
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TransitionToJobSeekerViewModel(
    context: Context,
    val session: Session,
    val childMaturityDate: String): AbstractJsEngineViewModel("dhs-transition-to-job-seeker") {
    /**
     * This scope is used only to launch engine setup from init, on the Default dispatcher.
     */
    private val scope = CoroutineScope(Dispatchers.Default)
    /**
     * BehaviorSubject replays its latest item, so subscribers that arrive after setup still get
     * the observable. Earlier subscribers get it when setupJs emits.
     */
    private val globalObservableSubject: Subject<TransitionToJobSeekerGlobalObservable> = BehaviorSubject.create()

    /**
     * Assigned only at the end of setupJs. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var globalObservable: TransitionToJobSeekerGlobalObservable

    private var currentState: State? = null

    /**
     * This is used to unregister the observers
     */
    private val observableIds = ArrayList<String>()

    val tagName: String
        get() = createTag()

    init {
        scope.launch {
            setupJsEngine(context)
            Logger.tagged(tagName).debug("setupJsEngine")
        }
    }

    // Simple class name, cut to at most 23 characters
    private fun createTag(): String {
        val name = TransitionToJobSeekerViewModel::class.java.simpleName
        // "TransitionToJobSeekerViewModel" has 30 characters, so the tag becomes
        // "TransitionToJobSeekerVi".
        return if (name.length >= 23) name.substring(0, 23) else name
    }

    fun getGlobalObservable(): Observable<TransitionToJobSeekerGlobalObservable> = globalObservableSubject

    private suspend fun loadJavaScriptSource(context: Context) = withContext(Dispatchers.IO) {
        // Reads the whole bundled script on the IO dispatcher. `use` closes the reader even when
        // the read fails.
        val inputStream = context.assets.open ("jssrc/dist/dhs-transition-to-job-seeker.umd.js")
        inputStream.bufferedReader().use { it.readText() }
    }

    private fun setupJs(context: Context) {
        viewModelScope.launch {
            // Global functions are registered before loadScript, so they already exist while the
            // script is evaluated.
            JSSetup.registerMethods(jsEngine, JSGlobalFunctions(jsEngine = jsEngine))

            val jsProgram = loadJavaScriptSource(context)
            jsEngine.loadScript(jsProgram, libraryContextName)
            // The remaining sets are registered after the script loads and before init, using
            // libraryContextName set in setupJsEngine.
            JSSetup.registerMethods(jsEngine,
                JSDhsNativeFunctions(jsEngine = jsEngine, context = context, session.remoteConfig, libraryContextName))
            JSSetup.registerMethods(jsEngine,
                JSCommonFunctions(libraryContextName, context, jsEngine, session.remoteConfig))
            JSSetup.registerMethods(jsEngine, TransitionToJobSeekerCallbacks(this@TransitionToJobSeekerViewModel))
            jsEngine.callMethod(libraryContextName, "init")
            // The observable is built only after init has run, then emitted to subscribers.
            globalObservable = TransitionToJobSeekerGlobalObservable(this@TransitionToJobSeekerViewModel)
            globalObservableSubject.onNext(globalObservable)
        }
    }

    private fun setupJsEngine(context: Context) {
        // Must be set before initialiseJsEngine, because setupJs passes this name to the engine.
        libraryContextName = "dhs-transition-to-job-seeker"
        initialiseJsEngine {
            Logger.tagged(tagName).debug("initialiseJsEngine")
            setupJs(context)
        }
    }

    fun setState(state: State?) {
        // A null or repeated state is ignored. On the first call there is no previous state, so
        // the new one is only recorded.
        if (state != null && state != currentState) {
            Logger.tagged(tagName).debug("state name ${state.name}")
            currentState?.state?.changeTo(state)
            currentState = state
            state.name
        }
    }

    override fun didSelectBackDispatchAction() {
        super.didSelectBackDispatchAction()
    }

    override fun didSelectBackCallMethod() {
        super.didSelectBackCallMethod()
    }

    override fun onCleared() {
        // Spreads the stored ids into unobserve before the base class cleanup runs.
        unobserve(*observableIds.toTypedArray())
        super.onCleared()
    }
}
