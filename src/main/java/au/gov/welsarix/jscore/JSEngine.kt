/*
 * Declares what a JavaScript runtime wrapper offers native code: creation and teardown, script
 * loading, property observation, native method registration, analytics reporting and conversion
 * between native collections and JavaScript values. JSSetup does all of its registration and
 * observation through this interface alone.
 */
package au.gov.welsarix.jscore

import au.gov.welsarix.jscore.model.JsMethodRegistration
import tracking.AnalyticsAction

interface JSEngine {
    fun getRuntime(): Any?

    fun create()

    fun asMap(jsObj: Any?): Map<String, Any?>

    fun asList(jsObj: Any): List<Any?>

    fun loadScript(fileContent: String, libraryContext: String? = null)

    /**
     * Returns a string id; JSSetup gathers these ids and hands them back to its callers, and
     * unObserve accepts such ids as its vararg.
     */
    fun observe(callbackSpec: JSCallbackSpec): String

    fun <T> observe(contextName: String, javaScriptPropertyToObserve: String, options: HashMap<String, Any>? = null, callback: (T) -> Unit): String

    /**
     * JSGlobalFunctions passes its Long timer id through this and returns the result to script, so
     * the result is the handle JavaScript holds.
     */
    fun convertToJavaScript(arg: Any): Any

    fun observeMap(contextName: String, javaScriptMapToObserve: HashMap<String, Any>, options: HashMap<String, Any>? = null, callback: (Map<*, *>) -> Unit): String

    fun unObserve(jsObj: Any?, vararg ids: String)

    fun getLibraryContext(libraryContext: String): Any?

    fun executeCallback(callback: Any, vararg args: Any?)

    /**
     * JSSetup routes both annotated methods and registration sets through this overload, once
     * context and JavaScript name are resolved.
     */
    fun registerMethod(methodSpec: JSMethodSpec)

    fun registerMethod(callback: JsMethodRegistration)

    fun registerMethodCollection(callbacks: JsMethodCollection)


    fun registerAction(actionName: String, action: AnalyticsAction)


    fun startAnalyticsAction(actionName: String)

    fun startAnalyticsChildAction(actionName: String, parentActionName: String)

    fun leaveAnalyticsAction(actionName: String)

    fun reportAnalyticsEvent(actionName: String, eventName: String)

    fun reportAnalyticsIntValue(actionName: String, valueName: String, value: Int)

    fun reportAnalyticsDoubleValue(actionName: String, valueName: String, value: Double)

    fun reportAnalyticsStringValue(actionName: String, valueName: String, value: String)


    fun has(jsObj: Any?, property: String): Boolean

    fun dispatchAction(jsObj: Any?, methodName: String, vararg args: Any): Any?

    fun getProperty(jsObj: Any?, name: String, asList: Boolean = false): Any?

    fun peek(jsObj: Any?, name: String): Any?

    fun callMethod(jsObj: Any?, methodName: String, vararg args: Any): Any?

    fun toArray(list: List<Any?>): Any

    fun toObject(map: Map<String, Any?>): Any

    fun createPromise(resolve: Any?, reject: Any?): JsPromise


    fun destroy()
}
