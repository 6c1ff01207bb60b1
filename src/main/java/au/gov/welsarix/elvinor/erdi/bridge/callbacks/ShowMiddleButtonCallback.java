/*
 * Turns each value of the bridge's "showMiddleButton" property into a FontAwesomeIcon and sends it
 * as a ShowMiddleButtonEvent.
 */
package au.gov.welsarix.elvinor.erdi.bridge.callbacks;

import au.gov.welsarix.elvinor.erdi.Injection;
import au.gov.welsarix.elvinor.erdi.events.ShowMiddleButtonEvent;
import au.gov.welsarix.elvinor.erdi.model.FontAwesomeIcon;
import au.gov.welsarix.scriptcommon.lib.ObservableRegistration;

import java.util.Map;

public class ShowMiddleButtonCallback extends AbstractErdiCallback {
    private static final String TAG = ShowMiddleButtonCallback.class.getSimpleName();
    private static final String SHOW_MIDDLE_BUTTON = "showMiddleButton";

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public void handleCallback() {
        // Unchecked cast: a null value is passed on as null, and a non-Map value throws out of
        // this handler.
        final Map<String, ?> middleButtonModel = getMap();
        ShowMiddleButtonEvent.send(FontAwesomeIcon.getInstance(middleButtonModel));
    }

    @Override
    public String observe() {
        // Overrides the default viewData registration so that element 0 holds the middle-button
        // map itself.
        return Injection.getBridge().observeProperty(ObservableRegistration.create(this,
                SHOW_MIDDLE_BUTTON));
    }
}
