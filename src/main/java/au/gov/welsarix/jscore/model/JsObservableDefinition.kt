/*
 * Describes a native property for JavaScript to observe and builds the maps sent with it: one
 * pairing the native name with the script name, and options holding deep=true only when deep
 * observation is set.
 */
package au.gov.welsarix.jscore.model

import android.text.TextUtils

data class JsObservableDefinition constructor(
        val context: String? = null,
        val nativeObj: Any,
        val nativeProperty: String,
        val javaScriptProperty: String = nativeProperty,
        val deep: Boolean = false
) {
    /**
     * A null or empty context falls back to the given default.
     */
    fun getContext(defaultContext: String?): String? {
        return if (!TextUtils.isEmpty(context)) context
        else defaultContext
    }

    val optionsMap: HashMap<String, Any>?
        get() = if (deep) hashMapOf<String, Any>("deep" to true) else null

    val propertyMap: HashMap<String, Any>
        get() = hashMapOf<String, Any>(nativeProperty to javaScriptProperty)
}
