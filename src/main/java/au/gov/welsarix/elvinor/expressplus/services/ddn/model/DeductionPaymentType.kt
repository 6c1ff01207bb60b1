/*
 * Wraps a JavaScript payment type object and exposes its benefit type code and literal, both read
 * on each access. The companion can also turn a whole JavaScript array into a list of payment
 * types kept in array order.
 */
package au.gov.welsarix.elvinor.expressplus.services.ddn.model

import org.mozilla.javascript.NativeObject
import java.util.Locale

class DeductionPaymentType private constructor(javaScript: NativeObject) : JsBackedModel(javaScript) {

    override fun getTypeName() = "DeductionPaymentType"

    val benefitTypeCode: String? get() = getString("BENEFIT.BENEFIT_TYPE_CODE")

    val literal: String? get() = getString("LITERAL")

    // MARK: - Object

    override fun toString(): String {
        // Locale.US keeps the format fixed. A null literal appears as the text null inside the
        // quotes.
        return String.format(Locale.US, "{ \"literal\": \"%s\" }", literal)
    }

    companion object {

        @JvmStatic
        fun fromJavaScript(javaScript: Any?): DeductionPaymentType {
            // A null or non-object argument fails here with this message. fromJavaScriptArray
            // depends on this check for each of its elements.
            if (javaScript == null || javaScript !is NativeObject) {
                throw IllegalArgumentException("The javaScript parameter must be a NativeObject.")
            }

            return DeductionPaymentType(checkArgIsNativeObject(javaScript))
        }

        @JvmStatic
        fun fromJavaScriptArray(javaScript: Any): ArrayList<DeductionPaymentType> {
            val jsPayments = checkArgIsNativeArray(javaScript)
            val paymentTypes = ArrayList<DeductionPaymentType>(jsPayments.size)

            val len = jsPayments.size
            for (i in 0 until len) {
                // Any element that is not an object stops the whole conversion with the exception
                // above.
                paymentTypes.add(fromJavaScript(jsPayments.get(i)))
            }

            return paymentTypes
        }
    }
}
