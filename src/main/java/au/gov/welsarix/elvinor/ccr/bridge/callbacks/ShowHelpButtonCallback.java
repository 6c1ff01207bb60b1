/*
 * Watches the showHelp property and, when it becomes false, posts HideHelpEvent on the UI thread
 * through a Bolts task. The registration in observe() is made without the deep option.
 */
package au.gov.welsarix.elvinor.ccr.bridge.callbacks;

import au.gov.welsarix.elvinor.ccr.Injection;
import au.gov.welsarix.elvinor.ccr.events.HideHelpEvent;
import au.gov.welsarix.scriptcommon.lib.ObservableRegistration;

import bolts.Task;

import java.util.concurrent.Callable;

public class ShowHelpButtonCallback extends AbstractCcrCallback {

    private static final String TAG = ShowHelpButtonCallback.class.getSimpleName();
    private static final String SHOW_HELP_BUTTON = "showHelp";

    @Override
    public void handleCallback() {
        final Boolean showLeftButton = getBoolean();

        // Only a false value acts. A true or missing value sends no event.
        if (Boolean.FALSE.equals(showLeftButton)) {
            // Task.UI_THREAD_EXECUTOR runs the send on the Android main thread, whichever thread
            // delivered the update. The returned task is not awaited, so this hook may return
            // before the event is sent.
            Task.call(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    HideHelpEvent.send();
                    return null;
                }
            }, Task.UI_THREAD_EXECUTOR);
        }

    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public String observe() {
        return Injection.getBridge().observeProperty(ObservableRegistration.create(this, SHOW_HELP_BUTTON));
    }

}
