/*
 * Script-callable function that turns its first argument, when it is a JavaScript object, into an
 * IncomeSummary and posts it in a sticky IncomeSummaryChangedEvent; any other argument is only
 * logged together with the scope and this-object. In both cases it returns whatever Rhino's
 * BaseFunction.call returns.
 */
package au.gov.welsarix.elvinor.expressplus.services.inc.rhino.functions;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger;
import au.gov.welsarix.elvinor.expressplus.services.inc.events.IncomeSummaryChangedEvent;
import au.gov.welsarix.elvinor.expressplus.services.inc.rhino.model.IncomeSummary;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.Scriptable;

public class OnIncomeSummaryChanged extends BaseFunction
{
    @Override
    public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
    {
        // args must hold at least one element, otherwise indexing throws before anything is posted
        // or logged.
        Object object = args[0];
        if (object instanceof NativeObject) {
            NativeObject nativeObject = (NativeObject) object;
            new IncomeSummaryChangedEvent(new IncomeSummary(nativeObject)).postSticky();
        } else {
            DhsLogger.tag("OnIncomeSummaryChanged").debug("call scope:"+scope.toString() + " thisObj:"+thisObj.toString());
        }
        return super.call(cx, scope, thisObj, args);
    }
}
