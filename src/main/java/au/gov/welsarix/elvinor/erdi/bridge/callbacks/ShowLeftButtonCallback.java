/*
 * Turns each value of the bridge's "showLeftButton" property into a FontAwesomeIcon and sends it
 * as a ShowLeftButtonEvent.
 */
package au.gov.welsarix.elvinor.erdi.bridge.callbacks;

import au.gov.welsarix.elvinor.erdi.Injection;
import au.gov.welsarix.elvinor.erdi.events.ShowLeftButtonEvent;
import au.gov.welsarix.elvinor.erdi.model.FontAwesomeIcon;
import au.gov.welsarix.scriptcommon.lib.ObservableRegistration;

import java.util.Map;

public class ShowLeftButtonCallback extends AbstractErdiCallback {
    private static final String TAG = ShowLeftButtonCallback.class.getSimpleName();
    private static final String SHOW_LEFT_BUTTON = "showLeftButton";

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public void handleCallback() {
        // Unchecked cast: a null value is passed on as null, and a non-Map value throws out of
        // this handler.
        final Map<String, ?> leftButtonModel = getMap();
        ShowLeftButtonEvent.send(FontAwesomeIcon.getInstance(leftButtonModel));
    }

    @Override
    public String observe() {
        // Overrides the default viewData registration so that element 0 holds the left-button map
        // itself.
        return Injection.getBridge().observeProperty(ObservableRegistration.create(this,
                SHOW_LEFT_BUTTON));
    }
}
