/*
 * Static pass-throughs to PraoBridge.getInstance() and PraoBridge.cleanup(), so callers reach the
 * bridge through one class.
 */
package app.model3;

import au.gov.welsarix.elvinor.prao.bridge.PraoBridge;

public class PraoBridgeHolder {

    public static PraoBridge getPraoBridge() {
        return PraoBridge.getInstance();
    }

    public static void cleanupPrao() {
        PraoBridge.cleanup();
    }
}
