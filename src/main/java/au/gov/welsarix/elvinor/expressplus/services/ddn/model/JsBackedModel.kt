package au.gov.welsarix.elvinor.expressplus.services.ddn.model

import au.gov.welsarix.elvinor.expressplus.libs.common.utils.RhinoUtils
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import org.mozilla.javascript.Context
import org.mozilla.javascript.NativeArray
import org.mozilla.javascript.NativeObject
import org.mozilla.javascript.Undefined

/**
 * Base of the deduction models: a typed view over one JavaScript object from the ded-* scripts.
 * Paths name nested keys divided by a period ("what.amount.literal"); every read looks the path up
 * again, so nothing is cached.
 */
abstract class JsBackedModel(protected val javaScript: NativeObject) {

    /** The model's name, used in the log lines of failed look-ups. */
    abstract fun getTypeName(): String

    /** The value at the path, or null when a key along it is missing. */
    protected fun getRaw(path: String): Any? {
        var node: Any? = javaScript
        for (key in path.split(".")) {
            if (node !is NativeObject || !node.containsKey(key)) {
                DhsLogger.tag(getTypeName()).debug(String.format("Failed to find '%s' in %s.", path, getTypeName()))
                return null
            }
            node = node[key]
        }
        return node
    }

    /** True when every key along the path is present. */
    protected fun hasPath(path: String): Boolean {
        var node: Any? = javaScript
        for (key in path.split(".")) {
            if (node !is NativeObject || !node.containsKey(key)) {
                return false
            }
            node = node[key]
        }
        return true
    }

    /** True when the path is present and holds neither null nor undefined. */
    protected fun hasValue(path: String): Boolean {
        val value = getRaw(path)
        return value != null && value !is Undefined
    }

    /** JS null, undefined and a missing path give null; other values go through toString. */
    protected fun getString(path: String): String? = RhinoUtils.convertObjectToString(getRaw(path))

    protected fun getStringValueFromJavaScript(path: String): String = getString(path) ?: ""

    protected fun getBooleanValueFromJavaScript(path: String): Boolean = Context.toBoolean(getRaw(path))

    protected fun getNumberValue(path: String): Number = Context.toNumber(getRaw(path))

    protected fun getObject(path: String): NativeObject = checkArgIsNativeObject(getRaw(path))

    /** A missing path gives an empty array. */
    protected fun getArray(path: String): NativeArray = getRaw(path) as? NativeArray ?: NativeArray(0L)

    /** The elements of the array at the path, or null when no array stands there. */
    protected fun arrayValue(path: String): Array<Any?>? = (getRaw(path) as? NativeArray)?.toArray()

    /** The string under one key of an entry object; absent, null and undefined give "". */
    protected fun entryString(entry: NativeObject, key: String): String =
            RhinoUtils.convertObjectToString(entry[key]) ?: ""

    companion object {

        @JvmStatic
        fun checkArgIsNativeObject(arg: Any?): NativeObject {
            return arg as? NativeObject
                    ?: throw IllegalArgumentException("The argument must be a NativeObject, not $arg.")
        }

        @JvmStatic
        fun checkArgIsNativeArray(arg: Any?): NativeArray {
            return arg as? NativeArray
                    ?: throw IllegalArgumentException("The argument must be a NativeArray, not $arg.")
        }
    }
}
