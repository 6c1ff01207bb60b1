package app.core.lib.features.modules.bridge.observers;

import au.gov.welsarix.elvinor.ha.events.ShowHistoricalEvent;
import au.gov.welsarix.scriptcommon.lib.ObservableRegistration;

import java.util.Map;

/**
 * Watches the script's request to open a historical assessment and forwards it as a
 * ShowHistoricalEvent.
 */
public class HaObserver extends BridgeObserver {

    @Override
    protected ObservableRegistration createRegistration() {
        return ObservableRegistration.create(this, "showHistorical");
    }

    @Override
    protected void onChanged(Object value) {
        Map<String, ?> historical = asMap(value);
        if (historical != null && historical.get("reviewGuid") != null) {
            Object title = historical.get("title");
            ShowHistoricalEvent.send(String.valueOf(historical.get("reviewGuid")), title == null ? null : String.valueOf(title));
        }
    }
}
