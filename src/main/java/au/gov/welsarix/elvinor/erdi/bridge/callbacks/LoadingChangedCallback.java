/*
 * Forwards each change of the bridge's "loading" property as a LoadingEvent.
 */
package au.gov.welsarix.elvinor.erdi.bridge.callbacks;

import au.gov.welsarix.elvinor.erdi.Injection;
import au.gov.welsarix.elvinor.erdi.events.LoadingEvent;
import au.gov.welsarix.scriptcommon.lib.ObservableRegistration;

public class LoadingChangedCallback extends AbstractErdiCallback {
    private static final String TAG = LoadingChangedCallback.class.getSimpleName();

    @Override
    public void handleCallback() {
        // Null when the value is missing or not a Boolean, and that null is passed on to
        // LoadingEvent.send unchanged.
        final Boolean loadingState = getBoolean();
        LoadingEvent.send(loadingState);
    }

    /**
     * Registers for "loading" without the deep option that the default observe sets.
     */
    @Override
    public String observe() {
        return Injection.getBridge().observeProperty(ObservableRegistration.create(this, LOADING));
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
