/*
 * Registers public methods whose names start with "on" as global functions in a Rhino scope, so
 * scripts can call them by name; here that is only onLog, which discards its message.
 */
package au.gov.welsarix.elvinor.fie.rhino;

import java.io.Serializable;
import java.lang.reflect.Method;

import org.mozilla.javascript.FunctionObject;
import org.mozilla.javascript.Scriptable;

public class FieGlobalJavascriptInterface implements Serializable {

    private static final String TAG = "FieGlobalJsInterface";

    public static void init(Scriptable scope) {
        for (Method method : FieGlobalJavascriptInterface.class.getMethods()) {
            String name = method.getName();
            // The prefix check skips init itself and the methods inherited from Object.
            if (name.startsWith("on")) {
                scope.put(name, scope, new FunctionObject(name, method, scope));
            }
        }
    }

    // Script log output is discarded.
    public static void onLog(String message) {
    }
}
