package app.core.lib.features.modules.bridge.observers;

import au.gov.welsarix.elvinor.aci.bridge.AciBridge;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import au.gov.welsarix.scriptcommon.lib.ObservableRegistration;
import au.gov.welsarix.scriptcommon.lib.ScriptCallbackHandler;

import java.util.List;
import java.util.Map;

/**
 * Watches a property of the ACI script and turns its changes into events. The key the script
 * returns for the registration is kept for unobserving.
 */
public abstract class BridgeObserver implements ScriptCallbackHandler {

    private String key;
    private Object value;

    /**
     * The registration this observer makes with the script.
     */
    protected abstract ObservableRegistration createRegistration();

    /**
     * Called with the first value the script passed.
     */
    protected abstract void onChanged(Object value);

    public String getKey() {
        return key;
    }

    public void observe() {
        key = AciBridge.getInstance().observeProperty(createRegistration());
    }

    @Override
    public void handleCallback(List<Object> args) {
        if (args == null || args.isEmpty()) {
            Logger.tag(getClass().getSimpleName()).warn("handleCallback: no values");
            return;
        }
        value = args.get(0);
        onChanged(value);
    }

    @SuppressWarnings("unchecked")
    protected static Map<String, ?> asMap(Object value) {
        return value instanceof Map ? (Map<String, ?>) value : null;
    }
}
