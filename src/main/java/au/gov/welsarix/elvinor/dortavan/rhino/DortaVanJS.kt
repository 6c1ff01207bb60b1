package au.gov.welsarix.elvinor.dortavan.rhino

import java.io.Serializable

import org.mozilla.javascript.NativeObject

/*
 * Serializable holder for the payment destination Javascript object
 */
class DortaVanJS : RhinoUtils(), Serializable {
    /**
     * Starts null, so readers must handle the unset case.
     */
    var dortaVanObject: NativeObject? = null
}
