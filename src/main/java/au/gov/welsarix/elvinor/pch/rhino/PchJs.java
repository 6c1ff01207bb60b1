package au.gov.welsarix.elvinor.pch.rhino;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

/**
 * The flow's script as its observer functions see it: the shared scope the script runs in and the
 * script's observable root, on which the functions call observe.
 */
public class PchJs {

    private final Scriptable sharedJsScope;
    private final Scriptable observableRoot;

    public PchJs(Scriptable sharedJsScope, Scriptable observableRoot) {
        this.sharedJsScope = sharedJsScope;
        this.observableRoot = observableRoot;
    }

    public Scriptable getSharedJsScope() {
        return sharedJsScope;
    }

    public Scriptable getObservableRoot() {
        return observableRoot;
    }

    /**
     * Calls the named method of target with args; a script string comes back as a Java String.
     */
    public Object callMethod(Scriptable target, String methodName, Object[] args) {
        Context context = Context.enter();
        try {
            Object result = ScriptableObject.callMethod(context, target, methodName, args);
            return result instanceof CharSequence ? result.toString() : result;
        } finally {
            Context.exit();
        }
    }
}
