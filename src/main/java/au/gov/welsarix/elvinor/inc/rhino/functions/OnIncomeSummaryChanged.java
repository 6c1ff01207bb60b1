/*
 * A Rhino function that wraps the script's object argument in an IncomeSummary and posts it as a
 * sticky IncomeSummaryChangedEvent.
 */
package au.gov.welsarix.elvinor.inc.rhino.functions;

import au.gov.welsarix.elvinor.inc.events.IncomeSummaryChangedEvent;
import au.gov.welsarix.elvinor.inc.rhino.model.IncomeSummary;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.Scriptable;

/**
 * Posts the income summary received from the script as an event.
 */
public class OnIncomeSummaryChanged extends BaseFunction {
    @Override
    public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
        // Reads args[0] directly, so the call needs at least one argument; a non-object argument
        // is only logged, with no event posted.
        if (args[0] instanceof NativeObject) {
            NativeObject nativeObject = (NativeObject) args[0];

            new IncomeSummaryChangedEvent(new IncomeSummary(nativeObject)).postSticky();
        } else {
           Logger.tag("OnIncomeSummaryChanged").error("call scope:" + scope.toString()+ " thisObj:"+thisObj.toString());
        }

        // The return value comes from Rhino's BaseFunction.call whichever branch ran.
        return super.call(cx, scope, thisObj, args);

    }
}
