/*
 * Watches showLeftButton and, on each update, builds a FontAwesomeIcon from the delivered map and
 * sends it in a ShowLeftButtonEvent. A null value reaches FontAwesomeIcon.getInstance as a null
 * map. A non-Map value throws ClassCastException out of the hook, because nothing here catches it.
 */
package au.gov.welsarix.elvinor.ccr.bridge.callbacks;

import au.gov.welsarix.elvinor.ccr.Injection;
import au.gov.welsarix.elvinor.ccr.events.ShowLeftButtonEvent;
import au.gov.welsarix.elvinor.reviewforms.model.FontAwesomeIcon;
import au.gov.welsarix.scriptcommon.lib.ObservableRegistration;

public class ShowLeftButtonCallback extends AbstractCcrCallback {

    private static final String TAG = ShowLeftButtonCallback.class.getSimpleName();
    private static final String SHOW_LEFT_BUTTON = "showLeftButton";

    @Override
    public void handleCallback() {
        final FontAwesomeIcon leftButton = FontAwesomeIcon.getInstance(getMap());
        ShowLeftButtonEvent.send(leftButton);
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public String observe() {
        return Injection.getBridge().observeProperty(ObservableRegistration.create(this, SHOW_LEFT_BUTTON));
    }

}
