/*
 * Relays the script's backIsCancel property: registered through observeProperty, each callback
 * reads args[0] as a Boolean, logs it and sends it as a BackIsCancelEvent.
 */
package au.gov.welsarix.elvinor.pch.rhino.functions;

import au.gov.welsarix.elvinor.pch.events.BackIsCancelEvent;
import au.gov.welsarix.elvinor.pch.rhino.PchJs;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

public class OnBackIsCancelChanged extends AbstractPchBaseFunction {

    @Override
    public Object call(Context context, Scriptable scope, Scriptable thisObj, Object[] args) {

        String msg;

        // Unboxing cast: a missing argument or a non-Boolean value throws here, before anything is
        // logged or sent.
        boolean newState = (boolean) args[0];

        msg = String.format("OnBackIsCancelChanged: isCancel = %1$b", newState);
        Logger.tag(getHandlerName()).log(msg);

        BackIsCancelEvent.send(newState);

        return super.call(context, scope, thisObj, args);
    }

    @Override
    public String getObservedProperty(PchJs pchJs) {
        return observeProperty(pchJs, "backIsCancel");
    }

    @Override
    public String getHandlerName() {
        return "OnBackIsCancelChanged";
    }
}
