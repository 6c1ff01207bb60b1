/*
 * Wraps one J2V8 runtime behind the JSEngine interface. Scripts run in its global scope, named
 * JavaScript objects ("library contexts") are cached by name, and Java methods are registered on
 * those objects or on the global object. Java values are converted to V8 values to call JavaScript
 * functions, and results are converted back. The observe variants wrap a JavaCallback in a
 * V8Function and hand it to the context's JavaScript "observe" function; when JavaScript calls it,
 * the first map argument is either written into a Kotlin object's mutable properties or passed to
 * a Kotlin lambda. Most public methods check that the runtime is not released and that destroy()
 * has not run, delegate to a private method, log failures in place of throwing, and log how long
 * the call took. A name-keyed map of tracker actions lets callers start, report on and leave
 * analytics actions.
 */
package au.gov.welsarix.jscore

import android.text.TextUtils

import au.gov.welsarix.jscore.model.JsMethodRegistration

import com.eclipsesource.v8.JavaCallback
import com.eclipsesource.v8.V8
import com.eclipsesource.v8.V8Array
import com.eclipsesource.v8.V8Function
import com.eclipsesource.v8.V8Object
import com.eclipsesource.v8.utils.MemoryManager
import com.eclipsesource.v8.utils.V8ObjectUtils

import app.shared.core.common.tracking.TrackerFactory
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.jscore.model.V8MethodRegistration
import tracking.AnalyticsAction

import java.lang.reflect.Method
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.reflect.KMutableProperty
import kotlin.reflect.full.declaredMemberProperties
import kotlin.reflect.jvm.javaType

/**
 * Every V8Object this class hands out or caches belongs to v8Runtime and becomes unusable once
 * destroy releases that runtime.
 */
class InternalV8JsEngine: JSEngine {

	/**
	 * Created eagerly at construction. The runtime is itself the global V8Object, which is why
	 * fallbacks to v8Runtime can be cast to V8Object throughout.
	 */
	private val v8Runtime: V8 = V8.createV8Runtime()
	/**
	 * Created right after the runtime, so it tracks the V8 handles created afterwards (cached
	 * contexts, V8Functions, converted arrays and objects), and destroy can release them in one
	 * call.
	 */
	private val memoryManager = MemoryManager(v8Runtime)
	/**
	 * Maps a global name to its V8Object. Entries are added by getOrCreate and internalLoadScript
	 * and never removed, so cached handles remain in the map after destroy.
	 */
	private val libraryContextMap = hashMapOf<String, Any>()
	/**
	 * Set by destroy even when releasing fails, so the guards do not depend on isReleased alone.
	 */
	private val destroyed = AtomicBoolean(false)
	/**
	 * Keyed by action name. Storing a new action under an existing name replaces the earlier one
	 * without leaving it.
	 */
	private val analyticsActions = mutableMapOf<String, AnalyticsAction>()


	init {

		// Runs once per runtime, before any script can be loaded or any method registered.
		JsCreateJavaScriptObjects.createJavaScriptObjects(v8Runtime)
	}

	companion object {
		private const val TAG = "InternalV8JsEngine"
	}

	/**
	 * Returns indent tab characters. Zero or a negative count gives an empty string, which logMap
	 * relies on when it passes indent - 1 at the top level (0 - 1 = -1).
	 */
	private fun buildIndent(indent: Int): String {

		var result = ""

		if (indent < 1) return result

		for (i in 0 until indent) {

			result += "\t"
		}

		return result
	}

	/**
	 * Coerces a value that came from JavaScript to the Java type of the property that will receive
	 * it. For example, an Int property receiving 3.7 gets 3 (toInt truncates), and "12" gets 12. A
	 * non-numeric string throws NumberFormatException. In internalObserve this is outside the
	 * per-property try, so the outer try catches it and the remaining properties are skipped.
	 */
	private fun ensureTypesAreSame(type: Type, newValue: Any?): Any? {

		// A null value passes through unchanged for every target type.
		newValue ?: return newValue

		return when(type) {

			// Both the boxed and the primitive class are checked because a nullable Kotlin Int
			// maps to Integer and a non-null one maps to int.
			Int::class.javaObjectType, Int::class.javaPrimitiveType -> {

				when (newValue) {

					is Double -> newValue.toInt()
					is Float -> newValue.toInt()
					is String -> newValue.toInt()
					else -> newValue
				}
			}

			Double::class.javaObjectType, Double::class.javaPrimitiveType -> {

				when (newValue) {

					is Float -> newValue.toDouble()
					is Int -> newValue.toDouble()
					is String -> newValue.toDouble()
					else -> newValue
				}
			}

			Float::class.javaObjectType, Float::class.javaPrimitiveType -> {

				when (newValue) {

					is Double -> newValue.toFloat()
					is Int -> newValue.toFloat()
					is String -> newValue.toFloat()
					else -> newValue
				}
			}

			// Any non-String value becomes its toString, so 5 becomes "5" and a Double 5.0 becomes
			// "5.0".
			String::class.java -> {

				newValue as? String ?: newValue.toString()
			}

			else -> {

				// Other types, such as Boolean, Long and collections, pass unchanged. A mismatch
				// then surfaces when the setter is called, where it is caught and logged.
				newValue
			}
		}
	}

	/**
	 * Class.forName cannot resolve primitive type names such as "int", so they are mapped here.
	 * "int" and the other primitives resolve to their primitive classes.
	 */
	private fun forName(className: String): Class<*> = when(className) {

		"boolean" -> Boolean::class.javaPrimitiveType!!
		"byte" -> Byte::class.javaPrimitiveType!!
		"char" -> Char::class.javaPrimitiveType!!
		"short" -> Short::class.javaPrimitiveType!!
		"int" -> Int::class.javaPrimitiveType!!
		"long" -> Long::class.javaPrimitiveType!!
		"float" -> Float::class.javaPrimitiveType!!
		"double" -> Double::class.javaPrimitiveType!!
		"void" -> Void::class.javaObjectType
		else -> Class.forName(className)
	}

