package core.app.base.common.flows.prao.observers;

import au.gov.welsarix.elvinor.prao.events.ShowMiddleButtonEvent;
import au.gov.welsarix.elvinor.prao.model.FontAwesomeIcon;

import java.util.Map;

/**
 * Watches the icon the script gives the middle navigation button.
 */
public class ShowMiddleButtonObserver extends PraoObserver {

    @Override
    public String getPropertyName() {
        return "showMiddleButton";
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onValue(Object value) {
        ShowMiddleButtonEvent.send(value instanceof Map ? FontAwesomeIcon.getInstance((Map<String, ?>) value) : null);
    }
}
