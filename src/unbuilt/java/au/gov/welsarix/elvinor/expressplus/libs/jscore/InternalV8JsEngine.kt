/*
 * Runs one V8 runtime behind the JSEngine interface: it loads scripts, converts between Kotlin
 * collections and V8 values, calls and registers functions, and turns JavaScript "observe"
 * subscriptions into updates of Kotlin objects or calls to lambdas. Named global objects are
 * resolved through libraryContextMap, which getOrCreate and internalLoadScript fill, and most
 * methods accept such a name, a V8Object, or null for the global runtime. Public overrides mostly
 * wrap a private internal* method with logging, timing and exception capture, returning a fallback
 * value on failure. Once destroy sets the destroyed flag, V8-touching calls log and return early.
 * A second map keeps named analytics actions so scripts can start, report on and finish them by
 * name.
 */
package au.gov.welsarix.elvinor.expressplus.libs.jscore

import actions.AnalyticsAction
import analytics.Analytics
import android.text.TextUtils
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.JsMethodRegistration
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import bindings.JsMethodBinding
import com.eclipsesource.v8.JavaCallback
import com.eclipsesource.v8.V8
import com.eclipsesource.v8.V8Array
import com.eclipsesource.v8.V8Function
import com.eclipsesource.v8.V8Object
import com.eclipsesource.v8.utils.MemoryManager
import com.eclipsesource.v8.utils.V8ObjectUtils
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.reflect.KMutableProperty
import kotlin.reflect.full.declaredMemberProperties
import kotlin.reflect.jvm.javaType

/**
 * Owns a single V8 runtime for its whole life, so every V8 handle it creates or receives belongs
 * to that runtime and becomes unusable once destroy has released it.
 */
class InternalV8JsEngine : JSEngine {

    companion object {
        private const val TAG = "InternalV8JsEngine"
    }

    /**
     * Created when the engine is constructed and released only in destroy; every isReleased check
     * below tests this instance.
     */
    private val v8Runtime: V8 = V8.createV8Runtime()
    /**
     * The MemoryManager tracks V8 handles created after it, so releasing it in destroy frees those
     * handles before the runtime itself is released.
     */
    private val memoryManager = MemoryManager(v8Runtime)

    /**
     * Kotlin runs initializers in declaration order, so this runs after the runtime and memory
     * manager exist and any handles it creates are tracked by the manager.
     */
    init {
        JsCreateJavaScriptObjects.createJavaScriptObjects(v8Runtime)
    }

    /**
     * Cache from a global object name to the V8Object found or created for it, filled by
     * getOrCreate and internalLoadScript and read by internalHas, callMethod, dispatchAction and
     * getLibraryContext; nothing in this class removes entries.
     */
    private val libraryContextMap = HashMap<String, Any>()

    /**
     * Set in destroy's finally block, so it becomes true even when releasing the runtime throws;
     * checked alongside v8Runtime.isReleased.
     */
    private val destroyed = AtomicBoolean(false)

    /**
     * Only reports an analytics event; the runtime and its script objects already exist from
     * construction.
     */
    override fun create() {
        Analytics.reportEvent("InternalV8JsEngine-create")
    }

    /**
     * Returns indent tab characters, or an empty string for zero or negative values; for example
     * buildIndent(2) is "\t\t" and buildIndent(-1) is "", which logMap relies on at the top level.
     */
    private fun buildIndent(indent: Int): String {

        var indentString = ""

        if (indent < 1) {
            return indentString
        }

        for (i in 0 until indent) {
            indentString += "\t"
        }

        return indentString
    }

    /**
     * Coerces a value coming from JavaScript to the Java type of the Kotlin property it will be
     * stored in, for numbers and strings only. For example, a target Int with value 3.7 gives 3
     * (toInt truncates), and a target Double with "12" gives 12.0. A non-numeric String throws
     * NumberFormatException to the caller. Null is returned unchanged, as is any value whose
     * target type is not Double, Float, Int or String (Boolean, Long, collections).
     */
    private fun ensureTypesAreSame(type: Type, value: Any?): Any? {

        if (value == null) {
            return value
        }

        var result = value

        when (type) {
            Double::class.javaObjectType, Double::class.javaPrimitiveType -> {
                if (result is Int) {
                    result = result.toDouble()
                } else if (result is Float) {
                    result = result.toDouble()
                } else if (result is String) {
                    result = result.toDouble()
                }
            }
            Float::class.javaObjectType, Float::class.javaPrimitiveType -> {
                if (result is Double) {
                    result = result.toFloat()
                } else if (result is Int) {
                    result = result.toFloat()
                } else if (result is String) {
                    result = result.toFloat()
                }
            }
            Int::class.javaObjectType, Int::class.javaPrimitiveType -> {
                if (result is Double) {
                    result = result.toInt()
                } else if (result is Float) {
                    result = result.toInt()
                } else if (result is String) {
                    result = result.toInt()
                }
            }
            // Any non-String value becomes its toString, so 5 becomes "5" and a Map becomes its
            // printed form.
            String::class.java -> {
                if (result !is String) {
                    result = result.toString()
                }
            }
        }

        return result
    }

    /**
     * Maps primitive type names from Method.parameterTypes to Class objects for
     * registerJavaMethod. Any other name goes through Class.forName, which throws for a class it
     * cannot load. "int" maps to the primitive int class, as the other primitives map to
     * primitive classes.
     */
    private fun forName(className: String): Class<out Any>? {
        // Matches Class.name as reported by Method.parameterTypes; names that are not primitives,
        // including array names such as "[Ljava.lang.String;", go to Class.forName, which accepts
        // that form.
        when (className) {
            "double" -> return Double::class.javaPrimitiveType
            "int" -> return Int::class.javaPrimitiveType
            "byte" -> return Byte::class.javaPrimitiveType
            "char" -> return Char::class.javaPrimitiveType
            "long" -> return Long::class.javaPrimitiveType
            "void" -> return Void::class.java
            "float" -> return Float::class.javaPrimitiveType
            "short" -> return Short::class.javaPrimitiveType
            "boolean" -> return Boolean::class.javaPrimitiveType
        }

        return Class.forName(className)
    }