	/**
	 * Returns the cached V8Object for a global name, or evaluates a script that assigns an empty
	 * object if the name is undefined and then yields it. jsObj is pasted into the script
	 * verbatim, so it must be valid JavaScript. For "foo" the script is if(typeof foo ===
	 * "undefined") foo={}; foo; and its last expression is the result. The cached handle is
	 * shared, so callers must not release it.
	 */
	private fun getOrCreate(jsObj: String): Any? {

		if (libraryContextMap.containsKey(jsObj)) {

			return libraryContextMap[jsObj]

		} else if (!v8Runtime.isReleased && !destroyed.get()) {

			val code = "if(typeof $jsObj === \"undefined\") $jsObj={}; $jsObj;"

			val map = v8Runtime.executeObjectScript(code) as V8Object

			libraryContextMap[jsObj] = map

			return map
		}

		// Reached only when the name is not cached and the runtime is released or destroyed.
		Logger.tag(TAG).warn("v8Runtime has been released, not getting or creating $jsObj")
		return null
	}

	/**
	 * V8ObjectUtils.toList copies the array into a Java list, turning nested arrays and objects
	 * into Lists and Maps. It does not release the source array. A non-array throws, which the
	 * asList wrapper turns into an empty list.
	 */
	@Suppress("UNCHECKED_CAST")
	private fun internalAsList(jsObj: Any?): List<Any?> {

		if (jsObj !is V8Array) throw Exception("$jsObj is not a V8 Array")

		if (!jsObj.isReleased && !destroyed.get()) {
		
			return V8ObjectUtils.toList(jsObj)
		}

		Logger.tag(TAG).warn("asList(): $jsObj has been released")
		return arrayListOf()
	}

	/**
	 * Same pattern as internalAsList, but for objects: toMap copies the properties into a Java
	 * map. A null or non-object argument throws, which the asMap wrapper turns into an empty map.
	 */
	@Suppress("UNCHECKED_CAST")
	private fun internalAsMap(jsObj: Any?): Map<String, Any?> {

		if (jsObj !is V8Object) throw Exception("$jsObj is not a V8 object")

		if (!jsObj.isReleased && !destroyed.get()) {
		
			return V8ObjectUtils.toMap(jsObj)
		}

		Logger.tag(TAG).warn("asMap(): $jsObj has been released")
		return mutableMapOf()
	}

	/**
	 * With asList set, the value goes through the public asList, so a property that is not an
	 * array yields a logged empty list instead of an exception. Otherwise the raw get result is
	 * returned, and any V8Object in it is a new handle.
	 */
	private fun internalGetProperty(jsObj: Any?, name: String, asList: Boolean): Any? {

		if (jsObj !is V8Object) {

			throw Exception("$jsObj is not a v8 object")

		} else if (asList) {

			return asList(jsObj.get(name))

		} else {

			return jsObj.get(name)
		}
	}

	/**
	 * A String names a cached context but is never created here. An unknown name or a null jsObj
	 * falls back to the global object. Any other non-V8Object type fails the cast and is reported
	 * by has as false.
	 */
	private fun internalHas(jsObj: Any?, property: String): Boolean {

		val runtime = (if (jsObj is String) libraryContextMap[jsObj] else jsObj) ?: v8Runtime

		if (!(runtime as V8Object).isReleased && !destroyed.get()) {

			return runtime.contains(property)

		} else {

			Logger.tag(TAG).warn("has(): runtime has been released")
			return false
		}
	}

	/**
	 * Runs the script in global scope. Then, if libraryContext names a global that the script
	 * defined, a handle to it is cached, replacing any earlier entry. If that name is absent,
	 * nothing is cached, and a later getOrCreate creates an empty object under it. Script errors
	 * propagate to loadScript.
	 */
	private fun internalLoadScript(fileContent: String, libraryContext: String?) {

		Logger.tag(TAG).debug("loadScript $libraryContext")

		v8Runtime.executeScript(fileContent)

		if (libraryContext != null && has(v8Runtime, libraryContext)) {

			libraryContextMap[libraryContext] = getProperty(v8Runtime, libraryContext) as V8Object
		}
	}

	private fun internalObserve(callbackSpec: JSCallbackSpec): String {

		// When JavaScript invokes this callback, it copies values from the first argument's map
		// into the var properties of callbackSpec.obj whose names are keys in
		// callbackSpec.properties. toList copies the arguments before they are released, so
		// releasing them immediately is possible.
		val callback = JavaCallback { v8Object, parameters ->

			val params = V8ObjectUtils.toList(parameters)

			parameters.release()

			if (params.isNotEmpty()) {

				val firstParam = params[0]

				if (firstParam is Map<*,*>) {

					try {

						// declaredMemberProperties covers only properties declared on the object's
						// own class, not inherited ones. Only var properties (KMutableProperty)
						// can be set.
						for (property in callbackSpec.obj::class.declaredMemberProperties.asSequence().filterIsInstance<KMutableProperty<*>>().iterator()) {

							// A listed property missing from the change map reads as null and is
							// set to null. For a non-null property type the setter throws, and
							// that failure is logged per property.
							if (callbackSpec.properties.containsKey(property.name)) {

								var result = ensureTypesAreSame(property.returnType.javaType, firstParam[property.name])

								// toList represents JavaScript undefined as an undefined V8Object.
								// Mapping it to null lets the setter receive a Kotlin null.
								if (result is V8Object && result.isUndefined) {

									Logger.tag(TAG).debug("result is undefined and hence is being turned to null.")

									result = null
								}

								try {

									// The setter is called by reflection. V8Object values become
									// maps and V8Array values become lists before assignment, and
									// other values are assigned as they are.
									property.setter.call(callbackSpec.obj, when (result) {

										is V8Object -> when (result.isUndefined) {

											true -> {

												Logger.tag(TAG).debug("Setting ${property.name} to undefined")

												result
											}

											else -> asMap(result).also { Logger.tag(TAG).debug("Setting ${property.name} to $it") }
										}

										is V8Array -> asList(result).also { Logger.tag(TAG).debug("Setting ${property.name} to $it") }

										else -> {

											Logger.tag(TAG).debug("Setting ${property.name} to $result")

											result
										}
									})

								} catch (e: Throwable) {

									// A failure on one property is logged, and the loop goes on to
									// the next property.
									Logger.tag(TAG).error(e, "Failed to set ${property.name}")
								}
							}
						}

					} catch (e: Throwable) {

						Logger.tag(TAG).error(e, "Encountered an exception")
					}
				}
			}

			// A JavaCallback returning null gives the JavaScript caller undefined.
			null
		}

		// The function is created through v8Runtime, so memoryManager tracks it and releases it on
		// destroy.
		val function = V8Function(v8Runtime, callback)

		var jsObj: Any? = callbackSpec.jsObj

		// A String names a context to fetch or create. Any other value is used as given, and a
		// null target makes callMethod use the global object.
		if (jsObj != null && jsObj is String) jsObj = getOrCreate(jsObj)

		// options only decides whether observe gets a third argument. If callMethod returns null,
		// the cast to String throws, and observe logs the exception and returns an empty string.
		return when (callbackSpec.options == null) {

			true -> callMethod(jsObj, "observe", function, toObject(callbackSpec.properties)) as String

			false -> callMethod(jsObj, "observe", function, toObject(callbackSpec.properties), toObject(callbackSpec.options)) as String
		}
	}

