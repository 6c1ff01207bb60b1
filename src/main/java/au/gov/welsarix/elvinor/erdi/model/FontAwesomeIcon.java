/*
 * Describes an icon by background, icon name, size and a FontIcon value, and is carried by the
 * button events. getInstance builds one from a loosely typed map through the shared Gson from
 * CustomV8Gson.
 */
package au.gov.welsarix.elvinor.erdi.model;

import au.gov.welsarix.elvinor.erdi.utils.CustomV8Gson;

import com.google.gson.Gson;

import java.util.Map;

public class FontAwesomeIcon {
    private String background;
    private FontIcon fontIcon;
    private String iconName;
    private int size;

    /**
     * Serialises the map to JSON and parses it back as this class, so keys matching field names
     * fill those fields, while fields without a key keep defaults such as size 0.
     */
    public static FontAwesomeIcon getInstance(Map<String , ?> object) {
        final Gson gson = CustomV8Gson.getGson();
        return gson.fromJson(gson.toJson(object), FontAwesomeIcon.class);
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
