package au.gov.welsarix.elvinor.aci.model;

import au.gov.welsarix.elvinor.aci.viewmodel.ViewAction;

import com.google.gson.Gson;

import shared.app.base.core.ui.ActionRouter;
import app.util.GsonFactory;

import java.util.Map;

/**
 * Represents the button object.
 */
public class Button {

    /**
     * Label on button.
     */
    private String label;

    /**
     * Action representing button.
     */
    private ViewAction action;

    /**
     * Builds a Button by turning the map into JSON and reading it back. Map keys must match the
     * field names "label" and "action", and Gson skips keys it does not know.
     */
    public static Button getInstance(Map<String, ?> buttonProperties) {
        Gson gson = GsonFactory.createGson();

        String json = gson.toJson(buttonProperties);

        return gson.fromJson(json, Button.class);
    }

    public ViewAction getAction() {
        return action;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Needs a non-null action, because its id and name are read before routing to the shared
     * ActionRouter.
     */
    public void onClick() {
        ActionRouter.getInstance().didSelectAction(action.getId(), action.getName());
    }

    public void setAction(ViewAction action) {
        this.action = action;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
