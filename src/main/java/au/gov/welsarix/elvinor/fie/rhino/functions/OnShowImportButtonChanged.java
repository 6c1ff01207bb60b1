/*
 * Rhino function that passes its boolean first argument to ShowImportButtonEvent.send and returns
 * the base call's result.
 */
package au.gov.welsarix.elvinor.fie.rhino.functions;

import au.gov.welsarix.elvinor.fie.events.ShowImportButtonEvent;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

public class OnShowImportButtonChanged extends BaseFunction {

    private static final String TAG = "OnShowImportButtonChang";

    @Override
    public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
        // The argument must be a Boolean, or the cast throws.
        boolean showImportButton = (boolean) args[0];
        String.format("call: showImportButton = %1$b", showImportButton);
        ShowImportButtonEvent.send(showImportButton);
        return super.call(cx, scope, thisObj, args);
    }
}
