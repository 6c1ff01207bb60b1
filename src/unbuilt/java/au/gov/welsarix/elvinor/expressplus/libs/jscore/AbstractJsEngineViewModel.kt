/*
 * Wraps the inherited jsEngine so that every call is bound to this view model's contextName, and
 * subclasses never pass the context themselves. Back handlers and unobserve are launched in
 * viewModelScope coroutines. The other calls run directly in the caller and return the engine's
 * result.
 */
package au.gov.welsarix.elvinor.expressplus.libs.jscore

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.JsMethodRegistration
import kotlinx.coroutines.launch

abstract class AbstractJsEngineViewModel(
    application: Application,
    state: SavedStateHandle,
    jsContextName: String,
    libraryAnalyticsActionName: String = jsContextName,
) :
    JsSessionViewModel(application, state, jsContextName, libraryAnalyticsActionName) {

    fun callMethod(
        javaScriptMethodName: String,
        map: Map<String, Any>
    ): Any? {

        // The map is converted with jsEngine.toObject first, and the JS method's return value is
        // passed back unchanged.
        return jsEngine.callMethod(
            contextName,
            javaScriptMethodName,
            jsEngine.toObject(map)
        )
    }

    /**
     * The two didSelectBack variants differ only in calling a method versus dispatching an action
     * with that name.
     */
    open fun didSelectBackCallMethod() {

        viewModelScope.launch {
            jsEngine.callMethod(contextName, "didSelectBack")
        }
    }

    open fun didSelectBackDispatchAction() {

        viewModelScope.launch {
            jsEngine.dispatchAction(contextName, "didSelectBack")
        }
    }

    fun dispatchAction(
        javaScriptMethodName: String
    ) = jsEngine.dispatchAction(contextName, javaScriptMethodName)

    /**
     * paramString is passed as the dispatched action's argument.
     */
    fun editFinished(
        javaScriptMethodName: String,
        paramString: String

    ) = jsEngine.dispatchAction(
        contextName,
        javaScriptMethodName,
        paramString
    )

    fun observeMap(
        jsMapToObserve: HashMap<String, Any>,
        options: HashMap<String, Any>? = null,
        callback: (propertiesArray: Map<*, *>) -> Unit
    ) = jsEngine.observeMap(contextName, jsMapToObserve, options, callback)

    /**
     * Only constructs a registration bound to this context.
     */
    fun registerMethod(
        nativeObj: Any,
        nativeMethodName: String,
        vararg parameterTypes: Class<*>
    ) = JsMethodRegistration(contextName, nativeObj, nativeMethodName, *parameterTypes)

    fun unobserve(vararg ids: String) {

        // viewModelScope cancels this launch if the view model is cleared first.
        viewModelScope.launch {

            jsEngine.unObserve(contextName, *ids)
        }
    }
}