    /**
     * Returns the cached object for a name before checking for release, so a cached entry is still
     * returned after destroy; an uncached name after destroy gives null.
     */
    private fun getOrCreate(jsObj: String): Any? {

        if (libraryContextMap.containsKey(jsObj)) {
            return libraryContextMap[jsObj]
        }

        if (v8Runtime.isReleased || destroyed.get()) {
            Logger.tag(TAG).v("v8Runtime has been released, not getting or creating $jsObj")
            return null
        }

        // Defines the object globally when it does not exist yet and returns it.
        val result = v8Runtime.executeObjectScript("if(typeof $jsObj === \"undefined\") $jsObj={}; $jsObj;")
        // The name is inserted into the script text, so it must be a valid JavaScript identifier
        // or property path; the returned handle is kept in the cache for all later lookups by
        // name.
        libraryContextMap[jsObj] = result

        return result
    }

    /**
     * Rejects anything that is not a V8Array by throwing, which asList turns into an empty list.
     * V8ObjectUtils.toList converts nested arrays and objects into Java lists and maps.
     */
    private fun internalAsList(jsObj: Any?): List<Any> {

        if (jsObj !is V8Array) {
            throw Exception("$jsObj is not a V8 Array")
        }

        if (jsObj.isReleased || destroyed.get()) {
            Logger.tag(TAG).v("asList(): $jsObj has been released")
            return ArrayList()
        }

        return V8ObjectUtils.toList(jsObj as V8Array)
    }

    /**
     * Same contract as internalAsList but for objects, producing a map; a released object yields
     * an empty LinkedHashMap.
     */
    private fun internalAsMap(jsObj: Any?): Map<String, Any> {

        if (jsObj !is V8Object) {
            throw Exception("$jsObj is not a V8 object")
        }

        if (jsObj.isReleased || destroyed.get()) {
            Logger.tag(TAG).v("asMap(): $jsObj has been released")
            return LinkedHashMap()
        }

        return V8ObjectUtils.toMap(jsObj as V8Object)
    }

    /**
     * The asList path goes through the public asList, so a property that is not an array yields an
     * empty list rather than an exception.
     */
    private fun internalGetProperty(jsObj: Any?, name: String, asList: Boolean): Any? {

        if (jsObj !is V8Object) {
            throw Exception("$jsObj is not a v8 object")
        }

        return if (asList) {
            val obj = jsObj.get(name)
            asList(obj)
        } else {
            jsObj.get(name)
        }
    }

    /**
     * A string is looked up in the cache only and never created here, and an unknown name or null
     * falls back to the global runtime, which is itself a V8Object; for example has("missing",
     * "x") tests the global scope. Any other non-V8Object value fails the cast, which has() turns
     * into false.
     */
    private fun internalHas(jsObj: Any?, property: String): Boolean {

        val runtimeContext =
            ((if (jsObj is String) {
                libraryContextMap[jsObj]
            } else {
                jsObj
            }) ?: v8Runtime) as V8Object

        if (runtimeContext.isReleased || destroyed.get()) {
            Logger.tag(TAG).v("has(): runtime has been released")
            return false
        }

        return runtimeContext.contains(property)
    }

    /**
     * Executes the script in global scope, then caches the named global if the script defined it,
     * so later string-based calls resolve to it. The lookup uses the public has and getProperty,
     * which swallow their own exceptions. If the script defines no such global, nothing is cached
     * and string lookups for that name fall back to the global runtime.
     */
    private fun internalLoadScript(fileContent: String, libraryContext: String?) {

        Logger.tag(TAG).d("loadScript $libraryContext")
        if (v8Runtime.isReleased || destroyed.get()) {
            Logger.tag(TAG).v("internalLoadScript called when the v8Runtime has been released.")
            return
        }

        v8Runtime.executeScript(fileContent)

        if (libraryContext != null && has(v8Runtime, libraryContext)) {
            val context = getProperty(v8Runtime, libraryContext) as V8Object
            libraryContextMap[libraryContext] = context
        }
    }

