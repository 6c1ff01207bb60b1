package au.gov.welsarix.elvinor.ha.model;

/**
 * A font icon from the script; its class name is the glyph text an IconTextView shows.
 */
public class FontAwesomeIcon {

    private String className;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}
