package au.gov.welsarix.elvinor.expressplus.services.fie.rhino

import androidx.annotation.Keep
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import java.io.Serializable
import org.mozilla.javascript.FunctionObject
import org.mozilla.javascript.Scriptable

/**
 * Top level interface between JavaScript and native code. Its methods whose names start with "on"
 * are registered as global JavaScript functions.
 */
@Keep
object FieGlobalJavascriptInterface : Serializable {

    private const val TAG: String = "FieGlobalJsInterface"

    /**
     * JvmStatic makes this a static Java method, so FunctionObject can call it without a receiver
     * object.
     */
    @JvmStatic
    fun onLog(msg: String?) {
        DhsLogger.log(TAG).debug(msg ?: "Msg is null from JS.")
    }

    /**
     * Adds the methods whose names start with "on" to the given JavaScript scope.
     */
    fun init(scope: Scriptable) {
        // Class.methods lists public methods only, so every public method named "on…" becomes a
        // global JS function under its Java name. Renaming one breaks scripts that call it.
        FieGlobalJavascriptInterface::class.java.methods.forEach {
            val methodName: String = it.name
            if (methodName.startsWith("on")) {
                scope.put(methodName, scope, FunctionObject(methodName, it, scope))
            }
        }
    }
}
