/*
 * Posts busy as true or false so a subscriber can show or hide a progress indicator; the two
 * static methods are the only creation paths.
 */
package au.gov.welsarix.elvinor.myo.events;

public class MyoProgressEvent extends AbstractMyoEvent {

    private final boolean busy;

    public static void showProgressIndicator() {
        new MyoProgressEvent(true).post();
    }

    public static void hideProgressIndicator() {
        new MyoProgressEvent(false).post();
    }

    private MyoProgressEvent(boolean busy) {
        this.busy = busy;
    }

    public boolean isBusy() {
        return busy;
    }
}
