/*
 * Event carrying a help string holding HTML; send is the only way to build one and posts it with
 * postSticky.
 */
package au.gov.welsarix.elvinor.ccr.events;

public class HelpEvent extends AbstractCcrEvent {
    private String helpHtml;

    private HelpEvent(String helpHtml) {
        this.helpHtml = helpHtml;
    }

    public String getHelpHtml() {
        return helpHtml;
    }

    public static void send(String helpHtml) {
        new HelpEvent(helpHtml).postSticky();
    }
}
