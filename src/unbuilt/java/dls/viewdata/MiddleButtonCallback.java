/*
 * Relays the script property "showMiddleButton": every delivered value is taken as a map,
 * converted to a FontAwesomeIcon and sent as a ShowMiddleButtonEvent.
 */
package dls.viewdata;

import au.gov.welsarix.elvinor.expressplus.libs.scriptcommon.ObservableRegistration;
import au.gov.welsarix.elvinor.expressplus.services.aci.events.ShowMiddleButtonEvent;
import au.gov.welsarix.elvinor.expressplus.services.aci.model.FontAwesomeIcon;
import bridge.AciCallbackBridge;

import java.util.Map;

public class MiddleButtonCallback extends ScriptPropertyCallback {

    public static final String TAG = "f";

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    public void onValueChanged() {
        Map<String, ?> map = this.getMap();
        // The first value must be a map or null; anything else makes getMap throw a
        // ClassCastException.
        FontAwesomeIcon icon = FontAwesomeIcon.getInstance(map);
        ShowMiddleButtonEvent.send(icon);
    }

    @Override
    public String observeViewData() {
        return AciCallbackBridge.getInstance().observeProperty(ObservableRegistration.create(this, "showMiddleButton"));
    }

}
