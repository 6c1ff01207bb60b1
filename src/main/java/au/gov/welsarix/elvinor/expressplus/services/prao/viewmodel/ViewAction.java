/*
 * Holds an action's id and name as a bindable value, built either directly or from a loosely typed
 * map by a Gson round trip.
 */
package au.gov.welsarix.elvinor.expressplus.services.prao.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;

import java.util.Map;

import app.gson.GsonFactory;

public class ViewAction extends BaseObservable {
    /**
     * Gson fills id from a key named id, actionId or fieldId, so sources keyed any of these ways
     * all land here.
     */
    @SerializedName(value = "id", alternate = {"actionId", "fieldId"})
    private String id;
    private String name;

    public ViewAction() {
    }

    public ViewAction(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public static ViewAction getInstance(Map<String, ?> hashMap) {
        Gson gson = GsonFactory.getGson();

        // A null map becomes the JSON null, which parses back to null, so callers get no action
        // rather than an empty one.
        ViewAction action = gson.fromJson(gson.toJson(hashMap), ViewAction.class);
        return action;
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