    /**
     * Builds a Java callback that copies fields of the first map argument into mutable properties
     * of callbackSpec.obj, passes it to the context's JavaScript observe(callback, properties[,
     * options]) and returns the identifier that observe gives back. Only properties whose names
     * are keys of callbackSpec.properties are written.
     */
    private fun internalObserve(callbackSpec: JSCallbackSpec): String {

        val callback = JavaCallback { _, parameters ->

            if (v8Runtime.isReleased || destroyed.get()) {
                Logger.tag(TAG).v("internalLoadScript called when the v8Runtime has been released.")
                return@JavaCallback null
            }

            // Arguments are converted to Java values before the array is released, because a
            // released V8Array can no longer be read; the V8Object and V8Array checks below handle
            // any values that stay V8 handles after conversion.
            val result = V8ObjectUtils.toList(parameters) as List<Any>

            parameters.release()

            // A call with no arguments carries nothing to apply and is ignored.
            if (result.isEmpty()) {
                return@JavaCallback null
            }

            val map = result[0]

            if (map is Map<*, *>) {
                try {
                    // declaredMemberProperties lists only properties declared on the object's own
                    // runtime class, and only var properties, the KMutableProperty ones, have
                    // setters to call.
                    val properties = callbackSpec.obj::class.declaredMemberProperties
                    val kMutableProperties = properties.filterIsInstance<KMutableProperty<*>>()

                    for (property in kMutableProperties) {

                        if (!callbackSpec.properties.containsKey(property.name)) {
                            continue
                        }

                        // The conversion sits outside the per-property try below, so a
                        // NumberFormatException here skips the remaining properties and is logged
                        // by the outer catch.
                        var value: Any? =
                            ensureTypesAreSame(
                                property.returnType.javaType,
                                map[property.name])

                        // An undefined JavaScript value becomes null, so the Kotlin property is
                        // cleared rather than given a V8 handle.
                        if (value is V8Object) {
                            if (value.isUndefined) {
                                Logger.tag(TAG).d("result is undefined and hence is being turned to null.")
                                value = null
                            }
                        }

                        try {
                            // A V8Object value is stored as a Map and a V8Array as a List, so the
                            // property's type must accept that; a type mismatch makes the setter
                            // throw, which is logged, and the loop goes on with the next property.
                            property.setter.call(
                                callbackSpec.obj,
                                if (value is V8Object) {
                                    if (value.isUndefined) {
                                        Logger.tag(TAG).d("Setting ${property.name} to undefined")
                                        value
                                    } else {
                                        asMap(value).also {
                                            Logger.tag(TAG).d("Setting ${property.name} to $it")
                                        }
                                    }
                                } else if (value is V8Array) {
                                    asList(value).also {
                                        Logger.tag(TAG).d("Setting ${property.name} to $it")
                                    }
                                } else {
                                    value.also {
                                        Logger.tag(TAG).d("Setting ${property.name} to $it")
                                    }
                                }
                            )
                        } catch (ex: Throwable) {
                            Logger.tag(TAG).e(ex, "Failed to set ${property.name}")
                        }
                    }
                } catch (ex: Throwable) {
                    Logger.tag(TAG).e(ex, "Encountered an exception")
                }
            }

            // Returning null makes the JavaScript caller receive undefined.
            return@JavaCallback null
        }

        // The V8Function wraps the Java callback in this runtime so it can be handed to JavaScript
        // as an ordinary function argument.
        val observeCallback = V8Function(v8Runtime, callback)
        // A string name goes through getOrCreate, so the global is created when absent; because
        // getOrCreate also caches it, the string-based lookup in callMethod then finds it.
        val runtime =
            if (callbackSpec.jsObj is String) {
                getOrCreate(callbackSpec.jsObj)
            } else {
                callbackSpec.jsObj
            }

        val identifier: Any?

        val options = callbackSpec.options

        // Options are appended only when present, so JavaScript observe sees either two or three
        // arguments.
        if (options == null) {
            identifier = callMethod(runtime, "observe", observeCallback, toObject(callbackSpec.properties))
        } else {
            identifier = callMethod(
                runtime, "observe", observeCallback, toObject(callbackSpec.properties),
                toObject(options)
            )
        }

        // If observe returned null, for example because the runtime was released, or returned a
        // non-string, this cast throws; the public observe catches that and returns an empty
        // string.
        return identifier as String
    }

    /**
     * Same subscription pattern as internalObserve, but the whole first-argument map is handed to
     * the Kotlin lambda instead of being copied into object properties.
     */
    private fun internalObserveMap(
        contextName: String,
        javaScriptMapToObserve: HashMap<String, Any>,
        options: HashMap<String, Any>?,
        callback: (Map<*, *>) -> Unit
    ): String {

        val callbackFunction = JavaCallback { _, parameters ->

            if (v8Runtime.isReleased || destroyed.get()) {
                Logger.tag(TAG).v("internalLoadScript called when the v8Runtime has been released.")
                return@JavaCallback null
            }

            val result = V8ObjectUtils.toList(parameters) as List<Any>

            parameters.release()

            if (result.isEmpty()) {
                return@JavaCallback null
            }

            // A first argument that is not a map, such as a number, is ignored.
            val map = result[0] as? Map<*, *> ?: return@JavaCallback null

            try {
                Logger.tag(TAG).d("Calling callback for $javaScriptMapToObserve with:")
                logMap(map)
                // toMutableMap hands the lambda a new map, so changes it makes do not affect the
                // converted map; exceptions from the lambda are logged and not passed back to
                // JavaScript.
                callback(map.toMutableMap())
            } catch (ex: Throwable) {
                Logger.tag(TAG).e(ex, "Failed to call callback for  $javaScriptMapToObserve")
            }

            return@JavaCallback null
        }

        val observeCallback = V8Function(v8Runtime, callbackFunction)
        val runtime = getOrCreate(contextName)

        val identifier: Any?

        if (options == null) {
            identifier = callMethod(
                runtime,
                "observe",
                observeCallback,
                toObject(javaScriptMapToObserve))
        } else {
            identifier = callMethod(
                runtime,
                "observe",
                observeCallback,
                toObject(javaScriptMapToObserve),
                toObject(options))
        }

        return identifier as String
    }

    /**
     * Registers every public method of the target whose name matches, inherited ones included,
     * since Class.methods lists those too; each overload is registered in turn under the same
     * JavaScript name.
     */
    private fun internalRegisterMethod(methodSpec: JSMethodSpec) {

        Logger.tag(TAG).d("registerMethod: ${methodSpec.actualMethodName} as ${methodSpec.jsMethodName}")

        val methods = methodSpec.obj::class.java.methods.filter {
            it.name == methodSpec.actualMethodName
        }

        for (method in methods) {
            // Parameter classes are resolved by name through forName; a class Class.forName cannot
            // load throws, which ends registration of any remaining overloads and is logged by
            // registerMethod.
            val parameterTypes = method.parameterTypes.map {
                forName(it.name)!!
            }.toTypedArray()

            // A null from getOrCreate, returned once the runtime is released, falls back to
            // v8Runtime, and the release check right after then skips the registration.
            val runtimeContext =
                ((if (methodSpec.jsObj is String) {
                    getOrCreate(methodSpec.jsObj)
                } else {
                    methodSpec.jsObj
                }) ?: v8Runtime) as V8Object

            if (runtimeContext.isReleased || destroyed.get()) {
                Logger.tag(TAG).v("runtime has been released, not registering method ${methodSpec.jsMethodName}")
                continue
            }

            runtimeContext.registerJavaMethod(
                methodSpec.obj,
                method.name,
                methodSpec.jsMethodName,
                parameterTypes
            )
        }
    }

