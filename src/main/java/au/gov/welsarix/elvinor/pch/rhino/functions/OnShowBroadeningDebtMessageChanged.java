/*
 * Shows the broadening debt message when the script asks for it. Registration observes a scope
 * holding showBroadeningDebtMessage and broadeningDebtHtml, and each callback reads both from
 * args[0]. When the flag is true, the title and content entries of the broadeningDebtHtml map
 * become a sticky MessageEvent using the message layout.
 */
package au.gov.welsarix.elvinor.pch.rhino.functions;

import au.gov.welsarix.elvinor.pch.events.MessageEvent;
import au.gov.welsarix.elvinor.pch.model.NativeObjectWrapper;
import au.gov.welsarix.elvinor.pch.rhino.PchJs;

import common.app.base.display.message.LayoutIds;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import java.util.HashMap;
import java.util.Map;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.Scriptable;

public class OnShowBroadeningDebtMessageChanged extends AbstractPchBaseFunction {

    @Override
    public Object call(Context context, Scriptable scope, Scriptable thisObj, Object[] args) {

        Logger.tag(getHandlerName()).log("call: " + args[0]);

        NativeObjectWrapper rootObject =
                new NativeObjectWrapper((NativeObject) args[0]);

        boolean showIt = rootObject.getBoolean("showBroadeningDebtMessage");
        Map portal = rootObject.getMap("broadeningDebtHtml");

        Logger.tag(getHandlerName()).log(String.format("call(%1$b)", showIt));

        // Only a true flag posts anything; a false flag sends no event, so nothing here withdraws
        // a message posted earlier.
        if (showIt) {
            // title and content are cast to String, so other value types throw before the event is
            // posted.
            new MessageEvent((String) portal.get("title"), (String) portal.get("content"), LayoutIds.MESSAGE_LAYOUT)
                    .postSticky();
        }

        return super.call(context, scope, thisObj, args);
    }

   @Override
    public String getObservedProperty(PchJs pchJs) {
       Map<String, String> spec = new HashMap<>(2);
       spec.put("showBroadeningDebtMessage", "showBroadeningDebtMessage");
       spec.put("broadeningDebtHtml", "broadeningDebtHtml");
       return observeScope(pchJs, spec);
    }

    @Override
    public String getHandlerName() {
        return "OnShowBroadeningDebt...";
    }
}
