/*
 * Relays the script's ccbChoiceReasons array: the callback casts args[0] to a NativeArray, copies
 * it into a Java list of strings and sends that list as a CcbReasonsEvent.
 */
package au.gov.welsarix.elvinor.pch.rhino.functions;

import au.gov.welsarix.elvinor.pch.events.CcbReasonsEvent;
import au.gov.welsarix.elvinor.pch.rhino.PchJs;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import java.util.ArrayList;
import java.util.List;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.Scriptable;

public class OnCcbChoiceReasonsChanged extends AbstractPchBaseFunction {

    @Override
    public Object call(Context context, Scriptable scope, Scriptable thisObj, Object[] args) {

        String msg = "call: " + args[0].getClass().getSimpleName();

        Logger.tag(getHandlerName()).log(msg);

        CcbReasonsEvent.send(toReasonList((NativeArray) args[0]));

        return super.call(context, scope, thisObj, args);
    }

    @Override
    public String getObservedProperty(PchJs pchJs) {
        return observeProperty(pchJs, "ccbChoiceReasons");
    }

    public final List<String> toReasonList(NativeArray input) {
        Logger.tag(getHandlerName()).log("buildList: " + input.getLength());
        // Capacity comes from size() while the loop runs to getLength(); entries keep their index
        // order, so ["a", "b"] becomes [a, b] and an empty array sends an empty list.
        List<String> result = new ArrayList<>(input.size());

        for (int i = 0; i < input.getLength(); i++) {
            // Non-String entries throw ClassCastException.
            result.add((String) input.get(i));
        }

        return result;
    }

    @Override
    public String getHandlerName() {
        return "OnCcbChoiceReasonsChang";
    }

}
