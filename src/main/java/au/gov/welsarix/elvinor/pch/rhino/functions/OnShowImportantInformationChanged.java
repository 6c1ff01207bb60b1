/*
 * Relays the script's showImportantInfo flag: registered through observeProperty, each callback
 * logs the raw argument, reads it as a Boolean and sends it as a ShowImportantInformationEvent.
 */
package au.gov.welsarix.elvinor.pch.rhino.functions;

import au.gov.welsarix.elvinor.pch.events.ShowImportantInformationEvent;
import au.gov.welsarix.elvinor.pch.rhino.PchJs;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

public class OnShowImportantInformationChanged extends AbstractPchBaseFunction {

    @Override
    public Object call(Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
        Logger.tag(getHandlerName()).log("call: " + args[0]);
        // Logging the raw argument first means a non-Boolean value is recorded before this cast
        // throws and the event is skipped.
        boolean showIt = (boolean) args[0];
        Logger.tag(getHandlerName()).log(String.format("call(%1$b)", showIt));
        ShowImportantInformationEvent.send(showIt);
        return super.call(context, scope, thisObj, args);
    }

    @Override
    public String getObservedProperty(PchJs pchJs) {
        return observeProperty(pchJs, "showImportantInfo");
    }

    @Override
    public String getHandlerName() {
        return "OnShowImportantInformat";
    }
}
