package au.gov.welsarix.elvinor.ha.bridge.callbacks;

import au.gov.welsarix.elvinor.ha.Injection;
import au.gov.welsarix.elvinor.ha.events.TitleEvent;
import au.gov.welsarix.scriptcommon.lib.ObservableRegistration;

public class HeadingTitleCallback extends AbstractHistoricalAssessmentCallback {
    private static final String TAG = "HeadingTitleCallback";

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public void handleCallback() {
        // Read with getTitle, so the text "undefined" is sent as null. A non-string value is
        // sent as null.
        String heading = getTitle();
        TitleEvent.send(heading);
    }

    /**
     * Watches textLabels[title] without the deep option that the base class sets.
     */
    @Override
    public String observe() {
        return Injection.getBridge().observeProperty(ObservableRegistration.create(this, TITLE));
    }
}
