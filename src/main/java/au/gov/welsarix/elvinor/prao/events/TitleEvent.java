/*
 * Sticky event carrying a title string; the private constructor makes send the only way to create
 * one.
 */
package au.gov.welsarix.elvinor.prao.events;

public class TitleEvent extends AbstractPraoEvent {

    private String title;

    private TitleEvent(String title) {
        this.title = title;
    }

    public static void send(String title) {
        new TitleEvent(title).postSticky();
    }

    public String getTitle() {
        return title;
    }
}
