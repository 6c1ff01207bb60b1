/*
 * Relays the script's showDoneButton flag: registered through observeProperty, each callback reads
 * args[0] as a Boolean, logs it and sends it as a ShowDoneChangedEvent.
 */
package au.gov.welsarix.elvinor.pch.rhino.functions;

import au.gov.welsarix.elvinor.pch.events.ShowDoneChangedEvent;
import au.gov.welsarix.elvinor.pch.rhino.PchJs;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

public class OnShowDoneChanged extends AbstractPchBaseFunction {

    @Override
    public Object call(Context context, Scriptable scope, Scriptable thisObj, Object[] args) {

        String msg;

        // A missing argument or a non-Boolean value throws here, so no event is sent for it.
        boolean showIt = (boolean) args[0];

        msg = String.format("onShowDoneChanged: show = %1$b", showIt);
        Logger.tag(getHandlerName()).log(msg);

        ShowDoneChangedEvent.send(showIt);

        return super.call(context, scope, thisObj, args);
    }

    @Override
    public String getObservedProperty(PchJs pchJs) {
        return observeProperty(pchJs, "showDoneButton");
    }

    @Override
    public String getHandlerName() {
        return "OnShowDoneChanged";
    }
}
