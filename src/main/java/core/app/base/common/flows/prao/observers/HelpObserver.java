package core.app.base.common.flows.prao.observers;

import au.gov.welsarix.elvinor.prao.events.HideHelpEvent;

/**
 * Watches whether the script offers help; when it does not, the help button is hidden.
 */
public class HelpObserver extends PraoObserver {

    @Override
    public String getPropertyName() {
        return "showHelp";
    }

    @Override
    public void onValue(Object value) {
        if (Boolean.FALSE.equals(value)) {
            HideHelpEvent.send();
        }
    }
}
