package core.app.base.common.flows.prao.observers;

import au.gov.welsarix.elvinor.prao.events.ShowRightButtonEvent;
import au.gov.welsarix.elvinor.prao.model.FontAwesomeIcon;

import java.util.Map;

/**
 * Watches the icon the script gives the right navigation button.
 */
public class ShowRightButtonObserver extends PraoObserver {

    @Override
    public String getPropertyName() {
        return "showRightButton";
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onValue(Object value) {
        ShowRightButtonEvent.send(value instanceof Map ? FontAwesomeIcon.getInstance((Map<String, ?>) value) : null);
    }
}
