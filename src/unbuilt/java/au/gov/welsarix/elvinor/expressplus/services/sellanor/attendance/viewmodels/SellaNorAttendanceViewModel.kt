/*
 * Hosts the attendance JavaScript engine. On construction it loads the bundled script, registers
 * the native function sets, runs the script's init, and only then offers the global observable. It
 * tracks the current State, which prefixes each property name sent to the script and chooses which
 * listener hears a transition.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.viewmodels

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import au.gov.welsarix.elvinor.expressplus.libs.jscore.AbstractJsEngineViewModel
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JSCommonFunctions
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JSDhsNativeFunctions
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JSGlobalFunctions
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JSSetup
import au.gov.welsarix.elvinor.expressplus.libs.jscore.helpers.JSRemoteService
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.SellaNorAttendanceCallbacks
import au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.SellaNorAttendanceGlobalViewObservable
import au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.state.State
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher

class SellaNorAttendanceViewModel(
    application: Application,
    jsRemoteService: JSRemoteService,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    state: SavedStateHandle
) : AbstractJsEngineViewModel(application, state, JS_CONTEXT_NAME) {
    /**
     * Completed only at the end of setup, so getGlobalObservable callers wait until init has run.
     */
    private val globalObservableCompletable = CompletableDeferred<SellaNorAttendanceGlobalViewObservable>()
    /**
     * Starts at Initialising and changes only through stateChanged.
     */
    private var currentState: State = State.Initialising
    private var helpHtml: String = ""

    init {
        // A missing saved childCrn becomes an empty string, so the session map always carries that
        // key.
        val currentChildSelection = state.get<String>("childCrn").orEmpty()
        // toMutableMap makes a new map, so adding childCrn leaves the session's own values
        // untouched.
        val sessionMap = getSession().asMap().toMutableMap().also { it["childCrn"] = currentChildSelection }
        setupJs(application, jsRemoteService, sessionMap)
    }

    private fun loadJavaScriptSource(application: Application): String {
        val fileName = "jssrc_ccs/attendance/dist/dhs-ccs-attendance.umd.js"
        // Reads the whole asset into memory; use closes the reader even if reading fails, and a
        // missing asset makes open throw.
        return application.assets.open(fileName).bufferedReader().use { reader ->
            reader.readText()
        }
    }

    private fun setupJs(application: Application, jsRemoteService: JSRemoteService, sessionMap: Map<String, Any?>) {
        initialiseJsEngine {
            // Registered before loadScript runs, while the other function sets are registered
            // after it.
            JSSetup.registerMethods(getJsEngine(), JSGlobalFunctions(getJsEngine()))

            val source = loadJavaScriptSource(application)
            getJsEngine().loadScript(
                source,
                getContextName()
            )

            val jsDhsNativeFunctions = JSDhsNativeFunctions(
                getJsEngine(),
                application,
                jsRemoteService,
                getSession(),
                getContextName(),
                viewModelScope,
                mainDispatcher,
                ioDispatcher
            )
            JSSetup.registerMethods(getJsEngine(), jsDhsNativeFunctions)

            JSSetup.registerMethods(
                getJsEngine(),
                JSCommonFunctions(getContextName(), application, getJsEngine(), jsRemoteService, getSession())
            )
            val jsCallbacks = SellaNorAttendanceCallbacks(
                sessionMap, this
            )
            JSSetup.registerMethods(
                getJsEngine(),
                jsCallbacks
            )

            // init runs only after all four function sets are registered, so the script can call
            // any of them from init.
            getJsEngine().callMethod(getContextName(), "init")

            // If any earlier step throws, this line is never reached and awaiting callers stay
            // suspended.
            globalObservableCompletable.complete(SellaNorAttendanceGlobalViewObservable(this))
        }
    }

    /**
     * Suspends until setup completes, then returns the same observable to every caller.
     */
    suspend fun getGlobalObservable() = globalObservableCompletable.await()

    fun helpInfo(): String = helpHtml

    fun jsProperty(property: String): String {
        // Lowercases only the first letter: in AttendanceSummary, "reason" maps to
        // "attendanceSummary.reason".
        val javaScriptState = currentState.name.replaceFirstChar(Char::lowercase)
        val jsProperty = "$javaScriptState.$property"
        DhsLogger.tag(TAG)
            .debug("Property '$property' converted to '$jsProperty'")
        return jsProperty
    }

    fun setHelpHtml(html: String) {
        helpHtml = html
    }

    fun stateChanged(newState: State?) {
        // Null and repeated states are ignored, so no listener hears a transition to the state
        // that is already current.
        if (newState == null || newState == currentState) return
        DhsLogger.tag(TAG)
            .debug("new state name ${newState.name}, current state name ${currentState.name}")
        // The outgoing state's listener is told first; updating currentState afterwards also
        // changes the prefix that jsProperty uses.
        currentState.state.postStateEvent(newState)

        currentState = newState
    }

    companion object {
        private const val JS_CONTEXT_NAME = "dhs-ccs-attendance"
        private const val TAG = "SellaNorAttendanceViewModel"
    }
}
