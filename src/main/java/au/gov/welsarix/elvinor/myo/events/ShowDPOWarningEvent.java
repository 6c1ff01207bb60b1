/*
 * Posted sticky, so the latest show value stays on the bus until removed and reaches subscribers
 * that register afterwards.
 */
package au.gov.welsarix.elvinor.myo.events;

public class ShowDPOWarningEvent extends AbstractMyoEvent {

    private final boolean show;

    public static void send(boolean show) {
        new ShowDPOWarningEvent(show).postSticky();
    }

    private ShowDPOWarningEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