	/**
	 * Observes a map of properties of an object in the Javascript engine.
	 *
	 * @param	contextName The name of the context in the Javascript engine that
	 * 			should be observed.
	 *
	 * @param	javaScriptMapToObserve The properties to observe, passed to the
	 * 			JavaScript observe call.
	 *
	 * @param	options Options passed to the JavaScript observe call, if any.
	 *
	 * @param	callback A callback to be executed when an observed value changes.
	 *
	 * @return	The identifier returned by the JavaScript observe call.
	 */
	private fun internalObserveMap(contextName: String, javaScriptMapToObserve: HashMap<String, Any>, options: HashMap<String, Any>?,
								   callback: (Map<*, *>) -> Unit): String {

		// Set up the Java reverse callback
		val javaCallback = JavaCallback { v8Object, arguments ->

			// Get the return argument
			val parameters = V8ObjectUtils.toList(arguments)

			// Release the V8 Array
			arguments.release()

			// Get the actual parameter
			if (parameters.isEmpty()) {

				null

			} else {

				// Only the first argument is used. A non-map first argument is ignored.
				val parameter = parameters[0]

				// Try to call the callback with our retrieved result.
				(parameter as? Map<*, *>)?.let {

					try {

						Logger.tag(TAG).debug("Calling callback for $javaScriptMapToObserve with:")
						logMap(it)
						// The callback receives a mutable copy of the map, so changing it does not
						// affect the list converted from the arguments.
						callback(it.toMutableMap())

					} catch (e: Throwable) {

						Logger.tag(TAG).error(e, "Failed to call callback for  $javaScriptMapToObserve")
					}
				}
            	return@JavaCallback null
			}
		}

		val v8CallbackFunction = V8Function(v8Runtime, javaCallback)

		// Both branches create or fetch the context the same way. options only adds a third
		// argument to observe.
		return when (options == null) {

			true -> {
				// Get or create the js object we want to observe.
				val jsObj: Any? = getOrCreate(contextName)
				// Call observe on the object we want to observe.
				callMethod(jsObj, "observe", v8CallbackFunction, toObject(javaScriptMapToObserve)) as String
			}
			false -> {
				// Get or create the js object we want to observe.
				val jsObj: Any? = getOrCreate(contextName)
				// Call observe on the object we want to observe.
				callMethod(jsObj, "observe", v8CallbackFunction, toObject(javaScriptMapToObserve), toObject(options)) as String
			}
		}
	}

	private fun internalRegisterMethod(methodSpec: JSMethodSpec) {

		Logger.tag(TAG).debug("registerMethod: ${methodSpec.actualMethodName} as ${methodSpec.jsMethodName}")

		// Class.methods returns public methods, including inherited ones, in no set order. Every
		// overload with this name is registered in turn under the same JavaScript name, fewest
		// parameters first (Android's order), so the one with the most parameters answers the name.
		methodSpec.obj.javaClass.methods.filter { it: Method -> it.name == methodSpec.actualMethodName }.sortedBy { it.parameterCount }.forEach { method: Method ->

			val clazzes = method.parameterTypes.map { it: Class<*> -> forName(it.name) }.toTypedArray()

			// The target is resolved once per overload. After the first overload, getOrCreate
			// returns the cached handle.
			var jsObj: Any? = methodSpec.jsObj

			if (jsObj != null && jsObj is String) jsObj = getOrCreate(jsObj)

			val runtime = jsObj ?: v8Runtime

			// A jsObj that is neither a String nor a V8Object fails this cast. registerMethod
			// catches the failure, and the remaining overloads are not registered.
			if (!(runtime as V8Object).isReleased && !destroyed.get()) {

				// J2V8 converts JavaScript arguments to the given parameter classes when the
				// registered function is called.
				runtime.registerJavaMethod(methodSpec.obj, method.name, methodSpec.jsMethodName, clazzes)

			} else {

				Logger.tag(TAG).warn("runtime has been released, not registering method ${methodSpec.jsMethodName}")
			}
		}
	}

	/**
	 * Returns a new V8Array owned by the caller, who must release it, as unObserve does. On a
	 * released runtime it returns an empty Kotlin list instead.
	 */
	private fun internalToArray(list: List<Any?>): Any {

		if (!v8Runtime.isReleased && !destroyed.get()) {

			return V8ObjectUtils.toV8Array(v8Runtime, list)
		}

		Logger.tag(TAG).warn("toArray(): v8Runtime has been released")
		return listOf<Any>()
	}

