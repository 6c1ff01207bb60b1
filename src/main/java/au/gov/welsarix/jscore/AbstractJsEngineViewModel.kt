package au.gov.welsarix.jscore

import androidx.lifecycle.viewModelScope
import au.gov.welsarix.jscore.model.JsMethodRegistration
import kotlinx.coroutines.launch

/**
 * Functionality provided by JsEngineViewModel adapted to a specific JS context path provided in the constructor.
 */
open class AbstractJsEngineViewModel(
    private val jsContextName: String,
    libraryAnalyticsActionName: String = jsContextName
) : JsEngineViewModel(jsContextName, libraryAnalyticsActionName) {

    /**
     * Runs synchronously and returns the JS result; the map is converted to a JS object first.
     */
    fun callMethod(javaScriptMethodName: String, map: Map<String, Any?>): Any? {
        return jsEngine.callMethod(jsContextName, javaScriptMethodName, jsEngine.toObject(map))
    }

    /**
     * Handles taps on a back button by calling the JS context's didSelectBack method.
     */
    open fun didSelectBackCallMethod() {
        // Launched in viewModelScope, so this returns immediately, discards any result and is
        // cancelled if the ViewModel is cleared first.
        viewModelScope.launch { jsEngine.callMethod(jsContextName, "didSelectBack") }
    }

    open fun didSelectBackDispatchAction() {
        viewModelScope.launch { jsEngine.dispatchAction(jsContextName, "didSelectBack") }
    }

    fun dispatchAction(javaScriptMethodName: String): Any? {
        return jsEngine.dispatchAction(jsContextName, javaScriptMethodName)
    }

    fun editFinished(javaScriptMethodName: String, paramString: String): Any? {
        return jsEngine.dispatchAction(jsContextName, javaScriptMethodName, paramString)
    }

    fun observeMap(
        jsMapToObserve: HashMap<String, Any>,
        options: HashMap<String, Any>? = null,
        callback: (Map<*, *>) -> Unit
    ): String {
        return jsEngine.observeMap(jsContextName, jsMapToObserve, options, callback)
    }

    /**
     * The native obj being registered does not have to be in the native context path. If the native method being invoked
     * is in something not related to this jsContextPath then it can be passed here.
     */
    fun registerMethod(
        nativeObj: Any,
        nativeMethodName: String,
        vararg parameterTypes: Class<out Any>
    ): JsMethodRegistration {
        // The registration always uses this view model's jsContextName, even when nativeObj
        // belongs to another context.
        return JsMethodRegistration(
            jsContextName,
            nativeObj,
            nativeMethodName,
            *parameterTypes
        )
    }

    fun unobserve(vararg ids: String) {
        // Asynchronous: the observations may still be active when this returns.
        viewModelScope.launch { jsEngine.unObserve(jsContextName, *ids) }
    }

}
