package au.gov.welsarix.elvinor.erdi.model;

/**
 * The font glyph of a FontAwesomeIcon: its class name, as the script sends it.
 */
public class FontIcon {

    private String className;

    public String getClassName() {
        return className;
    }
}
