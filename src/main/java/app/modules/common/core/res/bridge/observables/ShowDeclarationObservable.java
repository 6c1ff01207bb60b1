package app.modules.common.core.res.bridge.observables;

import au.gov.welsarix.elvinor.res.events.ShowDeclarationEvent;
import au.gov.welsarix.scriptcommon.lib.ScriptCallbackHandler;

import java.util.List;

/**
 * Observes "showDeclaration": opens or closes the declaration.
 */
public class ShowDeclarationObservable implements ScriptCallbackHandler {

    @Override
    public void handleCallback(List<Object> args) {
        new ShowDeclarationEvent(ScriptValues.bool(ScriptValues.first(args))).postSticky();
    }
}
