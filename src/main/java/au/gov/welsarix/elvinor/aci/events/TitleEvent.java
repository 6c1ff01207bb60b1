/*
 * Sticky event carrying a title string; send is the only way to create and post one.
 */
package au.gov.welsarix.elvinor.aci.events;

public class TitleEvent extends AbstractAciEvent {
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
