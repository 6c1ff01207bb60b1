package au.gov.welsarix.elvinor.prao.model;

import au.gov.welsarix.elvinor.expressplus.services.prao.viewmodel.ViewAction;
import au.gov.welsarix.elvinor.prao.bridge.PraoBridge;

/**
 * A card button of the PRAO screens; a click hands the button's action to the script's current
 * state.
 */
public class Button {

    private String label;

    private ViewAction action;

    public ViewAction getAction() {
        return action;
    }

    public String getLabel() {
        return label;
    }

    public void onClick() {
        PraoBridge.getInstance().didSelectAction(action.getId(), action.getName());
    }
}
