package app.mobile.core.ui.aci;

import au.gov.welsarix.elvinor.aci.bridge.AciBridge;

/**
 * Hands the ACI screens their bridge.
 */
public final class AciBridgeProvider {

    private AciBridgeProvider() {
    }

    /**
     * Drops any bridge left from an earlier flow, so the next get() builds a fresh one.
     */
    public static void initialize() {
        AciBridge.cleanup();
    }

    public static AciBridge get() {
        return AciBridge.getInstance();
    }
}