	/**
	 * Returns a new V8Object owned by the caller. Maps and Lists nested in the values become
	 * nested JavaScript objects and arrays.
	 */
	private fun internalToObject(map: Map<String, Any?>): Any {

		if (!v8Runtime.isReleased && !destroyed.get()) {

			return V8ObjectUtils.toV8Object(v8Runtime, map)

		}

		Logger.tag(TAG).warn("toObject(): v8Runtime has been released")
		return ""
	}

	/**
	 * Prints one log line per element, and maps are printed through logMap at indent 1. Nested
	 * lists inside elements are printed with their toString.
	 */
	private fun logList(list: List<Any?>) {

		Logger.tag(TAG).debug("[")

		list.forEach {
			when(it) {
				is Map<*, *> -> { logMap(it,"",1) }
				is String -> {
					Logger.tag(TAG).debug("\t\"$it\"")
				}
				else -> {
					Logger.tag(TAG).debug("\t$it")
				}
			}

		}

		Logger.tag(TAG).debug("]")
	}

	/**
	 * Prints the map recursively. The header and closing lines use indent - 1 tabs, and entries
	 * use indent tabs. At the top level (indent 0) the header is just "{". A nested map under key
	 * "a" is printed at indent 1: its header is "a" = { with no tab, and its entries get one tab.
	 * Lists are handed to logList without their key.
	 */
	private fun logMap(map: Map<*,*>, parentKey: String = "", indent: Int = 0) {

		if (parentKey.isNotBlank())  {

			Logger.tag(TAG).debug("${buildIndent(indent - 1)} \"$parentKey\" = {")

		} else {

			Logger.tag(TAG).debug("${buildIndent(indent - 1)}{")
		}

		map.keys.forEach {

			when(val value = map[it]) {

				is Map<*,*> -> { logMap(value, it as? String ?: "?", indent + 1) }

				is List<*> -> { logList(value) }

				else -> {

					val displayValue = if  (value is String) "\"$value\"" else value

					Logger.tag(TAG).debug("${buildIndent(indent)}\"$it\" = $displayValue")
				}
			}
		}

		Logger.tag(TAG).debug("${buildIndent(indent - 1)}}")
	}

	/**
	 * Conversion errors give an empty list. The finally block logs the duration on both paths.
	 */
	override fun asList(jsObj: Any): List<Any?> {

		Logger.tag(TAG).debug("asList($jsObj)")

		val start = System.currentTimeMillis()

		return try {

			internalAsList(jsObj)

		} catch (e:Exception) {

			Logger.tag(TAG).error(e, "Encountered an exception while trying to asList($jsObj)")
			arrayListOf()

		} finally {

			val duration = System.currentTimeMillis() - start

			Logger.tag(TAG).info("asList($jsObj) took $duration milliseconds")
		}
	}

	/**
	 * A null or non-object argument throws inside internalAsMap and comes back as an empty map.
	 */
	override fun asMap(jsObj: Any?): Map<String, Any?> {

		Logger.tag(TAG).debug("asMap($jsObj)")

		val start = System.currentTimeMillis()

		return try {

			internalAsMap(jsObj)

		} catch (e:Exception) {

			Logger.tag(TAG).error(e, "Encountered an exception while trying to asMap($jsObj)")
			mutableMapOf()

		} finally {

			val duration = System.currentTimeMillis() - start

			Logger.tag(TAG).info("asMap($jsObj) took $duration milliseconds")
		}
	}

	/**
	 * A String target is looked up only in the cache and never created. An unknown name or a null
	 * target makes the function run on the global object. Primitive results come back as Java
	 * values, and object results as new V8Object handles.
	 */
	override fun callMethod(jsObj: Any?, methodName: String, vararg args: Any): Any? {

		if (!v8Runtime.isReleased && !destroyed.get()) {

			Logger.tag(TAG).debug("callMethod($jsObj, '$methodName', $args)")

			val start = System.currentTimeMillis()

			// With no arguments, null is passed, so the JavaScript function is called without
			// arguments.
			val params = when (args.isEmpty()) {

				true -> null

				// Each argument is converted by toV8Array. V8 values such as the observe
				// V8Function are passed through, and Maps and Lists become new JavaScript objects
				// and arrays.
				false -> V8ObjectUtils.toV8Array(v8Runtime, args.copyOf().toList())
			}

			return try {

				val runtime = (if (jsObj is String) libraryContextMap[jsObj] else jsObj) ?: v8Runtime

				(runtime as V8Object).executeFunction(methodName, params)

			} catch (e: Exception) {

				Logger.tag(TAG).error(e, "Encountered an exception while trying to callMethod($jsObj, '$methodName', $args)")
                // The finally block still runs on this return, so the argument array is released
                // and the duration logged.
                return null
			} finally {

				params?.release()

				val duration = System.currentTimeMillis() - start

				Logger.tag(TAG).info("callMethod($jsObj, $methodName, $args) took $duration milliseconds")
			}

		}

		// Reached only when the runtime is released or destroyed.
		Logger.tag(TAG).warn("v8Runtime has been released, not calling $methodName()")
		return null
	}

	/**
	 * Converts one Java value by wrapping it in a one-element array and reading element 0 back.
	 * Unlike the other wrappers, it rethrows failures wrapped in an Exception, and it throws
	 * before timing starts when the runtime is released.
	 */
	override fun convertToJavaScript(arg: Any): Any {

		if (v8Runtime.isReleased || destroyed.get()) throw Exception("v8Runtime has been released, not converting")

		Logger.tag(TAG).debug("convertToJavaScript($arg)")

		val start = System.currentTimeMillis()

		return try {

			val array = V8ObjectUtils.toV8Array(v8Runtime, listOf(arg))

			try {

				array[0]

			} finally {

				// The array is released whether or not reading element 0 succeeded. The element
				// read from it is a separate handle.
				array.release()
			}

		} catch (e: Exception) {

			throw Exception("Encountered an exception while trying to convertToJavaScript($arg)", e)

		} finally {

			val duration = System.currentTimeMillis() - start

			Logger.tag(TAG).info("convertToJavaScript($arg) took $duration milliseconds")
		}
	}

	/**
	 * Only records a tracker action. The runtime already exists from construction.
	 */
	override fun create() {

		TrackerFactory.getTracker().enterAction("create").leaveAction()
	}