    /**
     * Converts a Kotlin list into a V8Array owned by this runtime, with nested lists and maps
     * converted as well.
     */
    private fun internalToArray(list: List<Any>): Any {

        if (v8Runtime.isReleased || destroyed.get()) {
            Logger.tag(TAG).v("toArray(): v8Runtime has been released")
            return emptyList<Any>()
        }

        return V8ObjectUtils.toV8Array(v8Runtime, list)
    }

    /**
     * Converts a Kotlin map into a V8Object in this runtime; observe calls use it to pass property
     * and options maps to JavaScript.
     */
    private fun internalToObject(map: Map<String, Any>): Any {

        if (v8Runtime.isReleased || destroyed.get()) {
            Logger.tag(TAG).v("toObject(): v8Runtime has been released")
            return ""
        }

        return V8ObjectUtils.toV8Object(v8Runtime, map)
    }

    /**
     * Writes one log line per element at a single tab of indent; map elements go through logMap
     * with indent 1, and nested lists are printed with their toString.
     */
    private fun logList(list: List<*>) {

        Logger.tag(TAG).d("[")
        list.forEach {
            if (it is Map<*, *>) {
                logMap(it, indent = 1)
            } else if (it is String) {
                Logger.tag(TAG).d("\t\"$it\"")
            } else {
                Logger.tag(TAG).d("\t$it")
            }
        }
        Logger.tag(TAG).d("]")
    }

    /**
     * Writes a map as nested log lines, with braces at indent - 1 and entries at indent. At the
     * top level (indent 0) the braces have no tabs because buildIndent(-1) is "", and a nested map
     * under key "a" starts a " \"a\" = {" block one level deeper. List values go to logList, which
     * has its own fixed indentation and prints no key.
     */
    private fun logMap(
        map: Map<*, *>,
        parentKey: String = "",
        indent: Int = 0
    ) {

        if (parentKey.isNotBlank()) {
            Logger.tag(TAG).d("${buildIndent(indent - 1)} \"$parentKey\" = {")
        } else {
            Logger.tag(TAG).d("${buildIndent(indent - 1)}{")
        }

        for (key in map.keys) {
            val value =
                if (map[key] is Map<*, *>) {
                    logMap(map[key] as Map<*, *>, key as? String ?: "?", indent = indent + 1)
                    continue
                } else if (map[key] is List<*>) {
                    logList(map[key] as List<*>)
                    continue
                } else if (map[key] is String) {
                    "\"${map[key] as? String ?: ""}\""
                } else {
                    map[key]
                }

            Logger.tag(TAG).d("${buildIndent(indent)}\"$key\" = $value")
        }

        Logger.tag(TAG).d("${buildIndent(indent - 1)}}")
    }

    /**
     * The finally block logs the duration on both the return and the exception path; a non-array
     * or a conversion failure yields an empty list.
     */
    override fun asList(jsObj: Any): List<Any> {

        Logger.tag(TAG).d("asList($jsObj)")
        val start = System.currentTimeMillis()

        try {
            return internalAsList(jsObj)
        } catch (e: Exception) {
            Logger.tag(TAG).e(e, "Encountered an exception while trying to asList($jsObj)")
        } finally {
            val stop = System.currentTimeMillis()
            Logger.tag(TAG).i("asList($jsObj) took ${stop - start} milliseconds")
        }

        return ArrayList()
    }

    /**
     * Like asList but for objects: a non-object or failed conversion yields an empty
     * LinkedHashMap.
     */
    override fun asMap(jsObj: Any?): Map<String, Any> {

        Logger.tag(TAG).d("asMap($jsObj)")
        val start = System.currentTimeMillis()

        try {
            return internalAsMap(jsObj)
        } catch (e: Exception) {
            Logger.tag(TAG).e(e, "Encountered an exception while trying to asMap($jsObj)")
        } finally {
            val stop = System.currentTimeMillis()
            Logger.tag(TAG).i("asMap($jsObj) took ${stop - start} milliseconds")
        }

        return LinkedHashMap()
    }

    /**
     * Calls methodName on the target: a string is looked up in the cache only, and an unknown name
     * or null means the global runtime. All arguments travel in one V8Array, which is released in
     * finally whether or not the call succeeded. A JavaScript error or a target that is not a
     * V8Object is logged and gives null.
     */
    override fun callMethod(jsObj: Any?, methodName: String, vararg args: Any): Any? {

        if (v8Runtime.isReleased || destroyed.get()) {
            Logger.tag(TAG).v("v8Runtime has been released, not calling $methodName()")
            return null
        }

        Logger.tag(TAG).d("callMethod($jsObj, '$methodName', $args)")
        val start = System.currentTimeMillis()
        // With no arguments the parameter array is null, which executeFunction accepts as an empty
        // argument list; for example callMethod("store", "peek", "user") runs store.peek("user")
        // with a one-element array.
        val parameters = if (args.isEmpty()) {
            null
        } else {
            V8ObjectUtils.toV8Array(v8Runtime, args.toList())
        }

        try {
            val runtimeContext =
                ((if (jsObj is String) {
                    libraryContextMap[jsObj]
                } else {
                    jsObj
                }) ?: v8Runtime) as V8Object
            return runtimeContext.executeFunction(methodName, parameters)
        } catch (e: Exception) {
            Logger.tag(TAG).e(e, "Encountered an exception while trying to callMethod($jsObj, '$methodName', $args)")
        } finally {
            parameters?.release()
            val stop = System.currentTimeMillis()
            Logger.tag(TAG).i("callMethod($jsObj, $methodName, $args) took ${stop - start} milliseconds")
        }

        return null
    }

