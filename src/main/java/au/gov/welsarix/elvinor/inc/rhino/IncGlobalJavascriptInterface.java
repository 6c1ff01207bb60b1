package au.gov.welsarix.elvinor.inc.rhino;

import java.io.Serializable;
import java.lang.reflect.Method;

import org.mozilla.javascript.FunctionObject;
import org.mozilla.javascript.Scriptable;

/**
 * Registers the static on* methods of this class as global functions in the given scope.
 */
public class IncGlobalJavascriptInterface implements Serializable {
    private static final String TAG = "IncGlobalJsInterface";

    /**
     * Every public method of this class whose name starts with "on" becomes a script global of the
     * same name. Renaming such a method therefore changes the name the script must call.
     */
    public static void init(Scriptable scope) {

        for (Method method : IncGlobalJavascriptInterface.class.getMethods())
        {
            String methodName=method.getName();

            // if global method
            if(methodName.startsWith("on")) {
                scope.put(methodName, scope, new FunctionObject(methodName, method, scope));
            }
        }
    }

    public static void onLog(String msg) {
    }

}
