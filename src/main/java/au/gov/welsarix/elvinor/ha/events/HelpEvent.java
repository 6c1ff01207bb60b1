/*
 * Sticky event carrying an HTML string; send builds and posts it in one step and does not check
 * the content.
 */
package au.gov.welsarix.elvinor.ha.events;

public class HelpEvent extends AbstractHistoricalAssessmentEvent {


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