    /**
     * Converts a single value using the same rules as toV8Array by wrapping it in a one-element
     * list and reading back element 0. Unlike most methods here it throws, both after release and
     * on conversion failure, instead of returning a fallback.
     */
    override fun convertToJavaScript(arg: Any): Any {

        if (v8Runtime.isReleased || destroyed.get()) {
            throw Exception("v8Runtime has been released, not converting")
        }

        Logger.tag(TAG).d("convertToJavaScript($arg)")
        val start = System.currentTimeMillis()

        try {
            return V8ObjectUtils.toV8Array(v8Runtime, listOf(arg))[0]
        } catch (e: Exception) {
            throw Exception("Encountered an exception while trying to convertToJavaScript($arg)", e)
        } finally {
            val stop = System.currentTimeMillis()
            Logger.tag(TAG).i("convertToJavaScript($arg) took ${stop - start} milliseconds")
        }
    }

    /**
     * The promise is given this engine so it can work with the same runtime.
     */
    override fun createPromise(resolve: Any?, reject: Any?): JsPromise {
        return JsPromise(this, resolve, reject)
    }

    /**
     * Releases the memory manager before the runtime so the handles it tracks are freed first.
     * Failures are logged, and the destroyed flag and analytics action are completed in finally
     * either way.
     */
    override fun destroy() {

        Logger.tag(TAG).d("destroy")
        val start = System.currentTimeMillis()

        val action = Analytics.startAction("InternalV8JsEngine-destroy")

        try {
            memoryManager.release()
            v8Runtime.release()
        } catch (e: Exception) {
            Logger.tag(TAG).e(e, "Encountered an exception while trying to destroy the V8 engine.")
        } finally {

            destroyed.set(true)

            val stop = System.currentTimeMillis()
            Logger.tag(TAG).i("destroy() took ${stop - start} milliseconds")
            action.leaveAction()
        }
    }

    /**
     * Calls the context's JavaScript dispatchAction with methodName first and all remaining
     * arguments bundled into one array, which is left out when there are none. For example
     * dispatchAction("store", "login", "a", 2) runs store.dispatchAction("login", ["a", 2]). Each
     * call is also timed as an analytics action whose parameters are reported as param0, param1
     * and so on.
     */
    override fun dispatchAction(jsObj: Any?, methodName: String, vararg args: Any?): Any? {

        if (v8Runtime.isReleased || destroyed.get()) {
            Logger.tag(TAG).v("v8Runtime has been released, not dispatching action for $methodName()")
            return null
        }

        // argList is built only for the log line; quoting each argument makes empty and null
        // values visible.
        var argList = "'$methodName'"
        args.forEach {
            argList += ", '$it'"
        }

        Logger.tag(TAG).d("dispatchAction($jsObj, $argList)")

        var analyticsAction = Analytics.startAction("dispatchAction-$methodName")

        // A null argument is reported as the string "null", since toString on a nullable value
        // gives that.
        args.forEachIndexed { index, arg ->
            analyticsAction.reportValue("param$index", arg.toString())
        }

        val start = System.currentTimeMillis()
        val analyticsValues = mutableListOf<Any>(methodName)

        if (args.isNotEmpty()) {
            analyticsValues.add(args.toList())
        }

        val parameters = V8ObjectUtils.toV8Array(v8Runtime, analyticsValues)

        try {
            val runtimeContext =
                ((if (jsObj is String) {
                    libraryContextMap[jsObj]
                } else {
                    jsObj
                }) ?: v8Runtime) as V8Object
            // The JavaScript function name is always dispatchAction; methodName travels as its
            // first argument.
            val result = runtimeContext.executeFunction("dispatchAction", parameters)

            Logger.tag(TAG).d("Result of executing dispatchAction for $methodName is $result")

            return result
        } catch (e: Exception) {
            Logger.tag(TAG).e(e, "Encountered an exception while trying to dispatchAction($jsObj, '$methodName', $args)")
        } finally {
            parameters?.release()
            val stop = System.currentTimeMillis()
            Logger.tag(TAG).i("dispatchAction($jsObj, '$methodName', $args) took ${stop - start} milliseconds")
            analyticsAction.leaveAction()
        }

        return null
    }

    /**
     * The callback must be a V8Function of this runtime, such as a function JavaScript passed into
     * a registered Java method. Arguments are pushed in order, and a failed cast, an unsupported
     * argument type or a JavaScript error is logged with nothing returned.
     */
    override fun executeCallback(callback: Any, vararg args: Any?) {

        if (v8Runtime.isReleased || destroyed.get()) {
            Logger.tag(TAG).v("v8Runtime has been released, not executing function")
            return
        }

        Logger.tag(TAG).d("executeCallback('${callback}')")
        val start = System.currentTimeMillis()

        val parameters = V8Array(v8Runtime)

        try {
            args.forEach {
                parameters.push(it)
            }

            (callback as V8Function).call(null, parameters)
        } catch (e: Exception) {
            Logger.tag(TAG).e(e, "Encountered an exception while trying to executeCallback($callback, $args)")
        } finally {
            parameters.release()
            val stop = System.currentTimeMillis()
            Logger.tag(TAG).i("executeCallback($callback, $args) took ${stop - start} milliseconds")
        }
    }

    /**
     * Reads the cache only, so it returns null for a name that was never created by getOrCreate or
     * cached by loadScript.
     */
    override fun getLibraryContext(libraryContext: String): Any? {
        return libraryContextMap[libraryContext]
    }

    /**
     * Any exception from internalGetProperty, including a target that is not a V8Object, is logged
     * and gives null.
     */
    override fun getProperty(jsObj: Any?, name: String, asList: Boolean): Any? {

        Logger.tag(TAG).d("getProperty($jsObj, '$name', $asList)")
        val start = System.currentTimeMillis()

        try {
            return internalGetProperty(jsObj, name, asList)
        } catch (e: Exception) {
            Logger.tag(TAG).e(e, "Encountered an exception while trying to getProperty($jsObj, '$name', $asList)")
        } finally {
            val stop = System.currentTimeMillis()
            Logger.tag(TAG).i("getProperty($jsObj, $name, $asList) took ${stop - start} milliseconds")
        }

        return null
    }

