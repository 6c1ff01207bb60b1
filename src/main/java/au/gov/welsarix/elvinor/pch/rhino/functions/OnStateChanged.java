/*
 * Relays the script's state property: registered through observeProperty, each callback reads
 * args[0] as a String, logs it in quotes and sends it as a StateChangeEvent.
 */
package au.gov.welsarix.elvinor.pch.rhino.functions;

import au.gov.welsarix.elvinor.pch.events.StateChangeEvent;
import au.gov.welsarix.elvinor.pch.rhino.PchJs;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

public class OnStateChanged extends AbstractPchBaseFunction {

    @Override
    public Object call(Context context, Scriptable scope, Scriptable thisObj, Object[] args) {

        // A null value passes this cast and is sent as null; a non-String value throws
        // ClassCastException.
        String newState = (String) args[0];

        Logger.tag(getHandlerName()).log(String.format("onStateChanged: New state = '%1$s'", newState));

        StateChangeEvent.send(newState);

        return super.call(context, scope, thisObj, args);
    }

    @Override
    public String getObservedProperty(PchJs pchJs) {
        return observeProperty(pchJs, "state");
    }

    @Override
    public String getHandlerName() {
        return "OnStateChanged";
    }
}
