/*
 * Runs a JavaScript engine for the paid parental leave flow. The init block starts the engine, and
 * its callback launches a coroutine. That coroutine registers the global functions, loads the
 * bundled script, registers the native and flow callbacks, and calls the script's init. After
 * those steps it creates the global view observable and publishes it once. Callers should wait on
 * globalObservableSingle because globalObservable is assigned only at the end of that sequence. A
 * current State is also kept to prefix JavaScript property paths.
 */
package au.gov.elvinor.paidparentalleave

import android.content.Context

import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope

import au.gov.welsarix.jscore.AbstractJsEngineViewModel
import au.gov.welsarix.jscore.JSDhsNativeFunctions
import au.gov.welsarix.jscore.JSGlobalFunctions
import au.gov.welsarix.jscore.JSSetup
import au.gov.welsarix.jscore.model.Session

import app.core.shared.data.reactive.subject.ObservableSubject
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PaidParentalLeaveViewModel(
    private val context: Context,
    val session: Session
) : AbstractJsEngineViewModel(JS_CONTEXT_NAME) {
    /**
     * Ids passed to unobserve when the view model is cleared.
     */
    val observedIds = ArrayList<String>()
    /**
     * BehaviorSubject keeps the emitted observable, so subscribers arriving after emission still
     * receive it.
     */
    private val observableSubject = ObservableSubject(BehaviorSubject.create<PaidParentalLeaveGlobalViewObservable>())
    val globalObservableSingle: Single<PaidParentalLeaveGlobalViewObservable>
        get() = observableSubject.single
    /**
     * Reading this before the setup coroutine assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var globalObservable: PaidParentalLeaveGlobalViewObservable
    private var state: State = State.INITIALISING

    init {
        setupJsEngine()
    }

    fun getString(@StringRes resourceId: Int): String {
        return context.getString(resourceId)
    }

    /**
     * Reads the whole asset as UTF-8 on the IO dispatcher, and use closes the reader. The path
     * resolves to "jssrc/dist/dhs-flexible-paid-parental-leave.umd.js".
     */
    suspend fun loadJavaScriptSource() : String {
        return withContext(Dispatchers.IO) {
            context.assets
                .open("jssrc/dist/$JS_CONTEXT_NAME.umd.js")
                .bufferedReader(Charsets.UTF_8)
                .use { it.readText() }
        }
    }

    private fun setupJs() {
        viewModelScope.launch {
            // Global functions are registered before the script is loaded. The native functions
            // and flow callbacks are registered after it, and init runs only once all three sets
            // are in place.
            JSSetup.registerMethods(jsEngine, JSGlobalFunctions(jsEngine))
            val scriptSrc = loadJavaScriptSource()
            jsEngine.loadScript(scriptSrc, libraryContextName)
            JSSetup.registerMethods(jsEngine, JSDhsNativeFunctions(jsEngine, context, session.remoteConfig, libraryContextName))
            JSSetup.registerMethods(jsEngine, PaidParentalLeaveCallbacks(this@PaidParentalLeaveViewModel, session))

            jsEngine.callMethod(libraryContextName, "init")

            globalObservable = PaidParentalLeaveGlobalViewObservable(this@PaidParentalLeaveViewModel)
            // Emitting and then completing lets the Single deliver the observable.
            observableSubject.emit(globalObservable)
            observableSubject.complete()
        }
    }

    private fun setupJsEngine() {
        initialiseJsEngine {
            setupJs()
        }
    }

    // Prefixes the property name with the current state name.
    fun jsProperty(property: String): String {
        // For example, with state DASHBOARD and property "isValid" this returns
        // "DASHBOARD.isValid".
        return "${state.name}.${property}"
    }

    // Switches to the given state if it differs from the current one
    fun setState(newState: State?) {
        // A null or unchanged state leaves the field untouched and logs nothing.
        if (newState != null && newState != state) {
            Logger.withTag(TAG).log("new state name ${newState.name}, current state name ${state.name}")
            state = newState
        }

    }

    override fun onCleared() {
        // Spreads the recorded ids into the vararg call before the base class cleanup runs.
        unobserve(*observedIds.toTypedArray())
        super.onCleared()
    }

    companion object {
        private const val TAG = "PaidParentalLeaveViewModel"

        // JS library name
        private const val JS_CONTEXT_NAME =  "dhs-flexible-paid-parental-leave"
    }
}
