/*
 * Hosts one JavaScript engine per library context inside an Android ViewModel. initialiseJsEngine
 * creates the engine on viewModelScope and then runs the caller's injection function. observe,
 * observeItemsInMap, callMethod and dispatchAction each forward to that engine, passing
 * libraryContextName. onCleared reports the ViewModel's lifetime under actionName and destroys the
 * engine if one was created.
 */
package au.gov.welsarix.jscore

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.greenrobot.event.EventBus
import app.core.common.analytics.actions.NotificationPublisher
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.core.common.metrics.events.MetricsReporter
import kotlinx.coroutines.launch

open class JsEngineViewModel (
    var libraryContextName: String = "",
    libraryAnalyticsActionName: String = ""
) : ViewModel() {
    lateinit var jsEngine : JSEngine

    private val actionName : String
    private val startTimestamp = System.currentTimeMillis()

    /**
     * Picks the metrics name from three cases. An explicit action name wins. If it is blank, the
     * context name is used, and if that is blank too, the runtime class's simple name is used. For
     * example, ("lib", "") gives "lib".
     */
    init {
        when {
            libraryAnalyticsActionName.isBlank() && libraryContextName.isNotBlank() -> actionName = libraryContextName
            libraryAnalyticsActionName.isBlank() -> actionName = this::class.java.simpleName
            else -> actionName = libraryAnalyticsActionName
        }
    }

    fun initialiseJsEngine(param: (() -> Unit)) {
        viewModelScope.launch {
            Logger.forTag(libraryContextName).log("Injection initialiseJsEngine")
            val action = NotificationPublisher.getInstance().enterAction("$actionName-jsInitialisation")
            // The engine is assigned before the injection function runs, so injections can use it.
            // Any forwarding call made before this point fails on the uninitialised lateinit
            // property.
            jsEngine = V8JSEngine()
            param() // injection function
            action.leaveAction()
        }
    }

    inline fun <reified T> observe(jsPropertyToObserve : String, options : HashMap<String, Any>? = null, noinline callback : (t : T) -> Unit) : String {
        return jsEngine.observe(libraryContextName, jsPropertyToObserve, options, callback)
    }

    inline fun observeItemsInMap(jsMapToObserve: HashMap<String, Any>, options : HashMap<String, Any>? = null, noinline callback: (Map<*, *>) -> Unit) : String {
        return jsEngine.observeMap(libraryContextName, jsMapToObserve, options, callback)
    }

    fun callMethod(methodName : String, vararg args : Any) : Any? {
        return jsEngine.callMethod(libraryContextName, methodName, *args)
    }

    fun dispatchAction(methodName : String, vararg args : Any) : Any? {
        return jsEngine.dispatchAction(libraryContextName, methodName, *args)
    }

    fun getEventBus(): EventBus {
        return EventBus.getDefault()
    }

    public override fun onCleared() {
        val duration = (System.currentTimeMillis() - startTimestamp).toInt()
        MetricsReporter.report(actionName, "time", duration)

        // This guard skips destroy when the ViewModel is cleared before initialiseJsEngine's
        // coroutine has assigned the engine.
        if (::jsEngine.isInitialized) {
            jsEngine.destroy()
        }
        super.onCleared()
    }
}
