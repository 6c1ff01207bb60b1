/*
 * Wraps a JavaScript receipt object and reads its number, timestamp and title on each access. The
 * constructor is public, so a receipt can be made directly from a NativeObject as well as through
 * fromJavaScript.
 */
package au.gov.welsarix.elvinor.expressplus.services.ddn.model

import org.mozilla.javascript.NativeObject

class DeductionReceipt(javaScript: NativeObject) : JsBackedModel(javaScript) {

    override fun getTypeName() = "DeductionReceipt"

    val number: String? get() = getString("number")
    val timestamp: String? get() = getString("timestamp")
    val title: String? get() = getString("title")

    fun hasError(): Boolean {
        // Only a Boolean true counts as an error; an absent or different value reads as false.
        return getRaw("hasError") == true
    }

    companion object {

        @JvmStatic
        fun fromJavaScript(javaScript: Any): DeductionReceipt {
            return DeductionReceipt(checkArgIsNativeObject(javaScript))
        }
    }
}
