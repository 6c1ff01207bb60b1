/*
 * Watches the script's "loading" property and posts a LoadingEvent with its value on each change.
 * The value sent is null when the value is missing or is not a Boolean.
 */
package au.gov.welsarix.elvinor.ha.bridge.callbacks;

import au.gov.welsarix.elvinor.ha.Injection;
import au.gov.welsarix.elvinor.ha.events.LoadingEvent;
import au.gov.welsarix.scriptcommon.lib.ObservableRegistration;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

public class LoadingChangedCallback extends AbstractHistoricalAssessmentCallback {

    private static final String TAG = "LoadingChangedCallback";

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public void handleCallback() {
        Boolean loadingState = getBoolean();
        Logger.tag(TAG).debug("loading changed: loadingState: " + loadingState);
        LoadingEvent.send(loadingState);
    }

    @Override
    public String observe() {
        // Unlike the base observe, this registration sets no deep option.
        return Injection.getBridge().observeProperty(ObservableRegistration.create(this, LOADING));
    }
}
