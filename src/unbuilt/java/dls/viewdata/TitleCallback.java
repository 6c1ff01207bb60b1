/*
 * Observes the script label "textLabels[title]" and sends its first value through TitleEvent as a
 * string, which is null when the value is missing or not a string.
 */
package dls.viewdata;

import au.gov.welsarix.elvinor.expressplus.libs.scriptcommon.ObservableRegistration;
import au.gov.welsarix.elvinor.expressplus.services.aci.events.TitleEvent;
import bridge.AciCallbackBridge;

public class TitleCallback extends ScriptPropertyCallback {

    public static final String TAG = "c";

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    public void onValueChanged() {
        TitleEvent.send(this.getString());
    }

    @Override
    public String observeViewData() {
        return AciCallbackBridge.getInstance().observeProperty(ObservableRegistration.create(this, "textLabels[title]"));
    }

}
