package au.gov.welsarix.elvinor.erdi.model;

/**
 * The banner of an employer card, as the script sends it.
 */
public class Banner {

    private String text;

    public String getText() {
        return text;
    }
}
