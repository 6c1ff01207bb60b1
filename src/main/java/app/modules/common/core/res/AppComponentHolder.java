package app.modules.common.core.res;

import app.modules.common.core.res.bridge.NativeBridge;

/**
 * Holds the employment-status script bridge for the activity. initialize() drops any bridge left
 * from an earlier run, so each flow starts with a fresh script library.
 */
public final class AppComponentHolder {

    private AppComponentHolder() {
    }

    public static void initialize() {
        NativeBridge.cleanup();
    }

    public static NativeBridge getLibrary() {
        return NativeBridge.getInstance();
    }
}
