/*
 * Watches the script's showLeftButton property, with no deep option. Each change is posted as a
 * ShowLeftButtonEvent carrying a UIIcon built from the new map value. A value that is not a map
 * throws from getMap, and that exception is not caught here.
 */
package au.gov.welsarix.elvinor.ha.bridge.callbacks;

import au.gov.welsarix.elvinor.ha.Injection;
import au.gov.welsarix.elvinor.ha.events.ShowLeftButtonEvent;
import au.gov.welsarix.elvinor.ha.model.UIIcon;
import au.gov.welsarix.scriptcommon.lib.ObservableRegistration;

public class ShowLeftButtonCallback extends AbstractHistoricalAssessmentCallback {

    private static final String SHOW_LEFT_BUTTON = "showLeftButton";

    private static final String TAG = "ShowLeftButtonCallback";

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public void handleCallback() {
        ShowLeftButtonEvent.send(UIIcon.getInstance(getMap()));
    }

    @Override
    public String observe() {
        return Injection.getBridge().observeProperty(ObservableRegistration.create(this, SHOW_LEFT_BUTTON));
    }
}