	override fun createPromise(resolve: Any?, reject: Any?): JsPromise {

		return JsPromise(this, resolve, reject)
	}

	/**
	 * Releases tracked handles before the runtime, so the runtime has no outstanding handles from
	 * this class when it is released. Errors are logged and not rethrown.
	 */
	override fun destroy() {

		Logger.tag(TAG).debug("destroy")

		val start = System.currentTimeMillis()

		val action = TrackerFactory.getTracker().enterAction("destroy")

		try {

			memoryManager.release()

			v8Runtime.release()

		} catch (e: Exception) {

			Logger.tag(TAG).error(e, "Encountered an exception while trying to destroy the V8 engine.")

		} finally {

			// Set in finally, so the guards treat the engine as destroyed even after a failed
			// release.
			destroyed.set(true)

			val duration = System.currentTimeMillis() - start

			Logger.tag(TAG).info("destroy() took $duration milliseconds")

			action.leaveAction()
		}
	}

	/**
	 * Calls the target's JavaScript dispatchAction with the method name and, if there are
	 * arguments, one array holding all of them. For example, args "a" and 2 give
	 * dispatchAction("login", ["a", 2]), and no args give dispatchAction("login").
	 */
	override fun dispatchAction(jsObj: Any?, methodName: String, vararg args: Any): Any? {

		if (!v8Runtime.isReleased && !destroyed.get()) {

			val printArgs = StringBuilder("'$methodName'").also {

				args.forEach { arg ->

					it.append(", '$arg'")
				}
			}

			Logger.tag(TAG).debug("dispatchAction($jsObj, $printArgs)")

			// One tracker action per call records each argument's toString as param0, param1 and
			// so on.
			val action = TrackerFactory.getTracker().enterAction("dispatchAction-$methodName")

			args.forEachIndexed { index, arg ->

				action.reportValue("param$index", arg.toString())
			}

			val start = System.currentTimeMillis()

			val params = mutableListOf<Any?>(methodName)

			args.let { a ->

				if (a.isNotEmpty()) params.add(a.toList())
			}

			val result = V8ObjectUtils.toV8Array(v8Runtime, params)

			return try {

				val runtime = (if (jsObj is String) libraryContextMap[jsObj] else jsObj) ?: v8Runtime

				val r = (runtime as V8Object).executeFunction("dispatchAction", result)

				Logger.tag(TAG).debug("Result of executing dispatchAction for $methodName is $r")

				r

			} catch (e: Exception) {

				Logger.tag(TAG).error(e, "Encountered an exception while trying to dispatchAction($jsObj, '$methodName', $args)")

				null

			} finally {

				// The tracker action is left here on every path that reaches the try, including
				// failures.
				result?.release()

				val duration = System.currentTimeMillis() - start

				Logger.tag(TAG).info("dispatchAction($jsObj, '$methodName', $args) took $duration milliseconds")

				action.leaveAction()
			}
		}

		Logger.tag(TAG).warn("v8Runtime has been released, not dispatching action for $methodName()")
		return null
	}

	/**
	 * callback must be a V8Function, such as one JavaScript passed into a registered Java method.
	 * Otherwise the cast fails and the failure is logged.
	 */
	override fun executeCallback(callback: Any, vararg args: Any?) {

		if (!v8Runtime.isReleased && !destroyed.get()) {

			Logger.tag(TAG).debug("executeCallback('$callback')")

			val start = System.currentTimeMillis()

			val array = V8Array(v8Runtime)

			try {

				// Arguments are pushed one at a time and are not converted by V8ObjectUtils as in
				// callMethod.
				args.forEach { array.push(it) }

				(callback as V8Function).call(null, array)

			} catch (e: Exception) {

				Logger.tag(TAG).error(e, "Encountered an exception while trying to executeCallback($callback, $args)")

			} finally {

				array.release()

				val duration = System.currentTimeMillis() - start

				Logger.tag(TAG).info("executeCallback($callback, $args) took $duration milliseconds")
			}

		} else {

			Logger.tag(TAG).warn("v8Runtime has been released, not executing function")
		}
	}

	/**
	 * Reads only the cache. It never creates a context, and it returns null for an unknown name.
	 */
	override fun getLibraryContext(libraryContext: String): Any? {

		return libraryContextMap[libraryContext]
	}

	override fun getProperty(jsObj: Any?, name: String, asList: Boolean): Any? {

		Logger.tag(TAG).debug("getProperty($jsObj, '$name', $asList)")

		val start = System.currentTimeMillis()

		return try {

			internalGetProperty(jsObj, name, asList)

		} catch (e: Exception) {

			Logger.tag(TAG).error(e, "Encountered an exception while trying to getProperty($jsObj, '$name', $asList)")

			null

		} finally {

			val duration = System.currentTimeMillis() - start

			Logger.tag(TAG).info("getProperty($jsObj, $name, $asList) took $duration milliseconds")
		}
	}

	/**
	 * Returns the same runtime even after destroy, when it is released.
	 */
	override fun getRuntime(): Any? {

		return v8Runtime
	}

	/**
	 * A null jsObj checks the global object. Failures are reported as false.
	 */
	override fun has(jsObj: Any?, property: String): Boolean {

		Logger.tag(TAG).debug("has('$property')")

		val start = System.currentTimeMillis()

		return try {

			internalHas(jsObj, property)

		} catch (e: Exception) {

			Logger.tag(TAG).error(e, "Encountered an exception while trying to has('$property')")

			false

		} finally {

			val duration = System.currentTimeMillis() - start

			Logger.tag(TAG).info("has('$property') took $duration milliseconds")
		}
	}

	/**
	 * The action is removed before it is left, so a second call with the same name does nothing.
	 * Unknown names are ignored.
	 */
	override fun leaveAnalyticsAction(actionName: String) {

		Logger.tag(TAG).debug("leaveAnalyticsAction('$actionName')")

		val start = System.currentTimeMillis()

		try {

			analyticsActions.remove(actionName)?.leaveAction()

		} finally {

			val duration = System.currentTimeMillis() - start

			Logger.tag(TAG).info("leaveAnalyticsAction('$actionName') took $duration milliseconds")
		}
	}

