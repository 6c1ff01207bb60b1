/*
 * Static access point for shared services. The bridge is the CcrBridge singleton, and cleanup
 * passes to CcrBridge. The HTTP callback and service getters build a new default object on every
 * call, so callers do not share those instances.
 */
package au.gov.welsarix.elvinor.ccr;

import au.gov.welsarix.elvinor.ccr.bridge.CcrBridge;
import au.gov.welsarix.elvinor.ccr.bridge.CcrHttpConnectionCallback;
import au.gov.welsarix.elvinor.ccr.bridge.DefaultCcrHttpConnectionCallback;
import au.gov.welsarix.elvinor.ccr.services.CcrService;
import au.gov.welsarix.elvinor.ccr.services.DefaultCcrService;

public class Injection {

    public static void setCcrHttpConnectionCallback(CcrHttpConnectionCallback ccrCallback) {
    }

    public static CcrHttpConnectionCallback getCcrHttpConnectionCallback() {
        return new DefaultCcrHttpConnectionCallback();
    }

    public static void cleanup() {
        CcrBridge.cleanup();
    }
    public static CcrBridge getBridge() {
        return CcrBridge.getInstance();
    }
    public static CcrService getService() {
        return new DefaultCcrService();
    }
}
