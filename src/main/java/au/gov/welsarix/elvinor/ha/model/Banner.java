package au.gov.welsarix.elvinor.ha.model;

/**
 * The banner of a card, as the script sends it.
 */
public class Banner {

    private String text;

    public String getText() {
        return text;
    }
}
