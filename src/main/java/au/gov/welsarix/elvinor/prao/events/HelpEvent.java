/*
 * Sticky event carrying the help content from the script's onHelp callback; the private
 * constructor makes send the only way to create one.
 */
package au.gov.welsarix.elvinor.prao.events;

public class HelpEvent extends AbstractPraoEvent {

    private String helpHtml;

    private HelpEvent(String helpHtml) {
        this.helpHtml = helpHtml;
    }

    public static void send(String helpHtml) {
        new HelpEvent(helpHtml).postSticky();
    }

    public String getHelpHtml() {
        return helpHtml;
    }
}
