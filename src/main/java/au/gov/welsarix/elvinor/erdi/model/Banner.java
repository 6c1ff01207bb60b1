package au.gov.welsarix.elvinor.erdi.model;

/**
 * The banner of an employer card, as the script sends it.
 */
public class Banner {

    private String label;

    public String getLabel() {
        return label;
    }
}