	/**
	 * A failing script is logged and not rethrown, so its context may be left uncached.
	 */
	override fun loadScript(fileContent: String, libraryContext: String?) {

		Logger.tag(TAG).debug("loadScript('$libraryContext')")

		val start = System.currentTimeMillis()

		try {

			internalLoadScript(fileContent, libraryContext)

		} catch (e: Exception) {

			Logger.tag(TAG).error(e, "Encountered an exception while trying to loadScript('$libraryContext').")

		} finally {

			val duration = System.currentTimeMillis() - start

			Logger.tag(TAG).info("loadScript('$libraryContext') took $duration milliseconds")
		}
	}

	/**
	 * Exceptions are logged and an empty string is returned. Other Throwables are rethrown only
	 * after the duration is logged, and so is any Throwable raised while logging the exception.
	 */
	override fun observe(callbackSpec: JSCallbackSpec): String {

		callbackSpec.properties.keys.forEach { Logger.tag(TAG).debug("observe('$it')") }

		val start = System.currentTimeMillis()

		var result = ""

		var thrown: Throwable? = null

		var exception: Exception? = null

		try {

			result = internalObserve(callbackSpec)

			try {

				callbackSpec.properties.keys.forEach { Logger.tag(TAG).debug("observe('$it') = $result") }

			} catch (e: Exception) {

				exception = e
			}

		} catch (e: Exception) {

			exception = e

		} catch (t: Throwable) {

			thrown = t
		}

		// The exception is logged only when no Throwable is pending.
		if (thrown == null && exception != null) {

			try {

				Logger.tag(TAG).error(exception, "Encountered an exception while observing")

				callbackSpec.properties.keys.forEach { Logger.tag(TAG).error(exception, "Encountered an exception while trying to observe('$it')") }

			} catch (t: Throwable) {

				thrown = t
			}
		}

		val duration = System.currentTimeMillis() - start

		callbackSpec.properties.keys.forEach { Logger.tag(TAG).info("observe('$it') took $duration milliseconds") }

		// Rethrows only after the timing line has been written.
		thrown?.let { throw it }

		return result
	}

	/**
	 * Observes a property of an object in the Javascript engine.
	 *
	 * @param	contextName The name of the context in the Javascript engine that
	 * 			should be observed.
	 *
	 * @param	javaScriptPropertyToObserve The property name for the object that
	 * 			should be observed.
	 *
	 * @param	options Options passed to the JavaScript observe call, if any.
	 *
	 * @param	callback A callback to be executed when an observed value changes.
	 *
	 * @return	The identifier returned by the JavaScript observe call.
	 */
	override fun <T> observe(contextName: String,
							 javaScriptPropertyToObserve: String,
							 options: HashMap<String, Any>?,
							 callback: (T) -> Unit): String {

		// Uses the same error handling as the callbackSpec overload: Exceptions give an empty
		// string, and other Throwables are rethrown after timing.
		Logger.tag(TAG).debug("observe('$javaScriptPropertyToObserve')")

		val start = System.currentTimeMillis()

		var result = ""

		var thrown: Throwable? = null

		var exception: Exception? = null

		try {

			result = internalObserve(contextName, javaScriptPropertyToObserve, options, callback)

			Logger.tag(TAG).debug("observe('$javaScriptPropertyToObserve') = $result")

		} catch (e: Exception) {

			exception = e

		} catch (t: Throwable) {

			thrown = t
		}

		if (thrown == null && exception != null) {

			try {

				Logger.tag(TAG).error(exception, "Encountered an exception while trying to observe('$javaScriptPropertyToObserve')")

			} catch (t: Throwable) {

				thrown = t
			}
		}

		val duration = System.currentTimeMillis() - start

		Logger.tag(TAG).info("observe('$javaScriptPropertyToObserve') took $duration milliseconds")

		thrown?.let { throw it }

		return result
	}

	/**
	 * Uses the same error handling as observe: Exceptions give an empty string, and other
	 * Throwables are rethrown after timing.
	 */
	override fun observeMap(contextName: String,
							javaScriptMapToObserve: HashMap<String, Any>,
							options: HashMap<String, Any>?,
							function: (Map<*, *>) -> Unit): String {

		Logger.tag(TAG).debug("observe('$javaScriptMapToObserve')")

		val start = System.currentTimeMillis()

		var result = ""

		var thrown: Throwable? = null

		var exception: Exception? = null

		try {

			result = internalObserveMap(contextName, javaScriptMapToObserve, options, function)

			Logger.tag(TAG).debug("observe('$javaScriptMapToObserve') = $result")

		} catch (e: Exception) {

			exception = e

		} catch (t: Throwable) {

			thrown = t
		}

		if (thrown == null && exception != null) {

			try {

				Logger.tag(TAG).error(exception, "Encountered an exception while trying to observe('$javaScriptMapToObserve')")

			} catch (t: Throwable) {

				thrown = t
			}
		}

		val duration = System.currentTimeMillis() - start

		Logger.tag(TAG).info("observe('$javaScriptMapToObserve') took $duration milliseconds")

		thrown?.let { throw it }

		return result
	}

	/**
	 * Calls the target's JavaScript peek function with the name as its only argument. A String
	 * target is resolved from the cache.
	 */
	override fun peek(jsObj: Any?, name: String): Any? {

		return callMethod(jsObj, "peek", name)
	}

	/**
	 * Stores an action entered elsewhere. An existing entry under the same name is replaced
	 * without being left.
	 */
	override fun registerAction(actionName: String, action: AnalyticsAction) {

		Logger.tag(TAG).debug("startAnalyticsAction('$actionName')")

		val start = System.currentTimeMillis()

		try {

			analyticsActions[actionName] = action

		} finally {

			val duration = System.currentTimeMillis() - start

			Logger.tag(TAG).info("startAnalyticsAction('$actionName') took $duration milliseconds")
		}
	}

