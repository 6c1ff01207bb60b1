/*
 * Posts whether a done button should appear; send posts normally rather than sticky, so
 * subscribers that register later miss it.
 */
package au.gov.welsarix.elvinor.myo.events;

public class ShowDoneButtonEvent extends AbstractMyoEvent {

    private final boolean showButton;

    public static void send(boolean showButton) {
        new ShowDoneButtonEvent(showButton).post();
    }

    private ShowDoneButtonEvent(boolean showButton) {
        this.showButton = showButton;
    }

    public boolean isShowButton() {
        return showButton;
    }
}
