/*
 * Turns each value of the bridge's "showRightButton" property into a FontAwesomeIcon and sends it
 * as a ShowRightButtonEvent.
 */
package au.gov.welsarix.elvinor.erdi.bridge.callbacks;

import au.gov.welsarix.elvinor.erdi.Injection;
import au.gov.welsarix.elvinor.erdi.events.ShowRightButtonEvent;
import au.gov.welsarix.elvinor.erdi.model.FontAwesomeIcon;
import au.gov.welsarix.scriptcommon.lib.ObservableRegistration;

import java.util.Map;

public class ShowRightButtonCallback extends AbstractErdiCallback {
    private static final String TAG = ShowRightButtonCallback.class.getSimpleName();
    private static final String SHOW_RIGHT_BUTTON = "showRightButton";

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public void handleCallback() {
        // Unchecked cast: a null value is passed on as null, and a non-Map value throws out of
        // this handler.
        final Map<String, ?> rightButtonModel = getMap();
        ShowRightButtonEvent.send(FontAwesomeIcon.getInstance(rightButtonModel));
    }

    @Override
    public String observe() {
        // Overrides the default viewData registration so that element 0 holds the right-button map
        // itself.
        return Injection.getBridge().observeProperty(ObservableRegistration.create(this,
                SHOW_RIGHT_BUTTON));
    }
}