    override fun getRuntime(): Any? {
        return v8Runtime
    }

    /**
     * Exceptions such as a failed cast to V8Object are logged and reported as false.
     */
    override fun has(jsObj: Any?, property: String): Boolean {

        Logger.tag(TAG).d("has('$property')")
        val start = System.currentTimeMillis()

        try {
            return internalHas(jsObj, property)
        } catch (e: Exception) {
            Logger.tag(TAG).e(e, "Encountered an exception while trying to has('$property')")
        } finally {
            val stop = System.currentTimeMillis()
            Logger.tag(TAG).i("has('$property') took ${stop - start} milliseconds")
        }

        return false
    }

    /**
     * Removing before leaving frees the name for a new action; an unknown name does nothing, and
     * child actions stay registered under their own names.
     */
    override fun leaveAnalyticsAction(actionName: String) {

        Logger.tag(TAG).d("leaveAnalyticsAction('$actionName')")
        val start = System.currentTimeMillis()

        try {
            analyticsActions.remove(actionName)?.leaveAction()
        } finally {
            val stop = System.currentTimeMillis()
            Logger.tag(TAG).i("leaveAnalyticsAction('$actionName') took ${stop - start} milliseconds")
        }
    }

    /**
     * Script errors are logged and swallowed, so the caller is not told of a failure, and in that
     * case no library context is cached.
     */
    override fun loadScript(fileContent: String, libraryContext: String?) {

        Logger.tag(TAG).d("loadScript('$libraryContext')")
        val start = System.currentTimeMillis()

        try {
            internalLoadScript(fileContent, libraryContext)
        } catch (e: Exception) {
            Logger.tag(TAG).e(e, "Encountered an exception while trying to loadScript('$libraryContext').")
        } finally {
            val stop = System.currentTimeMillis()
            Logger.tag(TAG).i("loadScript('$libraryContext') took ${stop - start} milliseconds")
        }
    }

    /**
     * An empty string return signals that the subscription could not be made; the identifier is
     * otherwise whatever JavaScript observe returned.
     */
    override fun observe(callbackSpec: JSCallbackSpec): String {

        callbackSpec.properties.keys.forEach { property ->
            Logger.tag(TAG).i("observe('$property')")
        }
        val start = System.currentTimeMillis()
        var result = ""

        try {
            result = internalObserve(callbackSpec)
            callbackSpec.properties.keys.forEach { property ->
                Logger.tag(TAG).i("observe('$property') = $result")
            }
        } catch (e: Exception) {
            Logger.tag(TAG).e(e, "Encountered an exception while observing")
            callbackSpec.properties.keys.forEach { property ->
                Logger.tag(TAG).e(e, "Encountered an exception while trying to observe('$property')")
            }
        } finally {
            val stop = System.currentTimeMillis()
            callbackSpec.properties.keys.forEach { property ->
                Logger.tag(TAG).i("observe('$property') took ${stop - start} milliseconds")
            }
        }

        return result
    }

    /**
     * Same logging, timing and empty-string fallback as the object-based observe, for lambda
     * subscriptions to a map of properties.
     */
    override fun observeMap(
        contextName: String,
        javaScriptMapToObserve: HashMap<String, Any>,
        options: HashMap<String, Any>?,
        callback: (Map<*, *>) -> Unit
    ): String {

        Logger.tag(TAG).i("observe('$javaScriptMapToObserve')")
        val start = System.currentTimeMillis()
        var result = ""

        try {
            result = internalObserveMap(contextName, javaScriptMapToObserve, options, callback)
            Logger.tag(TAG).i("observe('$javaScriptMapToObserve') = $result")
        } catch (e: Exception) {
            Logger.tag(TAG).e(e, "Encountered an exception while trying to observe('$javaScriptMapToObserve')")
        } finally {
            val stop = System.currentTimeMillis()
            Logger.tag(TAG).i("observe('$javaScriptMapToObserve') took ${stop - start} milliseconds")
        }

        return result
    }

    /**
     * Reads a value through the context's JavaScript peek(name) function, with callMethod's target
     * resolution and null on failure.
     */
    override fun peek(jsObj: Any?, name: String): Any? {
        return callMethod(jsObj, "peek", name)
    }

    /**
     * Named analytics actions shared by the start, child, report and leave methods; storing under
     * an existing name replaces the old entry without leaving it.
     */
    private val analyticsActions = mutableMapOf<String, AnalyticsAction>()

    /**
     * Stores an action that the caller has already started, under the given name, so later report
     * and leave calls can find it.
     */
    override fun registerAction(actionName: String, action: AnalyticsAction) {

        Logger.tag(TAG).d("startAnalyticsAction('$actionName')")
        val start = System.currentTimeMillis()

        try {
            analyticsActions[actionName] = action
        } finally {
            val stop = System.currentTimeMillis()
            Logger.tag(TAG).i("startAnalyticsAction('$actionName') took ${stop - start} milliseconds")
        }
    }

    override fun registerMethod(methodSpec: JSMethodSpec) {

        Logger.tag(TAG).d("registerMethod('${methodSpec.actualMethodName}')")
        val start = System.currentTimeMillis()

        try {
            internalRegisterMethod(methodSpec)
        } catch (e: Exception) {
            Logger.tag(TAG).e(e, "Encountered an exception while trying to registerMethod('${methodSpec.actualMethodName}')")
        } finally {
            val stop = System.currentTimeMillis()
            Logger.tag(TAG).i("registerMethod('${methodSpec.actualMethodName}') took ${stop - start} milliseconds")
        }
    }

