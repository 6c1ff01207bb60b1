package shared.app.base.core.ui;

import app.mobile.core.ui.aci.AciBridgeProvider;
import au.gov.welsarix.elvinor.aci.bridge.AciBridge;

/**
 * Routes a button's action from the ACI screens to the flow's script bridge.
 */
public final class ActionRouter {

    private ActionRouter() {
    }

    public static AciBridge getInstance() {
        return AciBridgeProvider.get();
    }
}
