/*
 * Icon description with a name, a FontIcon, a background string and a size, filled from a property
 * map by a Gson round trip or through its setters.
 */
package au.gov.welsarix.elvinor.aci.model;

import com.google.gson.Gson;

import app.util.GsonFactory;

import java.util.Map;

/**
 * Font awesome icon from json.
 */
public class FontAwesomeIcon {
	private String iconName;
	private FontIcon fontIcon;
	private String background;
	/**
	 * Primitive, so a map without a size key leaves it at 0 rather than null.
	 */
	private int size;

	/**
	 * A null map serialises to JSON null, which reads back as a null icon.
	 */
	public static FontAwesomeIcon getInstance(Map<String, ?> iconProperties) {
		Gson gson = GsonFactory.createGson();
		return gson.fromJson(gson.toJson(iconProperties), FontAwesomeIcon.class);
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
