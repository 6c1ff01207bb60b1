/*
 * Publishes static Java methods to a Rhino script scope: init scans this class's public methods
 * and registers each one whose name begins with "on" as a global FunctionObject, so a script can
 * call onLog to write a debug line under a fixed tag.
 */
package au.gov.welsarix.elvinor.expressplus.services.inc.rhino;

import androidx.annotation.Keep;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger;

import java.io.Serializable;
import java.lang.reflect.Method;

import org.mozilla.javascript.FunctionObject;
import org.mozilla.javascript.Scriptable;

@Keep
public class IncGlobalJavascriptInterface implements Serializable
{
    private static final String TAG = "IncGlobalJsInterface";

    // Exposes every public method whose name starts with "on" as a global script function.
    public static void init(Scriptable scope) {
        for (Method method : IncGlobalJavascriptInterface.class.getMethods()) {
            String name = method.getName();
            if (name.startsWith("on")) {
                // The scope is both the object written to and the start object of the put, so the
                // name becomes a top-level global.
                scope.put(name, scope, new FunctionObject(name, method, scope));
            }
        }
    }

    public static void onLog(String message)
    {
        DhsLogger.tag(TAG).debug(message);
    }

}
