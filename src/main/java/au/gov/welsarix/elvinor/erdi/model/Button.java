package au.gov.welsarix.elvinor.erdi.model;

import au.gov.welsarix.elvinor.erdi.utils.CustomV8Gson;

import com.google.gson.Gson;

import java.util.Map;

/**
 * A button of a script-built card: its label, the action it triggers and its background colour.
 */
public class Button {

    private String label;

    private ViewAction action;

    private String backgroundColour;

    public static Button getInstance(Map<String, ?> buttonProperties) {
        Gson gson = CustomV8Gson.getGson();
        return gson.fromJson(gson.toJson(buttonProperties), Button.class);
    }

    public ViewAction getAction() {
        return action;
    }

    public String getLabel() {
        return label;
    }

    public String getBackgroundColour() {
        return backgroundColour;
    }
}
