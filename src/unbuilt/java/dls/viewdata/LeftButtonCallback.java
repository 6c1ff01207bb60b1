/*
 * Observes the script property "showLeftButton"; each value the bridge delivers is read as a map,
 * turned into a FontAwesomeIcon and posted as a ShowLeftButtonEvent.
 */
package dls.viewdata;

import au.gov.welsarix.elvinor.expressplus.libs.scriptcommon.ObservableRegistration;
import au.gov.welsarix.elvinor.expressplus.services.aci.events.ShowLeftButtonEvent;
import au.gov.welsarix.elvinor.expressplus.services.aci.model.FontAwesomeIcon;
import bridge.AciCallbackBridge;

import java.util.Map;

public class LeftButtonCallback extends ScriptPropertyCallback {

    public static final String TAG = "e";

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    public void onValueChanged() {
        Map<String, ?> map = this.getMap();
        FontAwesomeIcon icon = FontAwesomeIcon.getInstance(map);
        ShowLeftButtonEvent.send(icon);
    }

    @Override
    public String observeViewData() {
        // Whatever the bridge returns here is stored as viewData when refreshViewData runs.
        return AciCallbackBridge.getInstance().observeProperty(ObservableRegistration.create(this, "showLeftButton"));
    }

}
