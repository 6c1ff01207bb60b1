/*
 * Reads a historical deduction record from a Rhino object: title, subtitle, date parts, a
 * highlight flag and a content array. getContent turns that array into text. It passes each
 * element through formatEntry, which pulls out the element's name and value via entryString, and
 * joins the results with newlines.
 */
package au.gov.welsarix.elvinor.expressplus.services.ddn.model

import org.mozilla.javascript.NativeObject

class HistoricalDeductionModel(javaScript: NativeObject) : JsBackedModel(javaScript) {
    override fun getTypeName(): String {
        return "HistoricalDeduction"
    }


    /**
     * Example: content [{name:"Rate", value:"10"}, {name:"Total", value:"20"}] gives "Rate:
     * 10\nTotal: 20", and a null or empty array gives "". The first entry seeds the builder, so
     * the separator goes only between entries.
     */
    fun getContent(): String {
        val content = arrayValue("content")
        if (content.isNullOrEmpty()) {
            return ""
        }

        with (StringBuilder(formatEntry(content[0]))) {
            // get tail of array
            for (i in 1 until content.size) {
                val entry = content[i]
                this.append("\n")
                this.append(formatEntry(entry))
            }
            return this.toString()
        }

    }

    fun formatEntry(arg: Any?): String {
        // An element that is not a NativeObject formats as an empty string, which in getContent
        // still leaves a blank line between its neighbours.
        if (arg == null || arg !is NativeObject) {
            return ""
        }

        val entryName: String = entryName(arg)
        val entryValue: String = entryValue(arg)
        return String.format("%s: %s", entryName, entryValue)
    }

    fun entryName(javaScript: NativeObject): String {
        return entryString(javaScript, "name")
    }

    fun entryValue(javaScript: NativeObject): String {
        return entryString(javaScript, "value")
    }

    fun getDay(): String? {
        return getStringValueFromJavaScript("date.day")
    }

    fun getMonth(): String? {
        return getStringValueFromJavaScript("date.month")
    }

    fun getYear(): String? {
        return getStringValueFromJavaScript("date.year")
    }

    fun getSubtitle(): String? {
        return getStringValueFromJavaScript("subtitle")
    }


    fun getTitle(): String? {
        return getStringValueFromJavaScript("title")
    }

    fun isHighlight(): Boolean {
        // hasValue is checked first, so an absent flag reads as false without reaching the boolean
        // accessor.
        return if (hasValue("highlight")) {
            getBooleanValueFromJavaScript("highlight")
        } else false
    }

    companion object {
        /**
         * Use this method to get instances of the model.
         * This ensures that the arg is an object.
         */
        @JvmStatic
        fun fromJavaScript(javaScript: Any): HistoricalDeductionModel {
            return HistoricalDeductionModel(JsBackedModel.checkArgIsNativeObject(javaScript))
        }
    }
}
