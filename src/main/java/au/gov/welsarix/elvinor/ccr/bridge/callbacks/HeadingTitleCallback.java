package au.gov.welsarix.elvinor.ccr.bridge.callbacks;

import au.gov.welsarix.elvinor.ccr.Injection;
import au.gov.welsarix.elvinor.ccr.events.TitleEvent;
import au.gov.welsarix.scriptcommon.lib.ObservableRegistration;

public class HeadingTitleCallback extends AbstractCcrCallback {
    private static final String TAG = HeadingTitleCallback.class.getSimpleName();

    @Override
    public void handleCallback() {
        TitleEvent.send(getTitle());
    }

    @Override
    public String getTag() {
        return TAG;
    }

    /**
     * Watches only the title label, without the deep option. A null or non-String title, or the
     * text "undefined", is sent as null.
     */
    @Override
    public String observe() {
        return Injection.getBridge().observeProperty(ObservableRegistration.create(this, TITLE));
    }
}
