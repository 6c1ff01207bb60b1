/*
 * Wraps a Rhino object describing a future change and reads its date and its message list through
 * the JsBackedModel accessors. Instances come from fromJavaScript, which checks the argument
 * first.
 */
package au.gov.welsarix.elvinor.expressplus.services.ddn.model

import extensions.orValue
import org.mozilla.javascript.NativeObject

class FutureChangeModel(javaScript: NativeObject) : JsBackedModel(javaScript) {
    override fun getTypeName(): String {
        return "FutureChange"
    }

    fun getDate(): String {
        return getStringValueFromJavaScript("date")
    }


    fun getMessages(): kotlin.Array<String> {
        // A missing messages array yields an empty Kotlin array. Otherwise each element is mapped
        // by index, with orValue supplying an empty string as the fallback.
        val jsMessages = arrayValue("messages") ?: return arrayOf<String>()

        return Array<String>(jsMessages.size) { indx: Int ->
            jsMessages[indx].orValue("")
        }
    }

    companion object {
        /**
         * Use this method to get instances of the model.
         * This ensures that the arg is an object.
         */
        @JvmStatic
        fun fromJavaScript(javaScript: Any?): FutureChangeModel {
            return FutureChangeModel(JsBackedModel.checkArgIsNativeObject(javaScript))
        }
    }
}
