/*
 * Watches the bridge's "showHelp" property and posts a HideHelpEvent on the UI thread when it
 * becomes false.
 */
package au.gov.welsarix.elvinor.erdi.bridge.callbacks;

import au.gov.welsarix.elvinor.erdi.Injection;
import au.gov.welsarix.elvinor.erdi.events.HideHelpEvent;
import au.gov.welsarix.scriptcommon.lib.ObservableRegistration;

import bolts.Task;

import java.util.concurrent.Callable;

public class ShowHelpButtonCallback extends AbstractErdiCallback {
    private static final String TAG = ShowHelpButtonCallback.class.getSimpleName();
    private static final String SHOW_HELP_BUTTON = "showHelp";

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public void handleCallback() {
        final Boolean isShow = getBoolean();
        // A value of true posts nothing; only false leads to the hide event.
        if (!isShow) {
            // Bolts Task.call with UI_THREAD_EXECUTOR runs the callable on the Android main
            // thread, so the event is sent from there whatever thread delivered the callback.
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
    public String observe() {
        return Injection.getBridge().observeProperty(ObservableRegistration.create(this, SHOW_HELP_BUTTON));
    }
}
