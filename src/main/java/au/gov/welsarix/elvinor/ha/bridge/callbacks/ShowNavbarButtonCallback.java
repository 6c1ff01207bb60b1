/*
 * Watches a script property with no deep option and posts each change as a ShowNavbarButtonEvent.
 * The event carries a UIIcon built from the new map value. A value that is not a map throws from
 * getMap, and that exception is not caught here.
 */
package au.gov.welsarix.elvinor.ha.bridge.callbacks;

import au.gov.welsarix.elvinor.ha.Injection;
import au.gov.welsarix.elvinor.ha.events.ShowNavbarButtonEvent;
import au.gov.welsarix.elvinor.ha.model.UIIcon;
import au.gov.welsarix.scriptcommon.lib.ObservableRegistration;

public class ShowNavbarButtonCallback extends AbstractHistoricalAssessmentCallback {

    /**
     * The script property watched is named showRightNavbarButton.
     */
    private static final String SHOW_NAVBAR_BUTTON = "showRightNavbarButton";

    private static final String TAG = "ShowNavbarButtonCallback";

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public void handleCallback() {
        ShowNavbarButtonEvent.send(UIIcon.getInstance(getMap()));
    }

    @Override
    public String observe() {
        return Injection.getBridge().observeProperty(ObservableRegistration.create(this, SHOW_NAVBAR_BUTTON));
    }
}
