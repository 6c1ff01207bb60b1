package au.gov.welsarix.elvinor.prao.model;

import app.util.GsonFactory;

import com.google.gson.Gson;

import java.util.Map;

/**
 * Font awesome icon of a navigation button, from the script's map.
 */
public class FontAwesomeIcon {
    private String iconName;

    public static FontAwesomeIcon getInstance(Map<String, ?> iconProperties) {
        Gson gson = GsonFactory.createGson();
        return gson.fromJson(gson.toJson(iconProperties), FontAwesomeIcon.class);
    }

    public String getIconName() {
        return iconName;
    }
}
