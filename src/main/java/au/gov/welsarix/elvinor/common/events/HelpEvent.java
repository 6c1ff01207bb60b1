package au.gov.welsarix.elvinor.common.events;

/**
 * Asks the current activity to show a help text (HTML).
 */
public class HelpEvent extends Event {
    private final String helpHtml;

    public HelpEvent(String helpHtml) {
        this.helpHtml = helpHtml;
    }

    public String getHelpHtml() {
        return helpHtml;
    }
}
