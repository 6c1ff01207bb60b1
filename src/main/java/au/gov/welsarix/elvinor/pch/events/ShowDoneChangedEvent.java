/*
 * Carries one flag saying whether the done action should be shown, created only via send.
 */
package au.gov.welsarix.elvinor.pch.events;

public class ShowDoneChangedEvent extends AbstractPchEvent {

    private final boolean show;

    private ShowDoneChangedEvent(boolean show) {
        this.show = show;
    }

    public static void send(boolean show) {
        new ShowDoneChangedEvent(show).post();
    }

    public boolean isShow() {
        return show;
    }
}
