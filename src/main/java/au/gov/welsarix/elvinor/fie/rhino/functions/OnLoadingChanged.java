/*
 * Rhino function that takes a boolean loading flag as its first argument and posts a sticky
 * ProgressEvent with that flag and the fixed text "Loading...".
 */
package au.gov.welsarix.elvinor.fie.rhino.functions;

import au.gov.welsarix.elvinor.common.events.ProgressEvent;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

public class OnLoadingChanged extends BaseFunction {

    private static final String TAG = "OnLoadingChanged";

    @Override
    public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
        // The argument must be a Boolean, or the cast throws.
        boolean isLoading = (boolean) args[0];
        String.format("onLoadingChanged: loading : %1$b", isLoading);
        new ProgressEvent(isLoading, "Loading...").postSticky();
        return super.call(cx, scope, thisObj, args);
    }
}
