/*
 * Posts whether the declaration should be shown; unlike the DPO warning it is not sticky, so only
 * current subscribers receive it.
 */
package au.gov.welsarix.elvinor.myo.events;

public class ShowDeclarationEvent extends AbstractMyoEvent {

    private final boolean show;

    public static void send(boolean show) {
        new ShowDeclarationEvent(show).post();
    }

    private ShowDeclarationEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
