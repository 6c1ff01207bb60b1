/*
 * Wraps a Rhino object holding a payment date and returns its day, month, year, literal and value
 * fields as nullable strings through getStringValueFromJavaScript. No parsing or validation
 * happens here.
 */
package au.gov.welsarix.elvinor.expressplus.services.ddn.model

import org.mozilla.javascript.NativeObject

class PaymentDateModel(javaScript: NativeObject) : JsBackedModel(javaScript) {
    override fun getTypeName(): String {
        return "PaymentDate"
    }

    fun getDay(): String? {
        return getStringValueFromJavaScript("day")
    }

    fun getLiteral(): String? {
        return getStringValueFromJavaScript("literal")
    }

    fun getMonth(): String? {
        return getStringValueFromJavaScript("month")
    }

    /**
     * value and literal are read from separate keys, and nothing here relates them to day, month
     * and year.
     */
    fun getValue(): String? {
        return getStringValueFromJavaScript("value")
    }

    fun getYear(): String? {
        return getStringValueFromJavaScript("year")
    }

    companion object {
        /**
         * Use this method to get instances of the model.
         * This ensures that the arg is an object.
         */
        @JvmStatic
        fun fromJavaScript(javaScript: Any): PaymentDateModel {
            return PaymentDateModel(JsBackedModel.checkArgIsNativeObject(javaScript))
        }
    }
}
