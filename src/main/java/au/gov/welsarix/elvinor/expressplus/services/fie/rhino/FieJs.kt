/*
 * Wraps the Rhino helpers in RhinoUtils so that a FIE script object and its "vm" property can be
 * held and their JavaScript methods called from Kotlin. setupExtensions puts the global interface
 * functions into the shared scope, and addFunction exposes one Java method in a scope by
 * reflection. Both callMethod overloads enter a Rhino Context, call the named method and exit the
 * Context in finally. Any failure is logged with Rhino's source line, details and line number when
 * available, then rethrown as RhinoJSException. setFie must run before vm is read, since vm stays
 * null until then.
 */
package au.gov.welsarix.elvinor.expressplus.services.fie.rhino

import androidx.annotation.Keep
import au.gov.welsarix.elvinor.common.exceptions.RhinoJSException
import au.gov.welsarix.elvinor.common.utils.RhinoUtils
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.fie.rhino.FieGlobalJavascriptInterface
import org.mozilla.javascript.Context
import org.mozilla.javascript.FunctionObject
import org.mozilla.javascript.NativeObject
import org.mozilla.javascript.RhinoException
import org.mozilla.javascript.Scriptable
import org.mozilla.javascript.ScriptableObject

/**
 * Main extension for FIE JavaScript.
 */
@Keep
class FieJs : RhinoUtils() {

    var fie: NativeObject? = null
        private set
    var vm: NativeObject? = null
        private set

    companion object {

        private const val TAG: String = "FieJs"
    }

    /**
     * Sets the FIE javascript object and reads its "vm" property.
     */
    fun setFie(fie: NativeObject?) {
        this.fie = fie

        // fie is assigned first, so if getProperty gives null or a non-object the non-null cast
        // throws, leaving fie updated but vm holding its previous value.
        vm = getProperty(this.fie, "vm") as NativeObject
    }

    override fun setupExtensions(sharedJsScope: ScriptableObject) {
        FieGlobalJavascriptInterface.init(sharedJsScope)
    }

    fun addFunction(scope: Scriptable, methodName: String, className: Class<*>, vararg parameterTypes: Class<*>) {
        try {
            // getMethod finds only public methods whose parameter types match exactly. On a miss,
            // the error is logged and the scope is left unchanged.
            val method = className.getMethod(methodName, *parameterTypes)
            scope.put(methodName, scope, FunctionObject(methodName, method, scope))
        } catch (e: NoSuchMethodException) {
            Logger.tag(TAG).error(e, "addFunction: ")
        }
    }

    /**
     * Synchronized on the engine: the script is called from the main thread, the engine's executor and the
     * HTTP completions, and run at once a screen's observe could miss a change that another call made.
     */
    @Synchronized
    fun callMethod(nativeObject: NativeObject?, methodName: String, vararg args: Any?): Any? {
        Logger.tag(TAG).debug("callMethod $methodName")

        // A null nativeObject skips entering a Context and returns null. Otherwise the finally
        // block pairs every Context.enter with Context.exit, even when the call throws.
        return nativeObject?.let {
            val rhinoContext = Context.enter()
            try {
                ScriptableObject.callMethod(rhinoContext, it, methodName, args)
            } catch (e: Exception) {
                if (e is RhinoException) {
                    Logger.tag("RhinoUtils").warn("RhinoException = ${e.lineSource() ?: ""} ${e.details()} ${e.lineNumber()}")
                }
                throw RhinoJSException(e)
            } finally {
                Context.exit()
            }
        }
    }

    /**
     * This overload builds the arguments inside the entered Context with sharedJsScope, so they
     * can be Rhino objects created for that call.
     */
    @Synchronized
    fun callMethod(nativeObject: NativeObject?, methodName: String, argArrayConstructor: RhinoUtils.ArgArrayConstructor): Any? {
        Logger.tag(TAG).debug("callMethod $methodName")

        return nativeObject?.let {
            val rhinoContext = Context.enter()
            try {
                ScriptableObject.callMethod(rhinoContext, it, methodName, argArrayConstructor.createArguments(rhinoContext, sharedJsScope))
            } catch (e: Exception) {
                if (e is RhinoException) {
                    Logger.tag("RhinoUtils").warn("RhinoException = ${e.lineSource() ?: ""} ${e.details()} ${e.lineNumber()}")
                }
                throw RhinoJSException(e)
            } finally {
                Context.exit()
            }
        }
    }
}
