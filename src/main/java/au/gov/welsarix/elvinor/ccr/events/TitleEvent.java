/*
 * Event carrying a title string; send is its only creation path and posts it with postSticky.
 */
package au.gov.welsarix.elvinor.ccr.events;

public class TitleEvent extends AbstractCcrEvent {
    private String title;

    private TitleEvent(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public static void send(String title) {
        new TitleEvent(title).postSticky();
    }
}
