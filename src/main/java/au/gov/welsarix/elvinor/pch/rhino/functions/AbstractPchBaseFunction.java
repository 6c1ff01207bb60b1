/*
 * Base for Rhino callable functions that register themselves as observers on the script's
 * observable root, with subclasses turning each callback into a Java event. A subclass names a
 * handler and picks one of three registrations: a single property name, a scope object built from
 * a key map, or that scope plus a deep option object. Each registration calls the root's observe
 * method with this function as the first argument and returns the result cast to String.
 */
package au.gov.welsarix.elvinor.pch.rhino.functions;

import au.gov.welsarix.elvinor.pch.rhino.PchJs;

import java.util.HashMap;
import java.util.Map;

import org.mozilla.javascript.BaseFunction;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

public abstract class AbstractPchBaseFunction extends BaseFunction {

    public abstract String getHandlerName();

    /**
     * Subclasses implement this by calling one of the observe helpers below and returning its
     * String result.
     */
    public abstract String getObservedProperty(PchJs pchJs);

    public String observeDeep(PchJs pchJs, Map<String, String> propertyMap) {
        // The option value is the string "true", because the map carries only strings.
        Map<String, String> deepSpec = new HashMap<>(1);
        deepSpec.put("deep", "true");
        return (String) pchJs.callMethod(pchJs.getObservableRoot(), "observe",
                new Object[]{ this, buildObserveScope(pchJs, propertyMap), buildObserveScope(pchJs, deepSpec)});
    }

    public final Scriptable buildObserveScope(PchJs pchJs, Map<String, String> spec) {
        // Enter is paired with exit in the finally block so the thread's context count stays
        // balanced even if building the object throws.
        Context context = Context.enter();
        try {
            Scriptable scope = context.newObject(pchJs.getSharedJsScope());

            for (String name : spec.keySet()) {
                getHandlerName();
                String.format("observe('%1$s')", spec.get(name));
                scope.put(name, scope, spec.get(name));
            }
            return scope;
        } finally {
            Context.exit();
        }
    }

    public String observeScope(PchJs pchJs, Map<String, String> propertyMap) {
        return (String) pchJs.callMethod(pchJs.getObservableRoot(), "observe",
                new Object[]{ this, buildObserveScope(pchJs, propertyMap)});
    }

    public String observeProperty(PchJs pchJs, String propertyName) {
        getHandlerName();
        String.format("observe('%1$s')", propertyName);
        return (String) pchJs.callMethod(pchJs.getObservableRoot(), "observe",
                new Object[]{ this, propertyName});
    }

}
