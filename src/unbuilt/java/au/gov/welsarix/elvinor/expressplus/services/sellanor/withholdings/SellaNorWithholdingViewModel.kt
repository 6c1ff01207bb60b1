/*
 * Drives the withholdings flow by running a bundled JavaScript script and tracking which screen
 * state is current. Construction launches engine setup, which registers native functions, loads
 * the script, calls its init and then publishes a global view observable once through a cache that
 * subscribers reach via observeGlobalObservable. Callers then move between states with changeState
 * and turn short property names into state-qualified JavaScript paths with jsProperty.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings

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
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.a_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import rxcache.SingleValueCache

class SellaNorWithholdingViewModel(
    application: Application,
    jsRemoteService: JSRemoteService,
    val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    state: SavedStateHandle,
) : AbstractJsEngineViewModel(application, state, "dhs-ccs-withholdings") {
    /**
     * Starts at INITIALISING; only changeState updates it, so jsProperty prefixes follow the last
     * accepted state.
     */
    var currentState: State = State.INITIALISING
        private set

    private var helpHtml = ""

    /**
     * Assigned inside setupJsEngine; reading it before setup has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var globalObservable: SellaNorWithholdingGlobalViewObservable
    private val globalViewSubject: SingleValueCache<SellaNorWithholdingGlobalViewObservable> =
        SingleValueCache(
            a_2.Z(),
        )

    /**
     * Setup runs in viewModelScope, so it is cancelled along with the ViewModel's scope.
     */
    init {
        viewModelScope.launch {
            setupJsEngine(application, jsRemoteService)
            DhsLogger.tag("CcsWithholdingViewModel").info("setupJsEngine")
        }
    }

    fun observeGlobalObservable(): Single<SellaNorWithholdingGlobalViewObservable> {
        return globalViewSubject.asSingle()
    }

    fun helpInfo(): String {
        return helpHtml
    }

    fun setupJsEngine(
        application: Application,
        jsRemoteService: JSRemoteService,
    ) {
        // Global functions are registered before the script loads, the native, common and callback
        // functions after it, and init is called only once all are registered; the observable is
        // built last and the cache completes right after its single emission.
        initialiseJsEngine {
            DhsLogger.tag("CcsWithholdingViewModel").info("initialiseJsEngine")
            JSSetup.registerMethods(jsEngine, JSGlobalFunctions(jsEngine))
            val jsSrc = loadJavaScriptSource(application)
            jsEngine.loadScript(jsSrc, contextName)
            JSSetup.registerMethods(
                jsEngine,
                JSDhsNativeFunctions(
                    jsEngine,
                    application,
                    jsRemoteService,
                    session,
                    contextName,
                    viewModelScope,
                    mainDispatcher,
                    ioDispatcher,
                ),
            )

            JSSetup.registerMethods(
                jsEngine,
                JSCommonFunctions(contextName, application, jsEngine, jsRemoteService, session),
            )
            JSSetup.registerMethods(jsEngine, CcsWithholdingsCallbacks(session.asMap(), this))

            jsEngine.callMethod(contextName, "init")
            globalObservable = SellaNorWithholdingGlobalViewObservable(this, application)
            globalViewSubject.emit(this.globalObservable)
            globalViewSubject.complete()
        }
    }

    /**
     * Null and the current state are ignored. Otherwise the handler of the state being left
     * receives onStateChanged with the new state, and only then does currentState move on; going
     * from SUMMARY to PERCENTAGE_INPUT calls SUMMARY's handler with PERCENTAGE_INPUT.
     */
    fun changeState(newState: State?) {
        newState?.let {
            if (it != currentState) {
                DhsLogger.tag("CcsWithholdingViewModel").info("new state name ${newState.name}, current state name ${currentState.name}")
                currentState.state.onStateChanged(newState)
                currentState = newState
            }
        }
    }

    /**
     * In SUMMARY, "title" becomes "summary.title"; in INITIALISING it becomes "_.title".
     */
    fun jsProperty(property: String): String {
        val result = "${currentState.javaScriptPrefix}.$property"
        DhsLogger.tag("CcsWithholdingViewModel").info("Property '$property' converted to '$result'")
        return result
    }

    /**
     * Reads the whole script asset as text, with use closing the reader even on failure; a missing
     * asset makes open throw an IOException.
     */
    fun loadJavaScriptSource(application: Application): String {
        return application.assets.open("jssrc_ccs/withholdings/dist/dhs-ccs-withholdings.umd.js").bufferedReader().use {
            it.readText()
        }
    }

    /**
     * helpInfo returns whatever was last stored here.
     */
    fun setHelpHtml(html: String) {
        helpHtml = html
    }

    companion object
}
