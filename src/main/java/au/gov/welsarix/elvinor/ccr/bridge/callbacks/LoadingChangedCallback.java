/*
 * Watches the top-level loading property instead of viewData and forwards each value through
 * LoadingEvent. A null or non-Boolean value is logged by getBoolean and then sent as null, so
 * receivers get a null loading flag in that case.
 */
package au.gov.welsarix.elvinor.ccr.bridge.callbacks;

import au.gov.welsarix.elvinor.ccr.Injection;
import au.gov.welsarix.elvinor.ccr.events.LoadingEvent;
import au.gov.welsarix.scriptcommon.lib.ObservableRegistration;

public class LoadingChangedCallback extends AbstractCcrCallback {
    private static final String TAG = LoadingChangedCallback.class.getSimpleName();

    @Override
    public void handleCallback() {
        final Boolean loadingChange = getBoolean();
        final String loadingMessage = "loading changed: loadingState: " + loadingChange;
        LoadingEvent.send(loadingChange);
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public String observe() {
        return Injection.getBridge().observeProperty(ObservableRegistration.create(this, LOADING));
    }
}
