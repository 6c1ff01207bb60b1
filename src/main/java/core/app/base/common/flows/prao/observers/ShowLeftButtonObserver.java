package core.app.base.common.flows.prao.observers;

import au.gov.welsarix.elvinor.prao.events.ShowLeftButtonEvent;
import au.gov.welsarix.elvinor.prao.model.FontAwesomeIcon;

import java.util.Map;

/**
 * Watches the icon the script gives the left navigation button.
 */
public class ShowLeftButtonObserver extends PraoObserver {

    @Override
    public String getPropertyName() {
        return "showLeftButton";
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onValue(Object value) {
        ShowLeftButtonEvent.send(value instanceof Map ? FontAwesomeIcon.getInstance((Map<String, ?>) value) : null);
    }
}
