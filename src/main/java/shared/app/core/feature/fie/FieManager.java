package shared.app.core.feature.fie;

import shared.app.core.feature.fie.controller.FieController;

/**
 * Keeps the one income estimate controller the activity and its screens share.
 */
public final class FieManager {
    private static FieController controller;

    private FieManager() {
    }

    public static synchronized FieController getController() {
        if (controller == null) {
            controller = new FieController();
        }
        return controller;
    }
}
