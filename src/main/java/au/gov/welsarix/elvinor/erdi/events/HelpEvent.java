/*
 * Carries an HTML string on the event bus; send is the only way to build one and posts it sticky.
 */
package au.gov.welsarix.elvinor.erdi.events;

public class HelpEvent extends AbstractErdiEvent {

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
