package app.core.lib.features.modules.bridge.observers;

import au.gov.welsarix.elvinor.aci.events.TitleEvent;
import au.gov.welsarix.scriptcommon.lib.ObservableRegistration;

/**
 * Forwards the script's title as a TitleEvent; the script's "undefined" is no title.
 */
public class AciTitleObserver extends BridgeObserver {

    @Override
    protected ObservableRegistration createRegistration() {
        return ObservableRegistration.create(this, "textLabels[title]");
    }

    @Override
    protected void onChanged(Object value) {
        if (value instanceof String && !"undefined".equals(value)) {
            TitleEvent.send((String) value);
        }
    }
}
