package au.gov.welsarix.elvinor.erdi;

import au.gov.welsarix.elvinor.erdi.bridge.DefaultErdiHttpConnectionCallback;
import au.gov.welsarix.elvinor.erdi.bridge.ErdiBridge;
import au.gov.welsarix.elvinor.erdi.bridge.ErdiHttpConnectionCallback;
import au.gov.welsarix.elvinor.erdi.services.DefaultErdiService;
import au.gov.welsarix.elvinor.erdi.services.ErdiService;

/**
 * Static factory for the bridge, HTTP callback and service used by ERDI.
 */
public class Injection {

    /**
     * Delegates to ErdiBridge.cleanup.
     */
    public static void cleanup() {
        ErdiBridge.cleanup();
    }

    /**
     *
     * @return — the shared {@link ErdiBridge} instance
     */
    public static ErdiBridge getBridge() {
        return ErdiBridge.getInstance();
    }

    /**
     *
     * @return — a {@link ErdiHttpConnectionCallback} callback instance
     */
    public static ErdiHttpConnectionCallback getErdiHttpConnectionCallback() {
        // Returns a new callback on every call, so callers do not share one.
        return new DefaultErdiHttpConnectionCallback();
    }

    /**
     * The given callback is currently ignored.
     * @param callback — a {@link ErdiHttpConnectionCallback} callback instance
     */
    public static void setErdiHttpConnectionCallback(ErdiHttpConnectionCallback callback) {}

    /**
     *
     * @return — an {@link ErdiService} instance
     */
    public static ErdiService getService() {
        // Returns a new DefaultErdiService on every call.
        return new DefaultErdiService();
    }
}
