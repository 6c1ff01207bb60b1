/*
 * Observable pair of an action id and an action name, built either directly from the two strings
 * or from a property map by a Gson round trip.
 */
package au.gov.welsarix.elvinor.aci.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import app.util.GsonFactory;

import java.util.Map;

/**
 * ViewAction with a name and an id.
 */
public class ViewAction extends BaseObservable {

    /**
     * Action name.
     */
    private String name;

    /**
     * Action id.
     */
    @SerializedName(value = "id", alternate = {"actionId", "fieldId"})
    private String id;

    public ViewAction() {
        super();
    }

    public static ViewAction getInstance(Map<String, ?> actionProperties) {
        Gson gson = GsonFactory.createGson();

        String json = gson.toJson(actionProperties);

        // The id may arrive under the key id, actionId or fieldId, as the SerializedName
        // alternates allow; when more than one is present, the last one read wins.
        return gson.fromJson(json, ViewAction.class);
    }

    /**
     * The id comes first and the name second.
     */
    public ViewAction(String actionId, String actionName) {
        super();

        this.id = actionId;
        this.name = actionName;
    }

    @Bindable
    public String getId() {
        return id;
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
