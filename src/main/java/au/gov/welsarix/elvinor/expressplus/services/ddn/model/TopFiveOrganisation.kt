/*
 * Exposes the CRN and name of one organisation in a top-five list, read from upper-case keys of a
 * Rhino object on each property access. TopFiveList creates these through fromJavaScript for each
 * element of its array.
 */
package au.gov.welsarix.elvinor.expressplus.services.ddn.model

import org.mozilla.javascript.NativeObject

class TopFiveOrganisation(javaScript: NativeObject) :
    JsBackedModel(javaScript) {
    override fun getTypeName(): String {
        return "TopFiveOrganisation"
    }

    val crn: String?
        get() = getStringValueFromJavaScript("CRN")

    val name: String?
        get() = getStringValueFromJavaScript("NAME")

    companion object {
        @JvmStatic
        fun fromJavaScript(javaScript: Any): TopFiveOrganisation {
            val jso = JsBackedModel.checkArgIsNativeObject(javaScript)
            return TopFiveOrganisation(jso);
        }
    }
}
