/*
 * Exposes an organisation's address, category, CRN and name as read-only properties over a Rhino
 * object. Each getter reads its upper-case key afresh on every access, and instances come from the
 * of factory after its argument is checked.
 */
package au.gov.welsarix.elvinor.expressplus.services.ddn.model

import org.mozilla.javascript.NativeObject

class OrganisationModel(jsObj: NativeObject) : JsBackedModel(jsObj) {
    override fun getTypeName(): String {
        return "Organisation"
    }

    val address: String?
        get() = getStringValueFromJavaScript("ADDRESS")

    val category : String?
        get() = getStringValueFromJavaScript("CATEGORY")

    val crn: String?
        get() = getStringValueFromJavaScript("CRN")

    val name: String?
        get() = getStringValueFromJavaScript("NAME")

    companion object {
        @JvmStatic
        fun of(jsObj: Any) : OrganisationModel {
            return OrganisationModel(JsBackedModel.checkArgIsNativeObject(jsObj))
        }
    }
}