	/**
	 * If registering one overload throws, the remaining overloads are skipped and the error is
	 * logged.
	 */
	override fun registerMethod(methodSpec: JSMethodSpec) {

		Logger.tag(TAG).debug("registerMethod('${methodSpec.actualMethodName}')")

		val start = System.currentTimeMillis()

		try {

			internalRegisterMethod(methodSpec)

		} catch (e: Exception) {

			Logger.tag(TAG).error(e, "Encountered an exception while trying to registerMethod('${methodSpec.actualMethodName}')")

		} finally {

			val duration = System.currentTimeMillis() - start

			Logger.tag(TAG).info("registerMethod('${methodSpec.actualMethodName}') took $duration milliseconds")
		}
	}

	/**
	 * Each element goes to the registerMethod overload matching its type, in the collection's
	 * order.
	 */
	override fun registerMethodCollection(callbacks: JsMethodCollection) {

		callbacks.methodRegistrations.forEach { registerMethod(it) }
	}

	/**
	 * An unknown action name is ignored without logging a warning. The same holds for the other
	 * report methods.
	 */
	override fun reportAnalyticsDoubleValue(actionName: String, valueName: String, value: Double) {

		Logger.tag(TAG).debug("reportAnalyticsDoubleValue('$actionName', '$valueName', $value)")

		val start = System.currentTimeMillis()

		try {

			analyticsActions[actionName]?.reportValue(valueName, value)

		} finally {

			val duration = System.currentTimeMillis() - start

			Logger.tag(TAG).info("reportAnalyticsDoubleValue('$actionName', '$valueName', $value) took $duration milliseconds")
		}
	}

	override fun reportAnalyticsEvent(actionName: String, eventName: String) {

		Logger.tag(TAG).debug("reportAnalyticsEvent('$actionName', '$eventName')")

		val start = System.currentTimeMillis()

		try {

			analyticsActions[actionName]?.reportEvent(eventName)

		} finally {

			val duration = System.currentTimeMillis() - start

			Logger.tag(TAG).info("reportAnalyticsEvent('$actionName', '$eventName') took $duration milliseconds")
		}
	}

	override fun reportAnalyticsIntValue(actionName: String, valueName: String, value: Int) {

		Logger.tag(TAG).debug("reportAnalyticsIntValue('$actionName', '$valueName', $value)")

		val start = System.currentTimeMillis()

		try {

			analyticsActions[actionName]?.reportValue(valueName, value)

		} finally {

			val duration = System.currentTimeMillis() - start

			Logger.tag(TAG).info("reportAnalyticsIntValue('$actionName', '$valueName', $value) took $duration milliseconds")
		}
	}

	override fun reportAnalyticsStringValue(actionName: String, valueName: String, value: String) {

		Logger.tag(TAG).debug("reportAnalyticsStringValue('$actionName', '$valueName', '$value')")

		val start = System.currentTimeMillis()

		try {

			analyticsActions[actionName]?.reportValue(valueName, value)

		} finally {

			val duration = System.currentTimeMillis() - start

			Logger.tag(TAG).info("reportAnalyticsStringValue('$actionName', '$valueName', '$value') took $duration milliseconds")
		}
	}

	/**
	 * Enters a new top-level tracker action and stores it, overwriting any earlier action under
	 * that name without leaving it.
	 */
	override fun startAnalyticsAction(actionName: String) {

		Logger.tag(TAG).debug("startAnalyticsAction('$actionName')")

		val start = System.currentTimeMillis()

		try {

			val action = TrackerFactory.getTracker().enterAction(actionName)

			analyticsActions[actionName] = action

		} finally {

			val duration = System.currentTimeMillis() - start

			Logger.tag(TAG).info("startAnalyticsAction('$actionName') took $duration milliseconds")
		}
	}

	override fun startAnalyticsChildAction(actionName: String, parentActionName: String) {

		Logger.tag(TAG).debug("startAnalyticsChildAction('$actionName', '$parentActionName')")

		val start = System.currentTimeMillis()

		try {
			// The child is entered on the parent action. If no parent with that name is
			// registered, nothing is stored.
			val action = analyticsActions[parentActionName]?.enterAction(actionName)

			if (action != null) analyticsActions[actionName] = action

		} finally {

			val duration = System.currentTimeMillis() - start

			Logger.tag(TAG).info("startAnalyticsChildAction('$actionName', '$parentActionName') took $duration milliseconds")
		}
	}

	/**
	 * Failures give an empty Kotlin list in place of a V8Array.
	 */
	override fun toArray(list: List<Any?>): Any {

		Logger.tag(TAG).debug("toArray($list)")

		val start = System.currentTimeMillis()

		return try {

			internalToArray(list)

		} catch (e: Exception) {

			Logger.tag(TAG).error(e, "Encountered an exception while trying to toArray($list)")
			listOf<Any>()

		} finally {

			val duration = System.currentTimeMillis() - start

			Logger.tag(TAG).info("toArray($list) took $duration milliseconds")
		}
	}

	/**
	 * Failures are logged in place of being thrown.
	 */
	override fun toObject(map: Map<String, Any?>): Any {

		Logger.tag(TAG).debug("toObject(${map.keys})")

		val start = System.currentTimeMillis()

		return try {

			internalToObject(map)

		} catch (e: Exception) {

			Logger.tag(TAG).error(e, "Encountered an exception while trying to toObject(${map.keys})")
			listOf<Any>()

		} finally {

			val duration = System.currentTimeMillis() - start

			Logger.tag(TAG).info("toObject(${map.keys}) took $duration milliseconds")
		}
	}

