/*
 * Hosts a bundled JavaScript library in a view model and bridges it to native code. Construction
 * launches engine setup on a background scope. Setup registers global, native, common and PPE
 * callback functions, loads the script from assets, and calls its init method. Only after that
 * does it publish a PpeGlobalObservable. Callers subscribe through getGlobalObservable to learn
 * when the engine is ready, then call methods, observe properties or dispatch actions under
 * libraryContextName.
 */
package au.gov.welsarix.lib.ppe

import android.content.Context
import android.text.Spanned
import androidx.lifecycle.viewModelScope
import app.core.common.lib.shared.MapConverter
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.jscore.JSCommonFunctions
import au.gov.welsarix.jscore.JSDhsNativeFunctions
import au.gov.welsarix.jscore.JSGlobalFunctions
import au.gov.welsarix.jscore.JSSetup
import au.gov.welsarix.jscore.JsEngineViewModel
import au.gov.welsarix.jscore.model.JsMethodRegistration
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.lib.ppe.states.State
import au.gov.welsarix.widget.markwon.DhsMarkdown
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PpeViewModel(context: Context, val session: Session) :
    JsEngineViewModel("dhs-partner-permitted-to-enquire", "PPE") {

    /**
     * Built in init with a link handler; convertMarkdown uses it to turn text into Spanned output.
     */
    private val markdown: DhsMarkdown

    private lateinit var globalObservable: PpeGlobalObservable
    /**
     * A BehaviorSubject replays its latest value, so late subscribers still receive the
     * observable. Nothing is emitted until setupJs finishes.
     */
    private val globalObservableSubject: Subject<PpeGlobalObservable> =
        BehaviorSubject.create<PpeGlobalObservable>()
    val observedIds = ArrayList<String>()
    /**
     * Uses the Default dispatcher and is separate from viewModelScope, which setupJs uses for
     * loading and registration.
     */
    val scope = CoroutineScope(Dispatchers.Default)

    var state: State? = State.INITIALISING

    init {

        // Setup is asynchronous, so the constructor returns, and markdown is built, before the
        // engine is ready.
        scope.launch {
            setupJsEngine(context)
        }

        val builder = DhsMarkdown.Builder(context)
        builder.withLinkHandler()
        markdown = builder.build()
    }

    /**
     * Reads the whole bundled UMD script as one string on the IO dispatcher. If the asset is
     * absent, open throws.
     */
    suspend fun loadJavaScriptSource(context: Context): String = withContext(Dispatchers.IO) {
        val inputStream = context.assets.open("jssrc/dist/dhs-partner-permitted-to-enquire.umd.js")
        inputStream.bufferedReader().use { it.readText() }
    }

    fun didSelectBack() {
        scope.launch {
            jsEngine.dispatchAction(libraryContextName, "didSelectBack")
        }
    }

    private fun setupJsEngine(context: Context) {
        // setupJs is passed to initialiseJsEngine as the block to run for this engine.
        initialiseJsEngine {
            setupJs(context)
        }
    }

    private fun setupJs(context: Context) {
        viewModelScope.launch {
            // Global functions are registered before the script loads. The other bindings follow
            // it, and init is called only after every registration.
            JSSetup.registerMethods(jsEngine, JSGlobalFunctions(jsEngine))

            val source = loadJavaScriptSource(context)

            jsEngine.loadScript(source, libraryContextName)

            val dhsNativeFunctions = JSDhsNativeFunctions(
                jsEngine,
                context,
                session.remoteConfig,
                libraryContextName
            )
            JSSetup.registerMethods(jsEngine, dhsNativeFunctions)

            val commonFunctions = JSCommonFunctions(
                libraryContextName,
                context,
                jsEngine,
                session.remoteConfig
            )
            JSSetup.registerMethods(jsEngine, commonFunctions)

            JSSetup.registerMethods(jsEngine, PpeJsCallbacks(this@PpeViewModel))

            jsEngine.callMethod(libraryContextName, "init")

            // Stored and emitted last, so subscribers hear of it only after init has returned.
            val globalObservable = PpeGlobalObservable(this@PpeViewModel)
            this@PpeViewModel.globalObservable = globalObservable
            this@PpeViewModel.globalObservableSubject.onNext(this@PpeViewModel.globalObservable)
        }
    }

    fun getGlobalObservable(): Observable<PpeGlobalObservable> {
        return globalObservableSubject
    }

    /**
     * Returns the engine's observation id; keep it to pass to unobserve later.
     */
    fun <T> globalObserve(
        jsPropertyToObserve: String,
        options: kotlin.collections.HashMap<String, Any>?,
        callback: (T) -> Unit
    ): String {
        return jsEngine.observe(libraryContextName, jsPropertyToObserve, options, callback)
    }

    /**
     * Update the state and emit any transition events when changed.
     */
    fun updateState(newState: State?) {
        // Null or unchanged states are ignored. Otherwise the old state's transition hook, if any,
        // receives the new state before state is replaced. For example, the first change from
        // INITIALISING runs INITIALISING's hook.
        if (newState != state && newState != null) {
            Logger.tag("PartnerPermittedEnquire").log(newState.name)
            if (state != null) {
                state!!.ppeTransitionState?.transitionTo(newState)
            }
            state = newState
        }
    }

    override fun onCleared() {
        // Unobserving is launched on scope, so it may finish after onCleared returns.
        unobserve(*observedIds.toTypedArray())
        super.onCleared()
    }

    /**
     * Runs on the caller's thread and returns whatever the JavaScript method returns.
     */
    fun callMethod(
        javaScriptMethodName: String,
        map: Map<String, Any?>
    ): Any? {
        // The map's values are converted before it becomes a JavaScript object passed as the
        // argument.
        val inputValues = jsEngine.toObject(MapConverter.convert(map))

        return jsEngine.callMethod(
            libraryContextName,
            javaScriptMethodName,
            inputValues
        )
    }

    fun unobserve(vararg ids: String) {
        scope.launch {
            jsEngine.unObserve(libraryContextName, *ids)
        }
    }

    fun registerMethod(
        nativeObj: Any,
        nativeMethodName: String,
        vararg parameterTypes: Class<*>
    ): JsMethodRegistration {
        // Binds the named native method and its parameter types to this library's context name.
        return JsMethodRegistration(libraryContextName, nativeObj, nativeMethodName, *parameterTypes)
    }

    fun convertMarkdown(markDown: String): Spanned {
        return markdown.toSpanned(markDown)
    }
}
