/*
 * Watches showMiddleButton and sends a ShowMiddleButtonEvent carrying a FontAwesomeIcon built from
 * each delivered map. A null value is passed to FontAwesomeIcon.getInstance as a null map. A
 * non-Map value throws ClassCastException from getMap, and nothing here catches it.
 */
package au.gov.welsarix.elvinor.ccr.bridge.callbacks;

import au.gov.welsarix.elvinor.ccr.Injection;
import au.gov.welsarix.elvinor.ccr.events.ShowMiddleButtonEvent;
import au.gov.welsarix.elvinor.reviewforms.model.FontAwesomeIcon;
import au.gov.welsarix.scriptcommon.lib.ObservableRegistration;

public class ShowMiddleButtonCallback extends AbstractCcrCallback {

    private static final String TAG = ShowMiddleButtonCallback.class.getSimpleName();
    private static final String SHOW_MIDDLE_BUTTON = "showMiddleButton";

    @Override
    public void handleCallback() {
        final FontAwesomeIcon middleButton = FontAwesomeIcon.getInstance(getMap());
        ShowMiddleButtonEvent.send(middleButton);
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public String observe() {
        return Injection.getBridge().observeProperty(ObservableRegistration.create(this, SHOW_MIDDLE_BUTTON));
    }

}
