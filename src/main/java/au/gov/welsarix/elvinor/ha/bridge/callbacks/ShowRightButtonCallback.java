/*
 * Watches the script's showRightButton property, with no deep option. Each change is posted as a
 * ShowRightButtonEvent carrying a UIIcon built from the new map value. A value that is not a map
 * throws from getMap, and that exception is not caught here.
 */
package au.gov.welsarix.elvinor.ha.bridge.callbacks;

import au.gov.welsarix.elvinor.ha.Injection;
import au.gov.welsarix.elvinor.ha.events.ShowRightButtonEvent;
import au.gov.welsarix.elvinor.ha.model.UIIcon;
import au.gov.welsarix.scriptcommon.lib.ObservableRegistration;

public class ShowRightButtonCallback extends AbstractHistoricalAssessmentCallback {

    private static final String SHOW_RIGHT_BUTTON = "showRightButton";

    private static final String TAG = "ShowRightButtonCallback";

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public void handleCallback() {
        ShowRightButtonEvent.send(UIIcon.getInstance(getMap()));
    }

    @Override
    public String observe() {
        return Injection.getBridge().observeProperty(ObservableRegistration.create(this, SHOW_RIGHT_BUTTON));
    }
}