	/**
	 * All ids go to JavaScript in one call as a single array argument, for example
	 * unobserve(["a","b"]). An empty ids list makes no call.
	 */
	override fun unObserve(jsObj: Any?, vararg ids: String) {

		ids.forEach { Logger.tag(TAG).debug("unobserve(${it})") }

		val start = System.currentTimeMillis()

		try {

			if (ids.isNotEmpty()) {

				// toV8Array passes this existing V8Array through as the single element.
				val array = toArray(ids.asList())

				try {

					// On a released runtime toArray returns a Kotlin list, which the V8Array check
					// below skips releasing.
					callMethod(jsObj, "unobserve", array)

				} finally {

					(array as? V8Array)?.release()
				}
			}

		} catch (e: Exception) {

			// Failures are logged at debug level, once per id.
			ids.forEach { Logger.tag(TAG).debug("Encountered an exception while trying to unobserve($it)", e) }

		} finally {

			val duration = System.currentTimeMillis() - start

			ids.forEach { Logger.tag(TAG).info("unobserve($it) took $duration milliseconds") }
		}
	}

	/**
	 * Observes a property of an object in the Javascript engine.
	 *
	 * @param   contextName The name of the context in the Javascript engine that
	 *          should be observed.
	 *
	 * @param   javaScriptPropertyToObserve The property name for the object that
	 *          should be observed.
	 *
	 * @param   options Options passed to the JavaScript observe call, if any.
	 *
	 * @param   callback A callback to be executed when an observed value changes.
	 *
	 * @return  The identifier returned by the JavaScript observe call.
	 */
	private fun <T> internalObserve(contextName: String, javaScriptPropertyToObserve: String, options: HashMap<String, Any>?,
									callback: (T) -> Unit): String {

		// Set up the Java reverse callback
		val javaCallback = JavaCallback { v8Object, arguments ->

			// Get the return argument
			val parameters = V8ObjectUtils.toList(arguments)

			// Release the V8 Array
			arguments.release()

			// Get the actual parameter
			if (parameters.isEmpty()) {

				null

			} else {

				val parameter = parameters[0]

				// Only a map parameter is handled.
				val firstParam = parameter as? Map<*,*>

				// Only a map first argument is handled, and the observed property is read from it.
				// A missing key gives null.
				firstParam?.let { param ->

					// Get value from property map.
					val result = param[javaScriptPropertyToObserve]

					// Try to call the callback with our retrieved result.
					try {

						// Casts to T are unchecked. A value of the wrong type fails only where the
						// callback uses it, and a failure during the call is caught and logged
						// below.
						when (result) {

							is V8Object -> {

								when (result.isUndefined) {

									true -> {

										Logger.tag(TAG).debug("Calling callback for $javaScriptPropertyToObserve with null")
										// A JavaScript undefined value reaches the callback as
										// null.
										callback(null as T)
									}

									else -> {

										// A defined V8Object is copied into a map before the
										// callback sees it.
										asMap(result)?.let {

											Logger.tag(TAG).debug("Calling callback for $javaScriptPropertyToObserve with V8Object map:")
											logMap(it)

											callback(it as T)
										}
									}
								}
							}

							is V8Array -> {

								asList(result)?.let {

									Logger.tag(TAG).debug("Calling callback for $javaScriptPropertyToObserve with V8Array = $it")

									callback(it as T)
								}
							}

							is Map<*,*> -> {

								Logger.tag(TAG).debug("Calling callback for $javaScriptPropertyToObserve with Map<*, *>:")
								logMap(result)

								callback(result as T)
							}

							is List<*> -> {

								Logger.tag(TAG).debug("Calling callback for $javaScriptPropertyToObserve with List<*>:")
								logList(result)

								callback(result as T)
							}

							else -> {

								Logger.tag(TAG).debug("Calling callback for $javaScriptPropertyToObserve = $result")

								callback(result as T)
							}
						}

					} catch (e: Throwable) {

						Logger.tag(TAG).error(e, "Failed to call callback for  $javaScriptPropertyToObserve")
					}
				}

            	return@JavaCallback null
			}
		}

		val v8CallbackFunction = V8Function(v8Runtime, javaCallback)

		return when (options == null) {

			// observe receives a one-entry map from the property name to itself. For "balance",
			// the object passed is {balance: "balance"}.
			true -> {
				// Get or create the js object we want to observe.
				val jsObj: Any? = getOrCreate(contextName)
				// Call observe on the object we want to observe.
				callMethod(jsObj, "observe", v8CallbackFunction, toObject(mutableMapOf(javaScriptPropertyToObserve to javaScriptPropertyToObserve))) as String
			}
			false -> {
				// Get or create the js object we want to observe.
				val jsObj: Any? = getOrCreate(contextName)
				// Call observe on the object we want to observe.
				callMethod(jsObj, "observe", v8CallbackFunction, toObject(mutableMapOf(javaScriptPropertyToObserve to javaScriptPropertyToObserve)), toObject(options)) as String
			}
		}
	}

	override fun registerMethod(registration: JsMethodRegistration) {

		// An empty or null context registers the method on the global object. Any other context is
		// fetched or created by name.
		val v8Object: V8Object =  if (TextUtils.isEmpty(registration.context)) {

			v8Runtime

		} else {

			// If the runtime is released and this context is not cached, getOrCreate returns null
			// and nothing is registered.
			getOrCreate(registration.context!!) as V8Object? ?: run {
				Logger.tag(TAG).debug("registerMethod called when the v8Runtime has been released.")
				return
			}
		}

		// The registration is bound to the resolved V8Object, and that object receives the method.
		val v8Registration = V8MethodRegistration(v8Object, registration)

		internalRegisterMethod(v8Registration)
	}

	/**
	 * Registers a single method with explicit parameter types on the bound context object. Errors
	 * are logged and not rethrown, and the duration is logged either way.
	 */
	private fun internalRegisterMethod(registration: V8MethodRegistration) {

		Logger.tag(TAG).debug("registerMethod('${registration.methodName}')")

		val start = System.currentTimeMillis()

		try {

			registration.context.registerJavaMethod(registration.target, registration.methodName, registration.jsMethodName, registration.parameterTypes)

		} catch (e: Exception) {

			Logger.tag(TAG).error(e, "Encountered an exception while trying to registerMethod('${registration.methodName}')")

		} finally {

			val duration = System.currentTimeMillis() - start

			Logger.tag(TAG).info("registerMethod('${registration.methodName}') took $duration milliseconds")
		}
	}
}
