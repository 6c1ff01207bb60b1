package au.gov.welsarix.elvinor.ha.model;

import androidx.annotation.Keep;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import au.gov.welsarix.elvinor.ha.utils.CustomV8Gson;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * An action the script offers on a view: its id and name, read from the script's map.
 */
@Keep
public class ViewAction extends BaseObservable {

    @SerializedName(value = "id", alternate = {"actionId", "fieldId"})
    private String id;

    private String name;

    public ViewAction() {
    }

    public ViewAction(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public static ViewAction getInstance(Map<String, ?> map) {
        Gson gson = CustomV8Gson.getGson();
        return gson.fromJson(gson.toJson(map), ViewAction.class);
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