    /**
     * Registers each entry in order through the registerMethod overload matching its type; a
     * failure in one entry does not stop the others, since each overload catches and logs its own
     * exceptions.
     */
    override fun registerMethodCollection(callbacks: JsMethodCollection) {
        callbacks.getMethodRegistrations().forEach {
            registerMethod(it)
        }
    }

    /**
     * An action name that was never started does nothing, because of the safe call; the same holds
     * for the event, int and string reporters below.
     */
    override fun reportAnalyticsDoubleValue(actionName: String, valueName: String, value: Double) {

        Logger.tag(TAG).d("reportAnalyticsDoubleValue('$actionName', '$valueName', $value)")
        val start = System.currentTimeMillis()

        try {
            analyticsActions[actionName]?.reportValue(valueName, value)
        } finally {
            val stop = System.currentTimeMillis()
            Logger.tag(TAG).i("reportAnalyticsDoubleValue('$actionName', '$valueName', $value) took ${stop - start} milliseconds")
        }
    }

    override fun reportAnalyticsEvent(actionName: String, eventName: String) {

        Logger.tag(TAG).d("reportAnalyticsEvent('$actionName', '$eventName')")
        val start = System.currentTimeMillis()

        try {
            analyticsActions[actionName]?.reportEvent(eventName)
        } finally {
            val stop = System.currentTimeMillis()
            Logger.tag(TAG).i("reportAnalyticsEvent('$actionName', '$eventName') took ${stop - start} milliseconds")
        }
    }

    override fun reportAnalyticsIntValue(actionName: String, valueName: String, value: Int) {

        Logger.tag(TAG).d("reportAnalyticsIntValue('$actionName', '$valueName', $value)")
        val start = System.currentTimeMillis()

        try {
            analyticsActions[actionName]?.reportValue(valueName, value)
        } finally {
            val stop = System.currentTimeMillis()
            Logger.tag(TAG).i("reportAnalyticsIntValue('$actionName', '$valueName', $value) took ${stop - start} milliseconds")
        }
    }

    override fun reportAnalyticsStringValue(actionName: String, valueName: String, value: String) {

        Logger.tag(TAG).d("reportAnalyticsStringValue('$actionName', '$valueName', '$value')")
        val start = System.currentTimeMillis()

        try {
            analyticsActions[actionName]?.reportValue(valueName, value)
        } finally {
            val stop = System.currentTimeMillis()
            Logger.tag(TAG).i("reportAnalyticsStringValue('$actionName', '$valueName', '$value') took ${stop - start} milliseconds")
        }
    }

    override fun startAnalyticsAction(actionName: String) {

        Logger.tag(TAG).d("startAnalyticsAction('$actionName')")
        val start = System.currentTimeMillis()

        try {
            analyticsActions[actionName] = Analytics.startAction(actionName)
        } finally {
            val stop = System.currentTimeMillis()
            Logger.tag(TAG).i("startAnalyticsAction('$actionName') took ${stop - start} milliseconds")
        }
    }

    /**
     * The child is stored under its own name only when the parent exists; with an unknown parent
     * nothing is created or stored.
     */
    override fun startAnalyticsChildAction(actionName: String, parentActionName: String) {

        Logger.tag(TAG).d("startAnalyticsChildAction('$actionName', '$parentActionName')")
        val start = System.currentTimeMillis()

        try {
            val action = analyticsActions[parentActionName]?.startChildAction(actionName)
            if (action != null) {
                analyticsActions[actionName] = action
            }
        } finally {
            val stop = System.currentTimeMillis()
            Logger.tag(TAG).i("startAnalyticsChildAction('$actionName', '$parentActionName') took ${stop - start} milliseconds")
        }
    }

    /**
     * Wraps internalToArray with logging and timing; a conversion failure gives an empty Kotlin
     * list.
     */
    override fun toArray(list: List<Any>): Any {

        Logger.tag(TAG).d("toArray($list)")
        val start = System.currentTimeMillis()

        try {
            return internalToArray(list)
        } catch (e: Exception) {
            Logger.tag(TAG).e(e, "Encountered an exception while trying to toArray($list)")
        } finally {
            val stop = System.currentTimeMillis()
            Logger.tag(TAG).i("toArray($list) took ${stop - start} milliseconds")
        }

        return emptyList<Any>()
    }

    /**
     * Only the keys are logged, not the values; a conversion failure is logged and does not
     * propagate.
     */
    override fun toObject(map: Map<String, Any>): Any {

        Logger.tag(TAG).d("toObject(${map.keys})")
        val start = System.currentTimeMillis()

        try {
            return internalToObject(map)
        } catch (e: Exception) {
            Logger.tag(TAG).e(e, "Encountered an exception while trying to toObject(${map.keys})")
        } finally {
            val stop = System.currentTimeMillis()
            Logger.tag(TAG).i("toObject(${map.keys}) took ${stop - start} milliseconds")
        }

        return emptyList<Any>()
    }

    /**
     * All identifiers go to JavaScript unobserve in one call as a single array, for example
     * unObserve("store", "a", "b") runs store.unobserve(["a", "b"]); with no identifiers nothing
     * is called.
     */
    override fun unObserve(jsObj: Any?, vararg ids: String) {

        ids.forEach { id ->
            Logger.tag(TAG).i("unobserve($id)")
        }
        val start = System.currentTimeMillis()

        try {
            if (ids.isNotEmpty()) {
                callMethod(jsObj, "unobserve", toArray(ids.asList()))
            }
        } catch (e: Exception) {
            ids.forEach { id ->
                Logger.tag(TAG).d("Encountered an exception while trying to unobserve($id)", e)
            }
        } finally {
            val stop = System.currentTimeMillis()
            ids.forEach { id ->
                Logger.tag(TAG).i("unobserve($id) took ${stop - start} milliseconds")
            }
        }
    }

