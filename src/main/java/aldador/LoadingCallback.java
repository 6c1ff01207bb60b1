/*
 * Watches the script's "loading" property and forwards each new value as a LoadingEvent. The value
 * is read from the first callback argument as a Boolean.
 */
package aldador;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import au.gov.welsarix.scriptcommon.lib.ObservableRegistration;
import au.gov.welsarix.elvinor.prao.events.LoadingEvent;
import app.model3.PraoBridgeHolder;

public class LoadingCallback extends BaseScriptCallback {

    public final static String TAG = "h";

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    public void onDataReceived() {
        // This is null when the argument is null or is not a Boolean, and that null is sent on
        // unchanged.
        Boolean loadingState = getBoolean();
        Logger.tag(TAG).debug("loading changed: loadingState: " + loadingState);
        LoadingEvent.send(loadingState);
    }

    /**
     * Registers on "loading" without the deep option that the base registration sets.
     */
    @Override
    public String observeViewData() {
        ObservableRegistration reg = ObservableRegistration.create(this, "loading");
        return PraoBridgeHolder.getPraoBridge().observeProperty(reg);
    }
}
