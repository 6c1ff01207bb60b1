/*
 * Wraps a JavaScript payment frequency object and reads its literal text on each access. Instances
 * come only from fromJavaScript, which passes the argument through checkArgIsNativeObject.
 */
package au.gov.welsarix.elvinor.expressplus.services.ddn.model

import org.mozilla.javascript.NativeObject

class DeductionPaymentFrequency private constructor(javaScript: NativeObject) : JsBackedModel(javaScript) {

    // MARK: - JsBackedModel

    override fun getTypeName() = "DeductionPaymentFrequency"

    val literal: String? get() = getString("literal")

    companion object {
        @JvmStatic
        fun fromJavaScript(javaScript: Any): DeductionPaymentFrequency {
            return DeductionPaymentFrequency(checkArgIsNativeObject(javaScript))
        }
    }
}
