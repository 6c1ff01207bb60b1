package au.gov.welsarix.elvinor.ccr.model;

/**
 * A coloured label shown over a review group (filled by Gson).
 */
public class Banner {

    private boolean visible;
    private String colour;
    private String label;

    public boolean getVisible() {
        return visible;
    }

    public String getColour() {
        return colour;
    }

    public String getLabel() {
        return label;
    }
}
