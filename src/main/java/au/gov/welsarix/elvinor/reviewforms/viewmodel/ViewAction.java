/*
 * Observable id and name pair that is built directly or from a map through Gson, and that a bound
 * view can read.
 */
package au.gov.welsarix.elvinor.reviewforms.viewmodel;

import androidx.annotation.Keep;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import au.gov.welsarix.elvinor.reviewforms.utils.CustomV8Gson;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

@Keep
public class ViewAction extends BaseObservable {

    /**
     * Gson fills id from whichever of the keys "id", "actionId" or "fieldId" is present.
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

    /**
     * Serialises the map to JSON and parses it back, so the annotations above decide which keys
     * fill which fields.
     */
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
