/*
 * Posts a changed date as an unparsed string; send builds and posts it in one call.
 */
package au.gov.welsarix.elvinor.myo.events;

public class WhenChangedEvent extends AbstractMyoEvent {
    private final String date;

    public static void send(String date) {
        new WhenChangedEvent(date).post();
    }

    private WhenChangedEvent(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }
}
