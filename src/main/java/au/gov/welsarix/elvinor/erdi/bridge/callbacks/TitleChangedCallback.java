/*
 * Forwards changes of the bridge's "textLabels.title" property as a TitleEvent.
 */
package au.gov.welsarix.elvinor.erdi.bridge.callbacks;

import au.gov.welsarix.elvinor.erdi.Injection;
import au.gov.welsarix.elvinor.erdi.events.TitleEvent;
import au.gov.welsarix.scriptcommon.lib.ObservableRegistration;

public class TitleChangedCallback extends AbstractErdiCallback
{
    private static final String TAG = TitleChangedCallback.class.getSimpleName();

    @Override
    public void handleCallback() {
        // Null for a missing value, a non-String value, or "undefined", and in those cases no
        // event is sent.
        final String title = getTitle();
        if (title != null) {
            String.format("handleCallback: New title = '%1$s'", title);
            TitleEvent.send(title);
        }
    }

    @Override
    public String observe() {
        // Observes the dotted path "textLabels.title", so element 0 is the title string rather
        // than a map.
        return Injection.getBridge().observeProperty(ObservableRegistration.create(this, TITLE));
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
