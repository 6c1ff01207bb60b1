/*
 * Carries an icon's name, size, background string and a FontIcon. getInstance creates it from a
 * map of dynamic values through a JSON round trip with the shared Gson setup.
 */
package au.gov.welsarix.elvinor.reviewforms.model;

import au.gov.welsarix.elvinor.reviewforms.utils.CustomV8Gson;

import com.google.gson.Gson;

import java.util.Map;

public class FontAwesomeIcon {

    private String background;
    private FontIcon fontIcon;
    private String iconName;
    /**
     * Stays 0 when the map has no size entry, because Gson leaves absent primitive fields at their
     * default.
     */
    private int size;

    public static FontAwesomeIcon getInstance(Map<String, ?> dynamicObject) {
        Gson gson = CustomV8Gson.getGson();
        String json = gson.toJson(dynamicObject);
        return gson.fromJson(json, FontAwesomeIcon.class);
    }

    public String getBackground() {
        return background;
    }

    public FontIcon getFontIcon() {
        return fontIcon;
    }

    public String getIconName() {
        return iconName;
    }

    public int getSize() {
        return size;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setFontIcon(FontIcon fontIcon) {
        this.fontIcon = fontIcon;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
