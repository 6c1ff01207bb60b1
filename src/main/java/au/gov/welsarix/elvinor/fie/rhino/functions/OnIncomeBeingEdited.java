/*
 * Rhino function that wraps the incomeBeingEdited object from its first argument in a
 * CombinedIncomeComponent and posts it in a sticky OnIncomeBeingEditedEvent.
 */
package au.gov.welsarix.elvinor.fie.rhino.functions;

import au.gov.welsarix.elvinor.fie.events.OnIncomeBeingEditedEvent;
import au.gov.welsarix.elvinor.fie.model.CombinedIncomeComponent;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.Scriptable;

public class OnIncomeBeingEdited extends BaseFunction {

    @Override
    public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {

        NativeObject nativeRoot = (NativeObject) args[0];
        // The property must be a script object, because it is cast to NativeObject without a
        // check.
        Object object = nativeRoot.get("incomeBeingEdited");
        new OnIncomeBeingEditedEvent(
                new CombinedIncomeComponent((NativeObject) object)).postSticky();

        return super.call(cx, scope, thisObj, args);
    }
}
