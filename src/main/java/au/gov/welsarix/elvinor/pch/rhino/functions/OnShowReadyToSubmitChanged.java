/*
 * Relays the ready-to-submit flag together with the declaration HTML. Registration observes a
 * scope holding showReadyToSubmit and declarationHtml, and each callback reads both keys from
 * args[0] and sends them as one ShowReadyToSubmitEvent.
 */
package au.gov.welsarix.elvinor.pch.rhino.functions;

import au.gov.welsarix.elvinor.pch.events.ShowReadyToSubmitEvent;
import au.gov.welsarix.elvinor.pch.model.NativeObjectWrapper;
import au.gov.welsarix.elvinor.pch.rhino.PchJs;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import java.util.HashMap;
import java.util.Map;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.Scriptable;

public class OnShowReadyToSubmitChanged extends AbstractPchBaseFunction {

    @Override
    public Object call(Context context, Scriptable scope, Scriptable thisObj, Object[] args) {

        String msg;

        NativeObjectWrapper rootObject = new NativeObjectWrapper((NativeObject) args[0]);

        boolean showIt = rootObject.getBoolean("showReadyToSubmit");
        String declarationHtml = rootObject.getString("declarationHtml");

        msg = String.format("onShowReadyToSubmitChanged: show = %1$b", showIt);
        Logger.tag(getHandlerName()).log(msg);

        // Both values are sent whether the flag is true or false, unlike the broadening debt
        // handler, which posts only on true.
        ShowReadyToSubmitEvent.send(showIt, declarationHtml);

        return super.call(context, scope, thisObj, args);
    }

    @Override
    public String getObservedProperty(PchJs pchJs) {
        // These two keys are the ones read back in call; a renamed key must change in both places.
        Map<String, String> spec = new HashMap<>(2);
        spec.put("showReadyToSubmit", "showReadyToSubmit");
        spec.put("declarationHtml", "declarationHtml");
        return observeScope(pchJs, spec);
    }

    @Override
    public String getHandlerName() {
        return "OnShowReadyToSubmitChan";
    }
}
