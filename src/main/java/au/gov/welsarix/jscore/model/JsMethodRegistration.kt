/*
 * Describes one native method to expose to JavaScript: the target object, its native name, the
 * name used in script, its parameter types and an optional context. The secondary constructors
 * fill in a null context or reuse the native name as the script name. Value-based equals and
 * hashCode let two registrations built from the same values compare equal.
 */
package au.gov.welsarix.jscore.model

import android.text.TextUtils

class JsMethodRegistration @JvmOverloads constructor(
        val context: String?,
        val nativeObj: Any,
        val nativeMethodName: String,
        val javaScriptMethodName: String,
        vararg val parameterTypes: Class<*>
) {
    /**
     * With a context but no script name, the native method name doubles as the script name.
     */
    constructor(context: String? = null, nativeObj: Any, nativeMethodName: String, vararg parameterTypes: Class<*>) : this(context, nativeObj, nativeMethodName, nativeMethodName, *parameterTypes)

    constructor(nativeObj: Any, nativeMethodName: String, javaScriptMethodName: String, vararg parameterTypes: Class<*>) : this(null, nativeObj, nativeMethodName, javaScriptMethodName, *parameterTypes)

    constructor(nativeObj: Any, nativeMethodName: String, vararg parameterTypes: Class<*>) : this(null, nativeObj, nativeMethodName, nativeMethodName, *parameterTypes)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // TextUtils.equals treats two nulls as equal, and parameter types must match element by
        // element in order.
        return other is JsMethodRegistration &&
                TextUtils.equals(context, other.context) &&
                nativeObj == other.nativeObj &&
                TextUtils.equals(nativeMethodName, other.nativeMethodName) &&
                TextUtils.equals(javaScriptMethodName, other.javaScriptMethodName) &&
                parameterTypes.contentEquals(other.parameterTypes)
    }

    override fun hashCode(): Int {
        // Each step adds 37 * result + h to result, so the running value is multiplied by 38;
        // context hash 1 then nativeObj hash 2 gives 1 + 37 + 2 = 40.
        var result = context?.hashCode() ?: 0
        result += 37 * result + nativeObj.hashCode()
        result += 37 * result + nativeMethodName.hashCode()
        result += 37 * result + javaScriptMethodName.hashCode()

        // reduce throws on an empty list, hence the guard; for types hashing to a and b the added
        // term is 37 * a + b.
        if (parameterTypes.isNotEmpty()) {
            result += parameterTypes
                    .map(Class<*>::hashCode)
                    .reduce { paramResult, hashcode -> 37 * paramResult + hashcode }
        }

        return result
    }
}
