/*
 * Runs a JavaScript engine context for this screen and exposes the script's state to the UI.
 * Navigation arguments are read from the saved state when the view model is built. Construction
 * then passes setJsEngine to the base class's initialiseJsEngine. setJsEngine reads the bundled
 * script on the IO dispatcher, loads it, registers the native function sets and calls the script's
 * init. The global observable supplies the current state, and its names are recorded so onCleared
 * can stop observing them.
 */
package au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn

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
import au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.common.NonLodgementTaxReturnGlobalObservable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NonLodgementTaxReturnViewModel(
    application: Application,
    jsRemoteService: JSRemoteService,
    val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    state: SavedStateHandle,
) : AbstractJsEngineViewModel(application, state, "nltr") {
    private val financialYear: String? = state.get<String>("financialYear")
    private val partnerFirstName: String? = state.get<String>("partnerFirstName")
    /**
     * Defaults to false when the argument is missing.
     */
    private val canEnquirePartner: Boolean = state.get<Boolean>("ppe") ?: false

    private val observedNames = mutableListOf<String>()
    val globalObservable = NonLodgementTaxReturnGlobalObservable(this)

    /**
     * toMutableMap gives a fresh map, so the entries added here do not change the session. A null
     * or blank value adds nothing; for example, an empty partnerFirstName leaves out both
     * partnerFirstName and canEnquirePartner.
     */
    fun getSessionData(): Map<String, Any> {
        val result = session.asMap().toMutableMap()
         if (!financialYear.isNullOrBlank()) {
             result["financialYear"] = financialYear
         }
        if (!partnerFirstName.isNullOrBlank()) {
            result["partnerFirstName"] = partnerFirstName
            // Stored as the text "true" or "false", so it is only included when a partner first
            // name is present.
            result["canEnquirePartner"] = canEnquirePartner.toString()
        }
        return result
    }

    fun getCurrentState(): NonLodgementTaxReturnStates {
        return globalObservable.stateObservable().currentState()
    }

    fun onBackSelected() {
        jsEngine.dispatchAction(contextName, "didSelectBack")
    }

    private suspend fun loadJavaScriptSource(application: Application) =
        withContext(ioDispatcher) {
            val name = "jssrc_nltr/dist/nltr.umd.js"
            application.assets.open(name).bufferedReader().use {
                it.readText()
            }
        }

    /**
     * Global functions are registered before the script loads. The other function sets are
     * registered after loadScript and before init, so they are already in place when the script's
     * init runs.
     */
    private fun setJsEngine(app: Application, jsRemoteService: JSRemoteService) {
        viewModelScope.launch {
            DhsLogger.tag("NltrViewModel").info("setJsEngine")

            val engine = jsEngine

            JSSetup.registerMethods(engine, JSGlobalFunctions(engine))

            val jsProject = loadJavaScriptSource(app)

            engine.loadScript(jsProject, contextName)

            JSSetup.registerMethods(engine, JSDhsNativeFunctions(
                engine, app, jsRemoteService, session, contextName,
                viewModelScope, mainDispatcher, ioDispatcher
            ))

            JSSetup.registerMethods(engine, JSCommonFunctions(
                contextName, app, engine, jsRemoteService, session,
            ))

            JSSetup.registerMethods(engine, NonLodgementTaxReturnJavascriptCallbacks(this@NonLodgementTaxReturnViewModel))

            engine.callMethod(contextName, "init")

            // Names are collected only after init returns; if onCleared runs before this point,
            // the list is empty and nothing is unobserved.
            observedNames.addAll(globalObservable.observableNames())
        }
    }

    override fun onCleared() {
        DhsLogger.tag("NltrViewModel").info("onCleared")
        // The spread operator passes every recorded name as a separate vararg argument.
        jsEngine.unObserve(contextName, *observedNames.toTypedArray())
        super.onCleared()
    }

    init {
        DhsLogger.tag("NltrViewModel").info("init")

        initialiseJsEngine {
            setJsEngine(application, jsRemoteService)
        }
    }

    companion object
}
