package au.gov.welsarix.elvinor.erdi.model;

import au.gov.welsarix.elvinor.erdi.utils.CustomV8Gson;

import com.google.gson.Gson;

import java.util.Map;

/**
 * A script action: its name and id, as the script describes it.
 */
public class ViewAction {

    private String name;

    private String id;

    public static ViewAction getInstance(Map<String, ?> actionProperties) {
        Gson gson = CustomV8Gson.getGson();
        return gson.fromJson(gson.toJson(actionProperties), ViewAction.class);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
