/*
 * Wraps a JavaScript advances object and three child objects taken from it, and sends every script
 * method call through one helper that enters and exits a Rhino Context around the call.
 * setAdvancesObject has to run first. Until then each call...Method gets a null target and returns
 * null. Script failures are logged with their line details and rethrown as RhinoJSException.
 */
package au.gov.welsarix.elvinor.advances.rhino;

import au.gov.welsarix.elvinor.common.exceptions.RhinoJSException;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import java.io.Serializable;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.ScriptableObject;

public class AdvancesJS extends RhinoUtils implements Serializable {

    private NativeObject advancesObject;
    private NativeObject applicationObject;
    private NativeObject adjustRepaymentObject;
    private NativeObject makeAPaymentObject;

    /**
     * A null target returns before Context.enter, so no enter/exit pair is opened. Context.exit
     * sits in finally so the thread's context is released on both success and failure. Every
     * exception is wrapped in RhinoJSException. A RhinoException is logged first, and a null
     * lineSource becomes "" so the line does not print "null".
     */
    public final Object callMethod(NativeObject nativeObject, String method, Object[] args) {
        Logger.tag("AdvancesJS").d("callMethod " + method);
        if (nativeObject == null) {
            return null;
        }
        Context context = Context.enter();
        try {
            Object o = ScriptableObject.callMethod(context, nativeObject, method, args);
            return o;
        } catch (Exception ex) {

            if(ex instanceof RhinoException) {

                RhinoException re = (RhinoException) ex;
                String sourceName = re.lineSource();
                String message = re.details();
                String lineNo = String.valueOf(re.lineNumber());

                if (sourceName == null) {
                    sourceName = "";
                }

                Logger.tag("RhinoUtils").e("RhinoException = " + sourceName + " " + message + " " + lineNo);
            }

            throw new RhinoJSException(ex);

        } finally {
            Context.exit();
        }

    }

    public Object callAdjustRepaymentMethod(String method) {

        return callMethod(adjustRepaymentObject, method, new Object[] {});

    }

    public Object callApplicationMethod(String method) {

        return callMethod(applicationObject, method, new Object[] {});

    }

    public Object callAdvancesMethod(String method) {

        return callMethod(advancesObject, method, new Object[] {});

    }

    public Object callAdvancesMethodWithArgs(String method, Object[] args) {

        return callMethod(advancesObject, method, args);

    }

    public Object callPaymentMethod(String method) {

        return callMethod(makeAPaymentObject, method, new Object[] {});

    }

    public Object getApplicationProperty(String property) {

        return getProperty(applicationObject, property);

    }

    /**
     * A non-null object refreshes all three children in the order shown. Passing null clears only
     * advancesObject, so the children keep their earlier values. A getter that returns something
     * other than a NativeObject fails the cast with ClassCastException.
     */
    public void setAdvancesObject(NativeObject advancesObject) {

        this.advancesObject = advancesObject;

        if (advancesObject != null) {

            applicationObject = (NativeObject) callMethod(advancesObject, "getApplication", new Object[] {});
            adjustRepaymentObject = (NativeObject) callMethod(advancesObject, "getRepaymentAdjustment", new Object[] {});
            makeAPaymentObject = (NativeObject) callMethod(advancesObject, "getPayment", new Object[] {});

        }
    }

}
