/*
 * Watches the title entry of the script's text labels and sends each new value as a TitleEvent.
 */
package aldador;

import au.gov.welsarix.scriptcommon.lib.ObservableRegistration;
import au.gov.welsarix.elvinor.prao.events.TitleEvent;
import app.model3.PraoBridgeHolder;

public class TitleCallback extends BaseScriptCallback {

    public final static String TAG = "f";

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    public void onDataReceived() {
        // getString yields null for a null or non-String argument, and that null is sent as is.
        TitleEvent.send(getString());
    }

    @Override
    public String observeViewData() {
        // Only the title key inside textLabels is observed, not the whole view data.
        ObservableRegistration reg = ObservableRegistration.create(this, "textLabels[title]");
        return PraoBridgeHolder.getPraoBridge().observeProperty(reg);
    }
}
