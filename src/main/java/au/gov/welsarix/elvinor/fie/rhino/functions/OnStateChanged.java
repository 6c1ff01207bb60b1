/*
 * Rhino function that maps its string first argument to a State constant and posts that constant
 * in a sticky StateChangeEvent.
 */
package au.gov.welsarix.elvinor.fie.rhino.functions;

import android.text.TextUtils;

import au.gov.welsarix.elvinor.fie.events.StateChangeEvent;
import au.gov.welsarix.elvinor.fie.model.State;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

public class OnStateChanged extends BaseFunction {

    private static final String TAG = "OnStateChanged";

    @Override
    public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
        String currentState = (String) args[0];
        String.format("onStateChanged: Current State : %1$s", currentState);

        // A null or empty state posts nothing; any other string must exactly match a State
        // constant name, or valueOf throws IllegalArgumentException.
        if (!TextUtils.isEmpty(currentState)) {
            new StateChangeEvent(State.valueOf(currentState)).postSticky();
        }

        return super.call(cx, scope, thisObj, args);
    }
}
