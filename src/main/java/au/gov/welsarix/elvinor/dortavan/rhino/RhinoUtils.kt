/*
 * Plugs the payment-destination bridge into the shared Rhino setup by calling
 * DortaVanJavascriptInterface.init on the scope the base class supplies.
 */
package au.gov.welsarix.elvinor.dortavan.rhino

import java.io.Serializable

import org.mozilla.javascript.ScriptableObject

open class RhinoUtils : au.gov.welsarix.elvinor.common.utils.RhinoUtils(), Serializable {
    override fun setupExtensions(scriptableObject: ScriptableObject) {
        DortaVanJavascriptInterface.init(scriptableObject)
    }
}
