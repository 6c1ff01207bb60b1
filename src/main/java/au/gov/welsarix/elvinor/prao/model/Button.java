package au.gov.welsarix.elvinor.prao.model;

import au.gov.welsarix.elvinor.expressplus.services.prao.viewmodel.ViewAction;
import au.gov.welsarix.elvinor.prao.bridge.PraoBridge;

import com.google.gson.Gson;

import app.base.core.common.module.util.GsonProvider;

import java.util.Map;

/**
 * A card button of the PRAO screens; a click hands the button's action to the script's current
 * state.
 */
public class Button {

    private String label;

    private ViewAction action;

    public static Button getInstance(Map<String, ?> buttonProperties) {
        Gson gson = GsonProvider.getGson();
        return gson.fromJson(gson.toJson(buttonProperties), Button.class);
    }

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
