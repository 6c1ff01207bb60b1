/*
 * Watches showRightButton and sends a ShowRightButtonEvent holding a FontAwesomeIcon built from
 * each delivered map. A null value becomes a null map for FontAwesomeIcon.getInstance. A non-Map
 * value throws ClassCastException out of the hook, uncaught here.
 */
package au.gov.welsarix.elvinor.ccr.bridge.callbacks;

import au.gov.welsarix.elvinor.ccr.Injection;
import au.gov.welsarix.elvinor.ccr.events.ShowRightButtonEvent;
import au.gov.welsarix.elvinor.reviewforms.model.FontAwesomeIcon;
import au.gov.welsarix.scriptcommon.lib.ObservableRegistration;

public class ShowRightButtonCallback extends AbstractCcrCallback {

    private static final String TAG = ShowRightButtonCallback.class.getSimpleName();
    private static final String SHOW_RIGHT_BUTTON = "showRightButton";

    @Override
    public void handleCallback() {
        final FontAwesomeIcon rightButton = FontAwesomeIcon.getInstance(getMap());
        ShowRightButtonEvent.send(rightButton);
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public String observe() {
        return Injection.getBridge().observeProperty(ObservableRegistration.create(this, SHOW_RIGHT_BUTTON));
    }

}
