/*
 * Sticky event carrying a help string; AciBridgeCallbacks.onHelp passes its url argument in as
 * this value.
 */
package au.gov.welsarix.elvinor.aci.events;

public class HelpEvent extends AbstractAciEvent {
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
