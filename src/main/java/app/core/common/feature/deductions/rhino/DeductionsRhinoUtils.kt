package app.core.common.feature.deductions.rhino

import au.gov.welsarix.elvinor.common.utils.RhinoUtils
import au.gov.welsarix.elvinor.ddn.rhino.DeductionsJavascriptInterface
import org.mozilla.javascript.NativeObject
import org.mozilla.javascript.ScriptableObject

/**
 * The Rhino engine of the deductions scripts: the script calls back into the app through
 * DeductionsJavascriptInterface, and the app calls the view model ("vm") the script builds.
 */
class DeductionsRhinoUtils : RhinoUtils() {

    /** The script's "ded" library object, once attached. */
    var ded: NativeObject? = null
        private set

    /** The view model "ded" built, once attached. */
    var vm: NativeObject? = null
        private set

    override fun setupExtensions(scope: ScriptableObject) {
        DeductionsJavascriptInterface.init(scope)
    }

    fun attachDed(ded: NativeObject) {
        this.ded = ded
    }

    fun attachViewModel(vm: NativeObject) {
        this.vm = vm
    }
}
