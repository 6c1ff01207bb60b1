/*
 * Carries a title string on the event bus; send is the only way to build one and posts it sticky.
 */
package au.gov.welsarix.elvinor.erdi.events;

public class TitleEvent  extends AbstractErdiEvent {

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
