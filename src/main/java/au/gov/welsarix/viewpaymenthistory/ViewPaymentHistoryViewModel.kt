/*
 * Drives a payment-history screen whose logic runs as a JavaScript library loaded from the app's
 * assets. The constructor sets the library context name, builds the view observable and asks the
 * engine to initialise, which then runs setJsEngine. That coroutine registers native function
 * objects around loading the script, calls the script's init, and only then subscribes the
 * observable to engine state. onCleared releases those subscriptions, and initSessionData gives
 * the script its starting data with a first-visit flag kept in the database.
 */
package au.gov.welsarix.viewpaymenthistory

import android.content.Context
import androidx.lifecycle.viewModelScope
import au.gov.welsarix.jscore.JSCommonFunctions
import au.gov.welsarix.jscore.JSDhsNativeFunctions
import au.gov.welsarix.jscore.JSGlobalFunctions
import au.gov.welsarix.jscore.JSSetup
import au.gov.welsarix.jscore.JsEngineViewModel
import au.gov.welsarix.jscore.model.JsMethodRegistration
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.database.repositories.DatabaseRepositoryProvider
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ViewPaymentHistoryViewModel(
        val context: Context,
        private val session: Session,
        contextName: String,
        private val javaScriptParams: Map<String, Any>
) : JsEngineViewModel() {
    /**
     * Holds the subscription ids returned by the observable so onCleared can unobserve them; it is
     * filled only after the setJsEngine coroutine has called init.
     */
    private val observedIds = arrayListOf<String>()
    var viewObservable: ViewPaymentHistoryViewObservable

    init {
        Logger.tag("MyoViewModel").debug("init")

        libraryContextName = contextName
        viewObservable = ViewPaymentHistoryViewObservable(this)

        initialiseJsEngine {
            setJsEngine()
        }
    }

    private fun setJsEngine() {
        Logger.tag("MyoViewModel").debug("setJsEngine")
        val jsEngine = jsEngine

        // Global functions are registered before the script loads; the other native objects are
        // registered after loading but before init, so init can reach every one of them.
        viewModelScope.launch {
            JSSetup.registerMethods(jsEngine, JSGlobalFunctions(jsEngine))
            val jsContent = loadJavaScriptSource()
            jsEngine.loadScript(jsContent, libraryContextName)
            //add more methods here if you need
            JSSetup.registerMethods(jsEngine, JSDhsNativeFunctions(jsEngine, context, session.remoteConfig, libraryContextName))
            JSSetup.registerMethods(jsEngine, JSCommonFunctions(libraryContextName, context, jsEngine, session.remoteConfig))
            JSSetup.registerMethods(jsEngine, ViewPaymentHistoryCallbacks(this@ViewPaymentHistoryViewModel))
            jsEngine.callMethod(libraryContextName, "init")
            observedIds.addAll(viewObservable.getObservableIds())
        }

    }

    /**
     * Reads jssrc/dist/<libraryContextName>.umd.js on the IO dispatcher; use closes the reader,
     * and with it the asset stream, even if reading fails.
     */
    private suspend fun loadJavaScriptSource(): String {
        return withContext(Dispatchers.IO) {
            val stream = context.assets.open("jssrc/dist/$libraryContextName.umd.js")
            stream.bufferedReader().use {
                it.readText()
            }
        }
    }

    /**
     * Releases every id collected in observedIds; if the setup coroutine never reached that step,
     * the list is empty and nothing is unobserved.
     */
    override fun onCleared() {
        Logger.tag("MyoViewModel").debug("onCleared")
        jsEngine.unObserve(libraryContextName, *observedIds.toTypedArray())
        super.onCleared()
    }

    /**
     * Call a method defined in the [contextName] library/module
     */
    fun callMethod(javaScriptMethodName: String, map: Map<String, Any?>): Any? =
            jsEngine.callMethod(libraryContextName, javaScriptMethodName, jsEngine.toObject(map.toMutableMap()))

    /**
     * Builds the session data together with [javaScriptParams] and a flag telling whether this is the first visit
     */
    suspend fun initSessionData(): Map<String, Any?> {
        return withContext(viewModelScope.coroutineContext) {
            val data = session.asMap().toMutableMap()
            // Entries from javaScriptParams overwrite any session entry with the same key.
            javaScriptParams.forEach { (k, v) -> data[k] = v }
            val dbRepo = DatabaseRepositoryProvider.getRepository()
            val isFirst = dbRepo.fetchUserSessionVariable("vph.isFirstTimeIn")
            // The flag is true only when no value is stored yet; saving "false" makes every later
            // call return false, e.g. first call true, second call false.
            data["isFirstTimeIn"] = isFirst.isEmpty()
            if (isFirst.isEmpty()) {
                dbRepo.saveUserSessionVariable("vph.isFirstTimeIn", "false")
            }
            return@withContext data
        }
    }

    protected fun registerMethod(
            nativeObj: Any,
            nativeMethodName: String,
            vararg parameterTypes: Class<*>
    ): JsMethodRegistration {
        // Binds the registration to this view model's library context name.
        return JsMethodRegistration(libraryContextName, nativeObj, nativeMethodName, *parameterTypes)
    }
}
