package au.gov.welsarix.elvinor.reviewforms.model;

/**
 * The font glyph of an icon the script sends (filled by Gson): its class name in the icon font.
 */
public class FontIcon {

    private String className;

    public String getClassName() {
        return className;
    }
}
