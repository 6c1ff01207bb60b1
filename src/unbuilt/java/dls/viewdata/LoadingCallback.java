/*
 * Observes the script's "loading" flag and forwards each new value, after logging it, as a
 * LoadingEvent.
 */
package dls.viewdata;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger;
import au.gov.welsarix.elvinor.expressplus.libs.scriptcommon.ObservableRegistration;
import au.gov.welsarix.elvinor.expressplus.services.aci.events.LoadingEvent;
import bridge.AciCallbackBridge;

public class LoadingCallback extends ScriptPropertyCallback {

    public static final String TAG = "d";

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    public void onValueChanged() {
        // getBoolean returns null when the value is missing or not a Boolean, and that null is
        // still sent on.
        Boolean loadingState = this.getBoolean();
        DhsLogger.tag(TAG).debug("loading changed: loadingState: " + loadingState);
        LoadingEvent.send(loadingState);
    }

    @Override
    public String observeViewData() {
        return AciCallbackBridge.getInstance().observeProperty(ObservableRegistration.create(this, "loading"));
    }
}
