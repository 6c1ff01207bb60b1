/*
 * Relays the script's loading flag: registered through observeProperty, each callback reads
 * args[0] as a Boolean, logs it and sends it as a PchProgressEvent.
 */
package au.gov.welsarix.elvinor.pch.rhino.functions;

import au.gov.welsarix.elvinor.pch.events.PchProgressEvent;
import au.gov.welsarix.elvinor.pch.rhino.PchJs;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

public class OnLoadingChanged extends AbstractPchBaseFunction {

    @Override
    public Object call(Context context, Scriptable scope, Scriptable thisObj, Object[] args) {

        String msg;

        // A missing argument or a non-Boolean value throws here, so no progress event is sent for
        // it.
        boolean loading = (boolean) args[0];

        msg = String.format("onLoadingChanged: loading = %1$b", loading);
        Logger.tag(getHandlerName()).log(msg);

        PchProgressEvent.send(loading);

        return super.call(context, scope, thisObj, args);
    }

    @Override
    public String getObservedProperty(PchJs pchJs) {
        return observeProperty(pchJs, "loading");
    }

    @Override
    public String getHandlerName() {
        return "OnLoadingChanged";
    }
}