    /**
     * Subscribes a Kotlin lambda to one named property: the first argument map's value for that
     * name is converted and passed on. The cast to T is unchecked, so a mismatch only shows when
     * the lambda uses the value; exceptions inside the lambda are logged. Here the arguments are
     * converted and released before the release check.
     */
    private fun <T> internalObserve(
        contextName: String,
        javaScriptPropertyToObserve: String,
        options: HashMap<String, Any>?,
        callback: (T) -> Unit
    ): String {

        val callbackFunction = JavaCallback { _, parameters ->

            val result = V8ObjectUtils.toList(parameters) as List<Any>

            parameters.release()

            if (v8Runtime.isReleased || destroyed.get()) {
                return@JavaCallback null
            }

            if (result.isEmpty()) {
                return@JavaCallback null
            }

            // For example, when observing "user" and JavaScript calls the callback with {user:
            // {name: "x"}}, the converted value is already a Java Map and takes the Map branch
            // below.
            val map = result[0] as? Map<String, Any>? ?: return@JavaCallback null
            val resultValue = map[javaScriptPropertyToObserve]

            try {
                if (resultValue is V8Object) {
                    // An undefined value reaches the lambda as null, so T must allow null for such
                    // a subscription.
                    if (resultValue.isUndefined) {
                        Logger.tag(TAG).d("Calling callback for $javaScriptPropertyToObserve with null")
                        callback(null as T)
                    } else {
                        asMap(resultValue).also {
                            Logger.tag(TAG).d("Calling callback for $javaScriptPropertyToObserve with V8Object map:")
                            logMap(it)
                            callback(it as T)
                        }
                    }
                } else if (resultValue is V8Array) {
                    asList(resultValue).also {
                        Logger.tag(TAG).d(
                            "Calling callback for $javaScriptPropertyToObserve with V8Array = $it")
                        callback(it as T)
                    }
                } else if (resultValue is Map<*, *>) {
                    Logger.tag(TAG).d("Calling callback for $javaScriptPropertyToObserve with Map<*, *>:")
                    logMap(resultValue)
                    callback(resultValue as T)
                } else if (resultValue is List<*>) {
                    Logger.tag(TAG).d("Calling callback for $javaScriptPropertyToObserve with List<*>:")
                    logList(resultValue)
                    callback(resultValue as T)
                } else {
                    Logger.tag(TAG).d("Calling callback for $javaScriptPropertyToObserve = $resultValue")
                    callback(resultValue as T)
                }
            } catch (ex: Throwable) {
                Logger.tag(TAG).e(ex, "Failed to call callback for  $javaScriptPropertyToObserve")
            }

            return@JavaCallback null
        }

        val observeCallback = V8Function(v8Runtime, callbackFunction)
        val runtime = getOrCreate(contextName)

        val identifier: Any?

        if (options == null) {
            // The property map pairs the name with itself, for example {"user": "user"}, which is
            // the same shape callers of the other observe methods pass.
            identifier = callMethod(
                runtime,
                "observe",
                observeCallback,
                toObject(mutableMapOf(Pair(javaScriptPropertyToObserve, javaScriptPropertyToObserve))))
        } else {
            identifier = callMethod(
                runtime,
                "observe",
                observeCallback,
                toObject(mutableMapOf(Pair(javaScriptPropertyToObserve, javaScriptPropertyToObserve))),
                toObject(options))
        }

        return identifier as String
    }

    /**
     * A null or empty context registers on the global runtime; any other name goes through
     * getOrCreate, so the global is created when absent. The resolved object is bound together
     * with the registration and handed to the binding-based overload.
     */
    override fun registerMethod(callback: JsMethodRegistration) {

        val registeredContext =
            if (TextUtils.isEmpty(callback.context)) {
                v8Runtime
            } else {
                getOrCreate(callback.context!!) as V8Object?
            }

        if (registeredContext == null || registeredContext.isReleased || destroyed.get()) {
            Logger.tag(TAG).v("registerMethod called when the v8Runtime has been released.")
            return
        }

        internalRegisterMethod(
            JsMethodBinding(
                registeredContext, callback
            )
        )
    }

    /**
     * Registers directly with the binding's own method name, JavaScript name and parameter types,
     * with no reflective lookup; failures are logged.
     */
    private fun internalRegisterMethod(callback: JsMethodBinding) {

        Logger.tag(TAG).d("registerMethod('${callback.methodName}')")
        val start = System.currentTimeMillis()

        try {
            callback.v8Object.registerJavaMethod(
                callback.obj,
                callback.methodName,
                callback.jsMethodName,
                callback.parameterTypes)
        } catch (e: Exception) {
            Logger.tag(TAG).e(e, "Encountered an exception while trying to registerMethod('${callback.methodName}')")
        } finally {
            val stop = System.currentTimeMillis()
            Logger.tag(TAG).i("registerMethod('${callback.methodName}') took ${stop - start} milliseconds")
        }
    }

    /**
     * Wraps the single-property internalObserve with logging and timing, returning an empty string
     * when the subscription fails.
     */
    override fun <T> observe(
        contextName: String,
        javaScriptPropertyToObserve: String,
        options: HashMap<String, Any>?,
        callback: (T) -> Unit
    ): String {

        Logger.tag(TAG).i("observe('$javaScriptPropertyToObserve')")
        val start = System.currentTimeMillis()
        var result = ""

        try {
            result = internalObserve(contextName, javaScriptPropertyToObserve, options, callback)
            Logger.tag(TAG).i("observe('$javaScriptPropertyToObserve') = $result")
        } catch (e: Exception) {
            Logger.tag(TAG).e(e, "Encountered an exception while trying to observe('$javaScriptPropertyToObserve')")
        } finally {
            val stop = System.currentTimeMillis()
            Logger.tag(TAG).i("observe('$javaScriptPropertyToObserve') took ${stop - start} milliseconds")
        }

        return result
    }
}
