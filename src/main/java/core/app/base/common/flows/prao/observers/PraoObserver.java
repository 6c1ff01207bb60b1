package core.app.base.common.flows.prao.observers;

import au.gov.welsarix.elvinor.prao.bridge.PraoBridge;
import au.gov.welsarix.scriptcommon.lib.ObservableRegistration;
import au.gov.welsarix.scriptcommon.lib.ScriptCallbackHandler;

import java.util.List;

/**
 * Watches one property of the PRAO script and turns each new value into the flow's event for it.
 * The id the bridge gives the observation is its name, by which it is unobserved.
 */
public abstract class PraoObserver implements ScriptCallbackHandler {

    private String observableName;

    public abstract String getPropertyName();

    public abstract void onValue(Object value);

    public void startObserving() {
        observableName = PraoBridge.getInstance().observeProperty(ObservableRegistration.create(this, getPropertyName()));
    }

    public String getObservableName() {
        return observableName;
    }

    /**
     * The new value comes first; a call without one is ignored.
     */
    @Override
    public void handleCallback(List<Object> args) {
        if (args == null || args.isEmpty()) {
            return;
        }
        onValue(args.get(0));
    }
}
