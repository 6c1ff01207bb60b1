/*
 * Wraps a script-side advances object and the three child objects it hands out, and calls named
 * JavaScript functions on them from Kotlin. setAdvancesObject must run first. It stores the root
 * and fetches the application, repayment-adjustment and payment objects by calling the root's
 * getter functions. Until then, every call helper returns null. All calls go through callMethod,
 * which enters a Rhino context, invokes the function and rethrows any failure as RhinoJSException.
 */
package au.gov.welsarix.elvinor.expressplus.services.advances.rhino

import au.gov.welsarix.elvinor.expressplus.libs.common.exceptions.RhinoJSException
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import org.mozilla.javascript.Context
import org.mozilla.javascript.NativeObject
import org.mozilla.javascript.RhinoException
import org.mozilla.javascript.ScriptableObject

class AdvancesJS : AdvancesRhinoUtils() {

    private var advancesObject: NativeObject? = null
    private var applicationObject: NativeObject? = null
    private var adjustRepaymentObject: NativeObject? = null
    private var makeAPaymentObject: NativeObject? = null


    fun callAdjustRepayment(functionName: String): Any? {
        return callMethod(adjustRepaymentObject, functionName, arrayOf())
    }

    fun callApplication(functionName: String): Any? {
        return callMethod(applicationObject, functionName, arrayOf())
    }
    fun callAdvances(functionName: String): Any? {
        return callMethod(advancesObject, functionName, arrayOf())
    }

    /**
     * A null target returns null at once, without entering a context. Context.exit in the finally
     * block balances Context.enter on every path, including when an exception is thrown.
     */
    override fun callMethod(obj: NativeObject?, methodName: String, args: Array<Any?>): Any? {
        DhsLogger.tag("AdvancesJS").debug("callMethod ${methodName}")
        if (obj == null) return null

        val cx: Context? = Context.enter()
        try {

            return ScriptableObject.callMethod(cx, obj, methodName, args)

        } catch (e: Exception) {
            // Only Rhino errors carry a script line source, details and line number to log. Every
            // other exception is wrapped without this warning.
            if (e is RhinoException) {
                val lineSource = e.lineSource()
                val details = e.details()
                val lineNumber = e.lineNumber().toString()
                DhsLogger.tag("RhinoUtils").warn("RhinoException = " + (lineSource ?: "") + " " + details + " " + lineNumber)
            }
            throw RhinoJSException(e)
        } finally {
            Context.exit()
        }
    }

    fun callAdvancesWithArgs(functionName: String, args: Array<Any?>): Any? {

        return callMethod(advancesObject, functionName, args)
    }

    fun callMakePayment(functionName: String): Any? {
        return callMethod(makeAPaymentObject, functionName, arrayOf())
    }

    fun getApplicationProperty(propertyName: String?): Any? {
        return getProperty(applicationObject, propertyName)
    }

    /**
     * Passing null replaces only the root. The application, adjustment and payment objects keep
     * whatever values they already had. Each cast throws ClassCastException if a getter returns
     * something other than a NativeObject or null.
     */
    fun setAdvancesObject(advancesObject: NativeObject?) {
        this.advancesObject = advancesObject

        if (advancesObject != null) {
            applicationObject =
                callMethod(advancesObject, "getApplication", arrayOf()) as NativeObject?
            adjustRepaymentObject =
                callMethod(advancesObject, "getRepaymentAdjustment", arrayOf()) as NativeObject?
            makeAPaymentObject = callMethod(advancesObject, "getPayment", arrayOf()) as NativeObject?
        }
    }

    companion object {
    }

}
