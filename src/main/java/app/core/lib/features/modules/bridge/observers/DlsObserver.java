package app.core.lib.features.modules.bridge.observers;

import au.gov.welsarix.scriptcommon.lib.ObservableRegistration;

import java.util.Map;

/**
 * Keeps the latest DLS view data (text labels and documents) the script publishes, for the DLS
 * state's view.
 */
public class DlsObserver extends BridgeObserver {

    private static volatile Map<String, ?> viewData;

    public static Map<String, ?> getViewData() {
        return viewData;
    }

    @Override
    protected ObservableRegistration createRegistration() {
        ObservableRegistration registration = ObservableRegistration.create(this, "dlsViewData");
        registration.getOptions().put("deep", Boolean.TRUE);
        return registration;
    }

    @Override
    protected void onChanged(Object value) {
        viewData = asMap(value);
    }
}
