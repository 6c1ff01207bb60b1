/*
 * Sticky event carrying a title string; send creates and posts it in one step and stores the value
 * unchanged.
 */
package au.gov.welsarix.elvinor.ha.events;

public class TitleEvent extends AbstractHistoricalAssessmentEvent{

    private String title;

    private TitleEvent(String title) {
        this.title = title;
    }

    public static void send(String title){
        new TitleEvent(title).postSticky();
    }

    public String getTitle() {
        return title;
    }
}
