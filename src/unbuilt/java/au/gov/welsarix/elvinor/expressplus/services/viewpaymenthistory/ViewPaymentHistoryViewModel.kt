/*
 * Hosts the payment history JavaScript session and feeds it native data. On construction one
 * coroutine checks a stored flag to learn whether this is the first visit and completes
 * firstTimeResult, while another sets up the JS engine. sendSessionData merges the saved session,
 * fixed defaults and that flag, then passes them to the script's didGetSessionData. The setup
 * coroutine records the observable's keys after the script's init, and onCleared stops observing
 * them.
 */
package au.gov.welsarix.elvinor.expressplus.services.viewpaymenthistory

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import au.gov.welsarix.elvinor.expressplus.libs.database.repositories.DatabaseRepositoryProvider
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JSCommonFunctions
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JSDhsNativeFunctions
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JSGlobalFunctions
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JSSetup
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JsSessionViewModel
import au.gov.welsarix.elvinor.expressplus.libs.jscore.helpers.JSRemoteService
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.JsMethodRegistration
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class ViewPaymentHistoryViewModel(
    application: Application,
    jsRemoteService: JSRemoteService,
    private val mainDispatcher: CoroutineDispatcher,
    private val defaultDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    state: SavedStateHandle
) : JsSessionViewModel(application, state, "dhs-vph", "dhs-vph") {
    /**
     * Read once at construction; false when the saved state has no such entry.
     */
    private val sessionDefaults: Map<String, Any> = mapOf(
        "showFtbTopUpPayments" to (state.get<Boolean>("showFtbTopUpPayments") ?: false)
    )
    /**
     * Filled only once engine setup finishes, so onCleared before then unobserves nothing.
     */
    private val observedKeys = ArrayList<String>()
    val observable: ViewPaymentHistoryViewObservable = ViewPaymentHistoryViewObservable(this)
    /**
     * Links the database coroutine to initSessionData, which may run before or after the value is
     * known.
     */
    private val firstTimeResult = CompletableDeferred<Boolean>()

    init {
        DhsLogger.tag("VphViewModel").debug("init")

        //Retrieve first time data from the database
        viewModelScope.launch(defaultDispatcher) {
            val repo = DatabaseRepositoryProvider.getRepository()
            val json = repo.getString("vph.isFirstTimeIn")
            // A flag that was never stored reads as empty and counts as a first visit; writing
            // "false" makes every later visit report false.
            firstTimeResult.complete(json.isEmpty())
            if (json.isEmpty()) {
                repo.putString("vph.isFirstTimeIn", "false")
            }
        }

        //Set up JS engine
        initialiseJsEngine { setJsEngine(application = application, jsRemoteService = jsRemoteService) }
    }

    /**
     * Copies the map into a mutable one, converts it to a JS object and calls the named function
     * in this view's context.
     */
    fun callMethod(javaScriptMethodName: String, map: Map<String, Any>) =
        jsEngine.callMethod(contextName, javaScriptMethodName, jsEngine.toObject(map.toMutableMap()))

    private suspend fun initSessionData(): Map<String, Any> {
        DhsLogger.tag("VphViewModel").debug("initSessionData() called")
        val data = session.asMap().toMutableMap()
        // Defaults are written after the session values, so they win when a key appears in both.
        for ((key, value) in sessionDefaults) {
            data[key] = value
        }

        // Waits at most 2000 ms for the database result; on timeout this yields null.
        val firstTime = withTimeoutOrNull(2000) {
            firstTimeResult.await()
        }
        if(firstTime == null) {
            DhsLogger.tag("VphViewModel").warn("Timed out trying to retrieve firstTime from database.")
        }
        // A timed-out lookup is treated as a first visit.
        data["isFirstTimeIn"] = firstTime ?: true

        DhsLogger.tag("VphViewModel").debug("initSessionData() completed")
        return data
    }

    private suspend fun loadJavaScriptSource(application: Application): String =
        withContext(ioDispatcher) {
            // The asset name follows the context name, so with "dhs-vph" it is
            // jssrc_vph/dist/dhs-vph.umd.js.
            val fileName = "jssrc_vph/dist/$contextName.umd.js"
            application.assets.open(fileName).bufferedReader().use { it.readText() }
        }

    fun sendSessionData() {
        DhsLogger.tag("VphViewModel").debug("sendSessionData() called")
        viewModelScope.launch(defaultDispatcher) {
            DhsLogger.tag("VphViewModel").debug("Calling initSessionData()")
            val sessionData = initSessionData()
            DhsLogger.tag("VphViewModel").debug("Calling callMethod(\"didGetSessionData\")")
            callMethod("didGetSessionData", sessionData)
        }
    }

    private fun setJsEngine(application: Application, jsRemoteService: JSRemoteService) {
        DhsLogger.tag("VphViewModel").debug("setJsEngine")
        // The coroutine works on the engine held when setup starts.
        val jsEngine = this.jsEngine
        viewModelScope.launch(defaultDispatcher) {
            val globFuncs = JSGlobalFunctions(jsEngine)
            // Global functions are registered before the script loads; the native, common and
            // callback functions follow the load.
            JSSetup.registerMethods(jsEngine, globFuncs)
            val jsSrc = loadJavaScriptSource(application)
            jsEngine.loadScript(jsSrc, contextName)
            val nativeFuncs = JSDhsNativeFunctions(
                jsEngine, application, jsRemoteService, session, contextName, viewModelScope, mainDispatcher, ioDispatcher
            )
            JSSetup.registerMethods(jsEngine, nativeFuncs)
            val commonFuncs = JSCommonFunctions(contextName, application, jsEngine, jsRemoteService, session)
            JSSetup.registerMethods(jsEngine, commonFuncs)
            val callbacks = ViewPaymentHistoryCallbacks(this@ViewPaymentHistoryViewModel)
            JSSetup.registerMethods(jsEngine, callbacks)

            // Runs only after every registration, so init can reach all the functions registered
            // above.
            jsEngine.callMethod(contextName, "init")
            observedKeys.addAll(observable.getObservedKeys())
        }
    }

    override fun onCleared() {
        DhsLogger.tag("VphViewModel").debug("onCleared")
        // Releases only the keys collected after init.
        jsEngine.unObserve(contextName, *observedKeys.toTypedArray())
        super.onCleared()
    }

    /**
     * Builds a registration bound to this context without registering it with the engine.
     */
    fun registerMethod(nativeObj: Any, nativeMethodName: String, vararg parameterTypes: Class<*>) =
        JsMethodRegistration(contextName, nativeObj, nativeMethodName, *parameterTypes)

    companion object
}
