package au.gov.welsarix.elvinor.ccm.model

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import org.mozilla.javascript.NativeArray
import org.mozilla.javascript.NativeObject

/**
 * Base class for business models within the CCM.
 */
open class BaseModel(val nativeObject: NativeObject?) {

    /**
     * Returns native object property value
     *
     * @return the native value.
     */
    fun getBoolean(property: String): Boolean {
        var value = false
        // Returns false when there is no object, the key is absent or its value is null. Only the
        // text "true", in any case, gives true, so "1" or "yes" read as false.
        if (nativeObject != null && nativeObject.containsKey(property)) {
            val nativeValue = nativeObject[property]
            nativeValue?.let {
                Logger.tag(TAG).log("getBoolean: $property: $nativeValue")
                value = nativeValue.toString().toBoolean()
            }
        }
        return value
    }

    /**
     * Returns native object property value
     *
     * @return the native value.
     */
    fun getNativeArray(property: String): NativeArray {
        // An absent key or missing object yields an empty array, so callers can iterate without
        // null checks.
        var value = NativeArray(0L)
        if (nativeObject != null && nativeObject.containsKey(property)) {
            value = nativeObject[property] as NativeArray
        }
        return value
    }

    /**
     * Returns native object property value
     *
     * @return the native value.
     */
    fun getString(property: String): String {
        var value = ""
        // Missing keys and null values both come back as an empty string, never null.
        if (nativeObject != null && nativeObject.containsKey(property)) {
            val nativeValue = nativeObject[property]
            nativeValue?.let {
                value = nativeValue.toString()
            }
        }
        return value
    }

    companion object {

        const val TAG = "BaseModel"
    }
}
