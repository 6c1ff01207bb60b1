package app.core.lib.features.modules.bridge.observers;

import au.gov.welsarix.elvinor.aci.events.ShowLeftButtonEvent;
import au.gov.welsarix.elvinor.aci.events.ShowMiddleButtonEvent;
import au.gov.welsarix.elvinor.aci.events.ShowRightButtonEvent;
import au.gov.welsarix.elvinor.aci.model.FontAwesomeIcon;
import au.gov.welsarix.scriptcommon.lib.ObservableRegistration;

import java.util.Map;

/**
 * Watches the three navigation buttons together and forwards each one present as its show event.
 */
public class AciButtonsObserver extends BridgeObserver {

    @Override
    protected ObservableRegistration createRegistration() {
        return ObservableRegistration.create(this)
                .add("left", "showLeftButton")
                .add("middle", "showMiddleButton")
                .add("right", "showRightButton");
    }

    @Override
    protected void onChanged(Object value) {
        Map<String, ?> buttons = asMap(value);
        if (buttons == null) {
            return;
        }
        Map<String, ?> left = asMap(buttons.get("left"));
        if (left != null) {
            ShowLeftButtonEvent.send(FontAwesomeIcon.getInstance(left));
        }
        Map<String, ?> middle = asMap(buttons.get("middle"));
        if (middle != null) {
            ShowMiddleButtonEvent.send(FontAwesomeIcon.getInstance(middle));
        }
        Map<String, ?> right = asMap(buttons.get("right"));
        if (right != null) {
            ShowRightButtonEvent.send(FontAwesomeIcon.getInstance(right));
        }
    }
}
