package au.gov.welsarix.elvinor.ha.model;

import au.gov.welsarix.elvinor.ha.Injection;
import au.gov.welsarix.elvinor.ha.utils.CustomV8Gson;

import com.google.gson.Gson;

import java.util.Map;

/**
 * A card button from the script: its label and the action it sends.
 */
public class Button {

    private ViewAction action;
    private String label;

    public static Button getInstance(Map<String, ?> dynamicObject) {
        Gson gson = CustomV8Gson.getGson();
        return gson.fromJson(gson.toJson(dynamicObject), Button.class);
    }

    public ViewAction getAction() {
        return action;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Sends the button's action to the script: the action id to the handler method it names.
     */
    public void onClick() {
        Injection.getBridge().didSelectAction(action.getId(), action.getName());
    }

    public void setAction(ViewAction action) {
        this.action = action;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
