package au.gov.welsarix.elvinor.ha.model;

import au.gov.welsarix.elvinor.ha.utils.CustomV8Gson;

import com.google.gson.Gson;

import java.util.Map;

/**
 * A button icon the script shows: its name (TICK, CROSS, BACK_ARROW, ADD_PLUS, NO_ICON in any case)
 * and, for the nav bar icon, its font icon.
 */
public class UIIcon {

    private String iconName;
    private FontAwesomeIcon fontIcon;

    /**
     * Built by a JSON round trip; a null map gives null.
     */
    public static UIIcon getInstance(Map<String, ?> map) {
        Gson gson = CustomV8Gson.getGson();
        return gson.fromJson(gson.toJson(map), UIIcon.class);
    }

    public String getIconName() {
        return iconName;
    }

    public FontAwesomeIcon getFontIcon() {
        return fontIcon;
    }
}
